/*
 * Opens the paged movie list for the fragment's current tag, passing the fragment's context, tag
 * id and title.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.activity.MovieCategoryListActivity;

/**
 * The "全部X电影" button under a tag's rows opens the whole paged list of that tag.
 */
class CategoryHeaderClickListener implements View.OnClickListener {
    final CategoryListFragment fragment;

    CategoryHeaderClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fields are read at tap time, so the list opened is whatever tag the fragment holds
        // at that moment.
        MovieCategoryListActivity.start(fragment.context, fragment.tagId, fragment.tagTitle);
    }
}
