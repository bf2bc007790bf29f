/*
 * Splits the movie-type list into pages of 12, each shown as its own six-column RecyclerView grid
 * inside a ViewPager. The page view itself is the key object: instantiateItem returns it, and
 * destroyItem and isViewFromObject use it directly.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.MovieTypeAdapter;
import com.belvoro.player.model.MovieTypeModel;
import com.belvoro.player.model.UserMovieTypeModel;
import com.belvoro.player.utils.DensityUtils;

import java.util.List;

class UserMovieTypePagerAdapter extends PagerAdapter {
    final UserMovieTypeActivity activity;
    final UserMovieTypeModel model;

    UserMovieTypePagerAdapter(UserMovieTypeActivity activity, UserMovieTypeModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Ceiling of size / 12: 25 items give 2 + 1 = 3 pages, 24 items give 2, and an empty list
        // gives 0.
        return model.getList().size() / 12 + (model.getList().size() % 12 == 0 ? 0 : 1);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For page 2 of 25 items, the raw end of 36 is past the size, so the end is clamped to 25
        // and the page holds only item 24.
        int rawEndPosition = (position + 1) * 12;
        int endPosition;
        if (rawEndPosition >= model.getList().size()) endPosition = model.getList().size();
        else
            endPosition = rawEndPosition;
        // subList is a view of the model's list, not a copy, so that list must not change
        // structurally while pages exist.
        List<MovieTypeModel> subList = model.getList().subList(position * 12, endPosition);
        com.belvoro.player.adapter.BaseRecyclerAdapter<MovieTypeModel> adapter = new MovieTypeAdapter(activity.activity, subList);
        RecyclerView view = new RecyclerView(activity.activity);
        // Six columns give a full page of 12 items as two rows.
        view.setLayoutManager(new GridLayoutManager(activity.activity, 6, RecyclerView.VERTICAL, false));
        view.addItemDecoration(new GridSpacingItemDecoration()
                .setOrientation(RecyclerView.VERTICAL)
                .setHorizontalSpacing(DensityUtils.dp2px(activity.activity, 15f))
                .setVerticalSpacing(DensityUtils.dp2px(activity.activity, 15f))
                .setSpanCount(6));
        // The click listener is an inner class of the activity and receives this page's
        // RecyclerView.
        adapter.setOnItemClickListener(activity.new MovieTypeItemClickListener(view));
        view.setAdapter(adapter);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
