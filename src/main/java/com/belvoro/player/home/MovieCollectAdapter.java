/*
 * Binds the favorites category row and extends it page by page as the user scrolls right. The
 * constructor seeds the pager from the items the category already holds. LoadMoreScrollListener
 * asks for the next page, loadPage sends the request, and MovieCollectSubscriber appends the
 * results and clears the loading flag. The scroll listener is added when the adapter is attached
 * to a list and removed when it is detached.
 */
package com.belvoro.player.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class MovieCollectAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    /**
     * Shared with the scroll listener, which advances it, and with the subscriber, which
     * overwrites it from each response's paging data.
     */
    PageInfoModel pager=new PageInfoModel();
    /**
     * Set while a page request is in flight so the scroll listener will not start a second one;
     * only the subscriber clears it.
     */
    boolean loading=false;
    private RecyclerView.OnScrollListener scrollListener=new LoadMoreScrollListener(this);
    /**
     * Stays null if the attached list uses a layout manager that is not a LinearLayoutManager, and
     * loading more is then never triggered.
     */
    LinearLayoutManager layoutManager;
    MovieCategoryModel category;

    public MovieCollectAdapter(Context context,MovieCategoryModel category) {
        super(context,category.getMovlist());
        this.category=category;
        if (ListUtils.isNotEmpty(category.getMovlist())){
            int dataCount =category.getMovlist().size();
            //如果当前有整页，设置页码
            if (dataCount>=20){
                // The count of full pages already held sets the start. For example, 45 items give
                // 45/20 = 2 as the current page and 3 as the total page count. With fewer than 20
                // items the pager keeps its defaults.
                int page=dataCount/20;
                this.pager.setCur(page);
                this.pager.setTotalPage(page+1);
            }
        }
    }

    /**
     * The context is cast to LoadingView for the subscriber, so this adapter must be built with a
     * context that implements it, or the cast throws.
     */
    final void loadPage(int page){
        //获取首页片单分页数据
        RequestModel request=new RequestModel();
        request.put("page",page);
        ApiServices.getPrivateApi().getFavMovieList(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieCollectSubscriber(this, (LoadingView) context));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // This pairs with the add in onAttachedToRecyclerView, so a list the adapter has left no
        // longer triggers favorites loads.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            this.layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
        }
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_home_collect_list;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.findViewCached(R.id.img_cover);
        MovieListItemModel model=data.get(position);
        ImageLoader.displayRounded(model.getVcover(), imageView, context,4);
        imageView.setOnClickListener(new MovieCollectClickListener(this,model));

    }
}
