/*
 * RxJava filter for search input that passes text only if something remains after trimming, so "
 * " is dropped and " a " passes.
 */
package com.belvoro.player.activity;

import io.reactivex.functions.Predicate;

class SearchFilterPredicate implements Predicate<CharSequence> {

    final SearchMovieActivity activity;

    SearchFilterPredicate(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(CharSequence charSequence) throws Exception {
        return charSequence.toString().trim().length() > 0;
    }

}
