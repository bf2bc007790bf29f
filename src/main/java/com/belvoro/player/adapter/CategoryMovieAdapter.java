/*
 * Binds each category row: a title and, when the category has movies, a horizontal nested list of
 * them, hiding the list otherwise. The nested RecyclerView is set up once per recycled row view,
 * while a fresh MovieListAdapter2 over the category's movie list is attached on every bind.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;

public class CategoryMovieAdapter extends HeaderFooterAdapter<CategoryMovieListModel> {
    public CategoryMovieAdapter(Context context) {
        super(context);
    }
    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        TextView txtTitle = holder.findViewCached(R.id.txt_title);
        RecyclerView recyclerView = holder.findViewCached(R.id.recycler_view);
        final CategoryMovieListModel item = data.get(position);
        txtTitle.setText(item.getTname());

        if (ListUtils.isNotEmpty(item.getMovlist())) {
            recyclerView.setVisibility(View.VISIBLE);
            // A recycled row already carries its layout manager and spacing decoration; setting
            // them only when absent keeps decorations from piling up on each rebind.
            if (null == recyclerView.getLayoutManager()) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration().setOrientation(LinearLayoutManager.HORIZONTAL).setHorizontalSpacing(DensityUtils.dp2px(context, 15)));
            }
            VideoAdapter videoAdapter = new MovieListAdapter2(context, item.getMovlist());
            // Tags the nested adapter with source type 23 and the category's trid as source name
            // before it is attached.
            videoAdapter.setSourceType(23);
            videoAdapter.setSourceName(item.getTrid());
            recyclerView.setAdapter(videoAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_category_movie_list;
    }
}
