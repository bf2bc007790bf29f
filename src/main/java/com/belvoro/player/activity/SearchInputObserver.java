/*
 * Runs a search on each emitted text change, reading the search box's current text rather than the
 * emitted value; errors and completion are ignored.
 */
package com.belvoro.player.activity;

import io.reactivex.observers.DisposableObserver;

class SearchInputObserver extends DisposableObserver<CharSequence> {

    final SearchMovieActivity activity;

    SearchInputObserver(SearchMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CharSequence charSequence) {
        activity.search(activity.editSearch.getText().toString());
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

}
