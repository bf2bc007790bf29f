/*
 * Shows the user's offline cache: a top bar for the episode that is queued or downloading, with
 * its progress, and a list of fully cached movies below it. Each onResume calls refreshData, which
 * reads both lists from DownloadManager, fills the top bar, reloads the adapter, and then chooses
 * between the content and the empty page. The Edit button toggles the adapter's edit mode.
 * Entering it shows the select-all and delete actions and slides the top bar out of view; leaving
 * it slides the bar back. updateTopBar and toggleEditMode share downloadTask.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.belvoro.player.R;
import com.belvoro.player.activity.usercenter.CacheTaskActivity;
import com.belvoro.player.adapter.CacheMovieAdapter;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.download.ProgressBarUtil;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.EditTitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.List;

/**
 * 我的缓存 Fragment
 */
public class MineCacheFragment extends BaseFragment2 {
    @BindView(R.id.title_view)
    EditTitleView titleView;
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

    /**
     * Created in initData. Its item count and edit mode drive updateEmptyState and toggleEditMode.
     */
    CacheMovieAdapter cacheAdapter;

    private LoadManager loadManager;

    /**
     * The task for the episode shown in the top bar. updateTopBar sets it, and it is null when
     * nothing is pending, in which case toggleEditMode does not animate the bar.
     */
    DownloadTask downloadTask;
    /**
     * A single listener object, attached to each task the top bar shows and detached from the
     * download context in onDestroy.
     */
    private com.liulishuo.okdownload.DownloadListener downloadListener;

