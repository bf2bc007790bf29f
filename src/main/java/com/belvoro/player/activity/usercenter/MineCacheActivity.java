/*
 * Lists finished cached movies, with a bar above them for episodes still downloading. Each
 * onResume calls loadData, which rebuilds the top bar from DownloadManager's pending episodes,
 * refills the adapter with completed movies, and then chooses between the empty view and the
 * content. The top bar attaches a listener to one download task kept in task, and onDestroy
 * detaches that listener. An Edit button toggles edit mode: it slides the bottom select/delete bar
 * and, when a task exists, the top bar. Deleting removes the checked movies by mid from storage
 * and from the adapter.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CacheMovieAdapter;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.download.ProgressBarUtil;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:我的缓存
 */

public class MineCacheActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_cache_num)
    TextView txtCacheNum;
    @BindView(R.id.txt_down_status)
    TextView txtDownStatus;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_movie_name)
    TextView txtMovieName;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.txt_del)
    TextView txtDel;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    CacheMovieAdapter adapter;
    private CacheMovieAdapter.SelectionListener adapterListener;
    private LoadManager loadManager;
    private DownloadListener downloadListener;

    /**
     * The task shown in the top bar, or null when nothing is pending. toggleEditMode moves the top
     * bar only while this is non-null.
     */
    DownloadTask task;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_cache;
    }

    public static void start(Context context) {
        IntentUtils.startActivity(context, MineCacheActivity.class, new Bundle());
    }

    @Override
    protected void initIntent() {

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
        loadManager = LoadManager.wrap(recyclerView, new EmptyCacheViewCallback(this));
        adapterListener = new MineCacheSelectionCallback(this);
        downloadListener = new DownloadTaskListener(this);
    }

    @Override
    protected void initData() {
        adapter = new CacheMovieAdapter(activity);
        adapter.setSelectionListener(adapterListener);
        recyclerView.setAdapter(adapter);
    }

    final void toggleEditMode() {
        // A translation of 0 means the bottom bar is on screen and edit mode is on, so this branch
        // leaves edit mode. The label returns to Edit, a hidden top bar returns if a task exists,
        // and the bottom bar slides down by dp2px(activity, 60).
        if (clBottom.getTranslationY() == 0) {
            titleView.setRightBtnTxt(getString(R.string.edit));
            if (task != null && rlTop.getVisibility()==View.GONE) {
                rlTop.animate().setListener(new TopShowAnimatorListener(this)).translationY(0);
            }
            clBottom.animate().setListener(new BottomHideAnimatorListener(this)).translationY(DensityUtils.dp2px(activity, 60));
        } else {
            // Entering edit mode: a visible top bar slides up by dp2px(activity, 80), and the
            // bottom bar moves to translation 0.
            titleView.setRightBtnTxt(getString(R.string.cancel));
            if (task != null && rlTop.getVisibility()==View.VISIBLE) {
                rlTop.animate().setListener(new TopHideAnimatorListener(this)).translationY(-DensityUtils.dp2px(activity, 80));
            }
            clBottom.animate().setListener(new BottomShowAnimatorListener(this)).translationY(0);
        }
    }

    @OnClick(R.id.rl_top)
    public void onRlTopClicked() {
        CacheTaskActivity.start(activity);
    }

    /**
     * The top bar is updated before the adapter because updateEmptyState reads the top bar's
     * visibility.
     */
    protected  void loadData(){
        List<LocalEpisodeDownModel> pendingList=DownloadManager.listPendingEpisodes();
        List<CacheMovie> finishList=DownloadManager.listCompletedMovies();
        updateTopStatus(pendingList);
        setAdapterData(finishList);
        updateEmptyState();
    }

    private void setAdapterData(List<CacheMovie> finishList) {
        adapter.clear();
        // Checked positions are cleared along with the data, so marks from the old list don't
        // carry over to new rows at the same positions.
        adapter.getCheckedItems().clear();
        adapter.addData(finishList);
    }

    /**
     * Example: three pending episodes with tsStatus null, 0 and 1. The first is skipped. The
     * second's task is neither pending nor running. The third's task is running, so pos becomes 2
     * and the running text is shown. If none match, pos stays 0 and the idle text is shown. The
     * count text is the list size.
     */
    private void updateTopStatus(List<LocalEpisodeDownModel> pendingList) {
        if (ListUtils.isNotEmpty(pendingList)) {
            rlTop.setVisibility(View.VISIBLE);
            txtCacheNum.setText(String.valueOf(pendingList.size()));
            // show the first pending or running episode, otherwise the first one
            int pos = 0;
            boolean hasActive = false;
            for (int i = 0; i < pendingList.size(); i++) {
                LocalEpisodeDownModel episode = pendingList.get(i);
                if (episode.getTsStatus() == null) {
                    continue;
                }
                // Only status codes 0 and 1 are checked against okdownload's live state. To do so,
                // a task is rebuilt from the episode's mid, vid, URL and save path.
                if (episode.getTsStatus() == 1||episode.getTsStatus()==0) {
                    DownloadTask task2= DownloadManager.buildDownloadTask(episode.getMid(),episode.getVid(),episode.getTsUrl()
                            ,episode.getTsSavePath());
                    StatusUtil.Status status= StatusUtil.getStatus(task2);
                    if (status== StatusUtil.Status.PENDING||status == StatusUtil.Status.RUNNING){
                        pos = i;
                        hasActive = true;
                        break;
                    }
                }
            }
            txtDownStatus.setText(hasActive ? R.string.state_running : R.string.state_idle);
            LocalEpisodeDownModel episode = pendingList.get(pos);
            CacheMovie movie=DownloadManager.findCacheMovie(episode.getMid());
            txtMovieName.setText(movie.getName());
            // The task for the chosen episode gets the shared listener, so its progress callbacks
            // reach this screen.
            task= DownloadManager.buildDownloadTask( episode.getMid(),episode.getVid(),episode.getTsUrl(),episode.getTsSavePath());
            DownloadManager.addListener(task,downloadListener);
            BreakpointInfo info= StatusUtil.getCurrentInfo(task);
            // Breakpoint info is present only once okdownload has recorded the task. Without it,
            // the progress bar and text keep their earlier values.
            if (info!=null){
                long total=info.getTotalOffset();
                long progress=info.getTotalLength();
                // The bytes written so far come first and the full length second. The text shows
                // them as written/total, each formatted by FileUtil.
                ProgressBarUtil.initProgress(progressBar,total,progress);
                txtProgress.setText(FileUtil.formatFileSize(total)+"/"+FileUtil.formatFileSize(progress));
            }

        } else {
            task=null;
            rlTop.setVisibility(View.GONE);
        }
    }

    private void updateEmptyState() {
        // The empty view appears only when there are no finished movies and the top bar is gone.
        // The Edit button then becomes INVISIBLE, which keeps its space in the title bar.
        if (adapter.getItemCount() <= 0 && rlTop.getVisibility()==View.GONE) {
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
            adapter.deselectAll();
        } else {
            adapter.selectAll();
        }
    }

    @OnClick(R.id.linear_del)
    public void onLinearDelClicked() {
        // Example: with three rows and positions 0 and 2 checked, delVideoIds holds the mids of
        // movies 0 and 2. The mids are gathered before removeChecked changes the adapter, while
        // positions still match checkedItems.
        List<String> delVideoIds = new ArrayList<>();
        List<CacheMovie> movieList = adapter.getData();
        SparseBooleanArray checkedItems = adapter.getCheckedItems();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (checkedItems.get(i, false)) {
                delVideoIds.add(movieList.get(i).getMid());
            }
        }
        DownloadManager.deleteCompletedEpisodesByMids(delVideoIds);
        adapter.removeChecked();
        // With the bottom bar at rest, the toggle takes the screen out of edit mode. Empty state
        // is then rechecked because the list may now be empty.
        toggleEditMode();
        updateEmptyState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Removes downloadListener from the download context, so callbacks stop reaching this
        // activity once it is gone.
        DownloadManager.getInstance().getDownloadContext().detachListener(downloadListener);
        super.onDestroy();
    }
}
