/*
 * Lists the completed episodes of one cached movie, identified by the id passed through start.
 * initIntent reads that id. initData looks up the movie to set the title and build the adapter.
 * Every onResume refills the adapter from DownloadManager and chooses between the empty view and
 * the content. An Edit button toggles edit mode by sliding the bottom select/delete bar, and
 * deleting removes the checked episodes by vid from storage and from the adapter.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CacheMovieAdapter2;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:电影缓存列表
 */

public class MineCacheSeasonActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.txt_del)
    TextView txtDel;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    CacheMovieAdapter2 adapter;
    private CacheMovieAdapter2.CacheSelectionListener adapterListener;
    private LoadManager loadManager;
    /**
     * The id from the launching Bundle. It stays null if the intent carried no extras.
     */
    private String seasonId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_cache_season;
    }

    @Override
    protected void initIntent() {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // The key is a string resource, the same one start writes under.
            seasonId=bundle.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.c_26E4BF));
        titleView.setRightButton(getString(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
        loadManager = LoadManager.wrap(recyclerView, new MineCacheSeasonEmptyView(this));
        adapterListener = new CacheSeasonSelectionListener(this);
    }

    @Override
    protected void initData() {
        // The movie record supplies both the title and the adapter's movie, and is looked up with
        // seasonId exactly as initIntent left it.
        CacheMovie cacheMovie=DownloadManager.findCacheMovie(seasonId);
        titleView.setTitle(cacheMovie.getName());
        adapter = new CacheMovieAdapter2(activity,cacheMovie);
        adapter.setSelectionListener(adapterListener);
        recyclerView.setAdapter(adapter);
    }

    final void toggleEditMode() {
        // Translation 0 means edit mode is on, so this branch leaves it. Unlike the full cache
        // list, this screen has no top bar to move.
        if (clBottom.getTranslationY() == 0) {
            titleView.setRightBtnTxt(getString(R.string.edit));
            clBottom.animate().setListener(new SeasonBottomHideAnimatorListener(this)).translationY(DensityUtils.dp2px(activity, 60));
        } else {
            titleView.setRightBtnTxt(getString(R.string.cancel));
            clBottom.animate().setListener(new SeasonBottomShowAnimatorListener(this)).translationY(0);
        }
    }

    /**
     * Runs on each onResume, so the list is reloaded whenever the screen comes back.
     */
    protected  void loadData(){
        List<LocalEpisodeDownModel> seasonEpisodes = DownloadManager.listCompletedEpisodesForMovie(seasonId);
        setAdapterData(seasonEpisodes);
        updateEmptyState();
    }

    private void setAdapterData(List<LocalEpisodeDownModel> seasonEpisodes) {
        adapter.clear();
        // Clearing checks together with the data keeps old marks off new rows at the same
        // positions.
        adapter.getCheckedItems().clear();
        adapter.addData(seasonEpisodes);
    }

    private void updateEmptyState() {
        // Only the adapter count decides. An empty list hides the Edit button as INVISIBLE.
        if (adapter.getItemCount() <= 0) {
            loadManager.showEmpty();
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadManager.showContent();
            titleView.txtRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.linear_select)
    public void onLinearSelectClicked() {
        if (adapter.isAllChecked()) {
            adapter.uncheckAll();
        } else {
            adapter.checkAll();
        }
    }

    @OnClick(R.id.linear_del)
    public void onLinearDelClicked() {
        // Episodes are deleted by vid, not by movie id. Example: checked positions 1 and 3 of four
        // rows give the vids of episodes 1 and 3, gathered before deleteChecked changes the
        // adapter.
        List<String> delVideoIds = new ArrayList<>();
        List<LocalEpisodeDownModel> movieList = adapter.getData();
        SparseBooleanArray checkedItems = adapter.getCheckedItems();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (checkedItems.get(i, false)) {
                delVideoIds.add(movieList.get(i).getVid());
            }
        }
        DownloadManager.deleteTasksByVids(delVideoIds);
        adapter.deleteChecked();
        // With the bar at rest, the toggle leaves edit mode. Empty state is rechecked after the
        // removal.
        toggleEditMode();
        updateEmptyState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    public static void start(Context context, String id) {
        // A null or empty id opens nothing, so start never launches the screen without an id.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString(context.getString(R.string.intent_key_id),id);
        IntentUtils.startActivity(context, MineCacheSeasonActivity.class,bundle);
    }
}
