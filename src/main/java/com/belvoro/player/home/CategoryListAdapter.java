/*
 * Drives the home screen's outer list, where each category row shows its title above a nested
 * horizontal list of its movies. The category's type code picks both the row's view type and the
 * inner adapter that binds the nested list, so getItemType and the switch in bindData must cover
 * the same codes. The static mapMovieType remaps a home type code before the click listeners in
 * this package pass it to the detail screen. Headers and footers come from the HeaderFooterAdapter
 * base.
 */
package com.belvoro.player.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.HeaderFooterAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;

public class CategoryListAdapter extends HeaderFooterAdapter<MovieCategoryModel> {

    public CategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_home_title_recycle;
    }

    @Override
    public int getItemType(int position) {
        // The known codes 5, 4, 8, 12 and 9 pass through unchanged and any other code becomes 0.
        // For example, a category of type 7 gets view type 0 and so the default MovieListAdapter.
        int type=this.data.get(position).getType();
        switch (type){
            case 5:
                return 5;
            case 4:
                return 4;
            case 8:
                return 8;
            case 12:
                return 12;
            case 9:
                return 9;
                default:
                    return 0;
        }
    }

    /**
     * 映射首页数据为片单类型数据*/
    public static int mapMovieType(int type){
        // 12 becomes 8, 7 and 10 both become 6, 11 becomes 7, and every other code is returned
        // unchanged, so 5 stays 5. The detail click listeners pass the result as the detail
        // screen's type argument.
        switch (type){
            case 12:
                return 8;
            case 7:
            case 10:
                return 6;
            case 11:
                return 7;
            default:
                return type;
        }
    }
    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        TextView titleView = (TextView) holder.findViewCached(R.id.txt_title);
        RecyclerView recyclerView=(RecyclerView) holder.findViewCached(R.id.recycler_view);
        MovieCategoryModel item=data.get(position);
        titleView.setText(item.getTname());
        if (ListUtils.isNotEmpty(item.getMovlist())){
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager and the 15dp spacing decoration are set up only on a list's first
            // bind. A recycled row keeps both, so the null check stops a second decoration from
            // being stacked on each rebind.
            if (recyclerView.getLayoutManager()==null){
                recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration().setOrientation(RecyclerView.HORIZONTAL)
                        .setHorizontalSpacing(DensityUtils.dp2px(context,15)));
            }
            // A fresh inner adapter is built from this row's category on every bind, so a recycled
            // row never keeps the previous category's items or click targets.
            switch (getItemType(position)){
                case 5:
                    recyclerView.setAdapter(new MovieCollectAdapter(context,item));
                    break;
                case 4:
                    recyclerView.setAdapter(new WatchRecordAdapter(context,item));
                    break;
                case 8:
                    recyclerView.setAdapter(new MovieVbigAdapter(context,item));
                    break;
                case 12:
                    recyclerView.setAdapter(new MovieHListAdapter(context,item));
                    break;
                case 9:
                    recyclerView.setAdapter(new MovieHbigAdapter(context,item));
                    break;
                default:
                    recyclerView.setAdapter(new MovieListAdapter(context,item));
                    break;
            }

        }else{
            // A category with no movies hides the nested list, but its title is still set above.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
