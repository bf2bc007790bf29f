/*
 * Binds the home screen's watch-history row and pages in more history as the user scrolls right.
 * Each item shows its cover, a progress bar of watched time against total time, and either a
 * season and episode label or the movie name. Paging follows the same cycle as the favorites row:
 * RecordLoadMoreScrollListener advances the pager, loadPage sends the history request, and
 * RecordSubscriber appends the results and clears the loading flag. The cover starts playback
 * directly, while the detail button opens the detail screen.
 */
package com.belvoro.player.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class WatchRecordAdapter extends BaseRecyclerAdapter<MovieListItemModel>{
    /**
     * Seeded by the constructor, advanced by the scroll listener and overwritten with each
     * response's paging data.
     */
    PageInfoModel pager=new PageInfoModel();
    /**
     * True from request start until success or API error, so the scroll listener never has two
     * page loads running at once.
     */
    boolean loading=false;
    private RecyclerView.OnScrollListener scrollListener=new RecordLoadMoreScrollListener(this);
    /**
     * Null unless the adapter is attached with a LinearLayoutManager; the scroll listener skips
     * loading while it is null.
     */
    LinearLayoutManager layoutManager;
    MovieCategoryModel category;
    public WatchRecordAdapter(Context context, MovieCategoryModel category) {
        super(context, category.getMovlist());
        this.category=category;
        if (ListUtils.isNotEmpty(category.getMovlist())){
            int dataCount =category.getMovlist().size();
            //如果当前有整页，设置页码
            if (dataCount>=20){
                // A count below 20 leaves the pager untouched. For example, 60 items give current
                // page 3 and a total of 4.
                int page=dataCount/20;
                this.pager.setCur(page);
                this.pager.setTotalPage(page+1);
            }
        }
    }

    /**
     * The context is cast to LoadingView on every call, so it must implement that interface or the
     * cast throws.
     */
    final void loadPage(int page){
        //获取首页观看记录分页数据
        RequestModel request=new RequestModel();
        // Besides the page number, the history request always sends type 1.
        request.put("type", 1);
        request.put("page",page);
        ApiServices.getPrivateApi().getMovieHistory(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RecordSubscriber(this, (LoadingView) context));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Any other layout manager leaves layoutManager unchanged, but the scroll listener is
        // still added below.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            this.layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
        }
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_home_record;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView image=(ImageView) holder.findViewCached(R.id.img_cover);
        TextView tv_record=(TextView) holder.findViewCached(R.id.txt_record);
        ProgressBar progressBar=(ProgressBar) holder.findViewCached(R.id.progressBar);
        ImageView imageView=(ImageView) holder.findViewCached(R.id.img_detail);
        TextView episodeView = (TextView) holder.findViewCached(R.id.txt_episode);

        MovieListItemModel record=data.get(position);
        //设置记录封面
        ImageLoader.display(record.getHcover(), image, context);
        //设置观看进度
        //进度百分比
        float percent =(float) (NumberUtils.toDouble(record.getMdur())/(NumberUtils.toDouble(record.getSec())==0?1:NumberUtils.toDouble(record.getSec()))*100);
        // Items with typeid 2 get a season and episode label; all others show the movie name
        // instead.
        if (record.getTypeid()==2){
            //类型2显示季数和集数
            StringBuilder info = new StringBuilder();
            // The season part is added only when the season is above zero. For example, season 0
            // with episode 5 shows just the episode string formatted with 5.
            if (record.getSeason()>0){
                String season =String.format(context.getString(R.string.str_index_season), record.getSeason());
                info.append(season) ;
            }
            String episode =String.format(context.getString(R.string.str_index_episode),record.getEpisode());
            episodeView.setText(info.append(episode));
        }else {
            episodeView.setText(record.getMname());
        }

        // percent is watched time divided by total time, times 100, with a total of 0 treated as
        // 1. For example, mdur 1800 over sec 3600 gives 50.0, which is rounded to 50 for the bar.
        progressBar.setProgress(Math.round(percent));
        // The cover plays the item directly, while the detail button below opens its detail page
        // and passes along this cover view.
        image.setOnClickListener(new RecordPlayClickListener(this,record));
        //查看详情
        imageView.setOnClickListener(new RecordDetailClickListener(this,record,image));
    }
}