    /**
     * Adapter 中的选择列表监听器
     */
    private CacheMovieAdapter.SelectionListener adapterSelectionListener;
    private View.OnClickListener selectAllClickListener;
    private View.OnClickListener deleteClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine_cache;
    }

    @Override
    protected void readArguments() {
    }

    @Override
    protected void initData() {
        cacheAdapter = new CacheMovieAdapter(context);
        cacheAdapter.setSelectionListener(adapterSelectionListener);

        recyclerView.setAdapter(cacheAdapter);
    }

    @Override
    protected void initListeners() {
        titleView.txtRight.setTextColor(ContextCompat.getColor(context, R.color.c_26E4BF));
        titleView.txtDelete.setText(R.string.delete);
        titleView.txtDelete.setTextColor(ContextCompat.getColor(context, R.color.c_99E5EAEE));
        titleView.txtSelectAll.setText(R.string.select_all);
        titleView.txtSelectAll.setTextColor(ContextCompat.getColor(context, R.color.c_E5EAEE));
        // The Edit button gets its listener here. The delete and select-all areas get theirs only
        // when edit mode is entered.
        titleView.setRightBtn(getString(R.string.edit), new MineCacheEditClickListener(this));

        // Wraps the RecyclerView with the empty and content views that updateEmptyState switches
        // between after each refresh.
        loadManager = LoadManager.bind(recyclerView, new MineCacheEmptyStateCallback(this));

        adapterSelectionListener = new MineCacheSelectionListener(this);

        downloadListener = new MineCacheDownloadListener(this);

        selectAllClickListener = new SelectAllClickListener(this);

        deleteClickListener = new DeleteSelectedClickListener(this);

    }

    /**
     * 刷新下载任务信息和缓存列表
     */
    protected void refreshData() {
        List<LocalEpisodeDownModel> pendingEpisodes = null;
        List<CacheMovie> cachedMovies = null;
        // Both lists are read again on every call. The steps below must stay in this order,
        // because updateEmptyState reads the top bar visibility that updateTopBar sets and the
        // item count that refreshAdapter sets.
        pendingEpisodes = DownloadManager.listPendingEpisodes();
        cachedMovies = DownloadManager.listCompletedMovies();
        //update top bar
        updateTopBar(pendingEpisodes);
        //update cache list
        refreshAdapter(cachedMovies);
        //update empty state
        updateEmptyState();
    }

    /**
     * 切换编辑/显示模式
     */
    final void toggleEditMode() {
        // The mode is read from the adapter, so each call flips the current state. Each branch
        // also switches the title button text between edit and cancel.
        if (cacheAdapter.isEditMode()) {
            //exit edit mode
            titleView.setRightBtnTxt(getString(R.string.edit));
            titleView.txtDelete.setVisibility(View.INVISIBLE);
            // The click listener is removed when the action is hidden, so the delete area stops
            // reacting to taps outside edit mode.
            titleView.layoutDelete.setOnClickListener(null);
            titleView.txtSelectAll.setVisibility(View.INVISIBLE);
            titleView.layoutSelectAll.setOnClickListener(null);
            cacheAdapter.setEditMode(false);
            //show top bar
            if (downloadTask != null && rlTop.getVisibility() == View.GONE) {
                // The bar slides back only if a task exists and the bar is GONE.
                // ShowTopBarListener receives the animation callbacks.
                rlTop.animate().setListener(new ShowTopBarListener(this)).translationY(0.0F);
            }
        } else {
            //enter edit mode
            titleView.setRightBtnTxt(getString(R.string.cancel));
            titleView.txtDelete.setVisibility(View.VISIBLE);
            titleView.layoutDelete.setOnClickListener(deleteClickListener);
            titleView.txtSelectAll.setVisibility(View.VISIBLE);
            titleView.layoutSelectAll.setOnClickListener(selectAllClickListener);
            cacheAdapter.setEditMode(true);
            //hide top bar
            if (downloadTask != null && rlTop.getVisibility() == View.VISIBLE) {
                // Slides the bar up by 80dp, converted to pixels for the screen density. This
                // happens only while the bar is visible and a task exists.
                rlTop.animate().setListener(new HideTopBarListener(this)).translationY(-DensityUtils.dp2px(context, 80.0F));
            }
        }
    }

    /**
     * 刷新列表数据
     *
     * @param list 列表数据
     */
    private void refreshAdapter(List<CacheMovie> list) {
        // The checked items are cleared along with the data, so a selection made on the old list
        // does not carry over to the new one.
        cacheAdapter.clear();
        cacheAdapter.getCheckedItems().clear();
        cacheAdapter.setData(list);
    }

    /**
     * 更新顶部状态
     *
     * @param pendingEpisodes 准备下载列表
     */
    private void updateTopBar(List<LocalEpisodeDownModel> pendingEpisodes) {
        if (ListUtils.isNotEmpty(pendingEpisodes)) {
            rlTop.setVisibility(View.VISIBLE);
            // The count covers every pending episode, not only the one shown.
            txtCacheNum.setText(String.valueOf(pendingEpisodes.size()));

            int downIndex = 0;

            boolean isLoading = false;
            // The first episode with tsStatus 0 or 1 whose task is PENDING or RUNNING wins.
            // Example: for [A with tsStatus 2, B with tsStatus 0 and a RUNNING task, C], downIndex
            // becomes 1 and B is shown as running. If no episode qualifies, downIndex stays 0 and
            // A is shown as idle.
            for (int i = 0; i < pendingEpisodes.size(); i++) {
                LocalEpisodeDownModel episode = pendingEpisodes.get(i);
                // A null tsStatus is skipped before comparing, because unboxing a null Integer to
                // compare it with 1 would throw.
                if (episode.getTsStatus() != null && (episode.getTsStatus() == 1 || episode.getTsStatus() == 0)) {
                    // A task is built from the episode's ids, URL and save path only to query its
                    // status.
                    StatusUtil.Status status = StatusUtil.getStatus(DownloadManager.buildDownloadTask(episode.getMid(), episode.getVid(), episode.getTsUrl(), episode.getTsSavePath()));
                    if (status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING) {
                        downIndex = i;
                        isLoading = true;
                        break;
                    }
                }
            }
            txtDownStatus.setText(isLoading ? R.string.state_running : R.string.state_idle);
            LocalEpisodeDownModel curEpisodeTask = pendingEpisodes.get(downIndex);
            txtMovieName.setText(DownloadManager.findCacheMovie(curEpisodeTask.getMid()).getName());

            downloadTask = DownloadManager.buildDownloadTask(curEpisodeTask.getMid(), curEpisodeTask.getVid(), curEpisodeTask.getTsUrl(), curEpisodeTask.getTsSavePath());
            // The listener is added on every refresh and removed in onDestroy.
            DownloadManager.addListener(downloadTask, downloadListener);

            // When there is no breakpoint info for the task yet, the progress bar and text keep
            // whatever they showed before.
            BreakpointInfo downloadInfo = StatusUtil.getCurrentInfo(downloadTask);
            if (downloadInfo != null) {
                final long currentOffset = downloadInfo.getTotalOffset();
                final long totalLength = downloadInfo.getTotalLength();
                ProgressBarUtil.initProgress(progressBar, currentOffset, totalLength);
                // Shows downloaded/total, formatted through FileUtil.formatFileSize.
                txtProgress.setText(FileUtil.formatFileSize(currentOffset) + "/" + FileUtil.formatFileSize(totalLength));
            }
        } else {
            // Clearing the task here keeps toggleEditMode from animating a bar that has nothing to
            // show.
            downloadTask = null;
            rlTop.setVisibility(View.GONE);
        }
    }

    /**
     * 更新空白页
     */
    final void updateEmptyState() {
        // The empty page appears only when the list is empty and the top bar is gone. The Edit
        // button is hidden at the same time.
        if (cacheAdapter.getItemCount() <= 0 && rlTop.getVisibility() == View.GONE) {
            loadManager.showEmpty();
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadManager.showContent();
            titleView.txtRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_top)
    public void onRlTopClicked() {
        CacheTaskActivity.start(context);
    }

    // 移除下载进度监听
    @Override
    public void onDestroy() {
        // The listener is detached before super.onDestroy so that download callbacks stop reaching
        // this fragment's views.
        DownloadManager.getInstance().getDownloadContext().detachListener(downloadListener);
        super.onDestroy();
    }

    // 重新加载缓存数据
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume brings both the list and the top bar up to date each time the
        // screen comes back to the foreground.
        refreshData();
    }
}
