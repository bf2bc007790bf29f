/*
 * Lists the pending downloads and lets the user start or cancel all of them, or select tasks and
 * delete them in edit mode. loadTasks builds one CacheTaskInfoModel per pending episode and
 * attaches the shared downloadListener to each task. EventBus events, delivered on the main
 * thread, refresh or remove rows by URL. A bottom bar slides in or out through translationY, and
 * updateBottomButtons switches between the empty view and the list. initData passes the listeners
 * that initTitleBar creates, so the adapter gets non-null listeners only if initTitleBar has
 * already run.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CacheTaskAdapter;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.model.CacheTaskInfoModel;
import com.belvoro.player.model.DownloadEndEvent;
import com.belvoro.player.model.DownloadProgressEvent;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载任务管理类
 */
public class CacheTaskActivity extends BaseActivity {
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

    /**
     * Package-visible so EditClickListener and ToggleAllClickListener can read it.
     */
    CacheTaskAdapter taskAdapter;
    CacheTaskAdapter.CacheTaskCallback taskItemListener;
    private com.zhangyf.loadmanagerlib.LoadManager loadService;
    /**
     * One listener shared by every task; it is detached in onDestroy.
     */
    private com.liulishuo.okdownload.DownloadListener downloadListener;

    @Override
    protected void initData() {
        taskAdapter=new CacheTaskAdapter(activity);
        taskAdapter.setListener(taskItemListener);
        taskAdapter.setDownloadListener(downloadListener);
        recyclerView.setAdapter(taskAdapter);
        loadTasks();
    }

    @Override
    protected void initTitleBar() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.txtTitle.setVisibility(View.VISIBLE);
        titleView.txtTitle.setText(R.string.cache_now);
        titleView.txtTitle.setTextSize(17);
        titleView.txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        titleView.txtRightSecondBtn.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // Starting label only; loadTasks sets it again from the task states.
        titleView.setRightSecondBtn(getString(R.string.start_all), new ToggleAllClickListener(this));
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity,R.color.c_26E4BF));
        titleView.setRightButton(getString(R.string.edit), new EditClickListener(this));
        // Wraps the list so updateBottomButtons can swap it for the empty view.
        this.loadService = com.zhangyf.loadmanagerlib.LoadManager.wrap(this.recyclerView, new CacheTaskEmptyView(this));
        this.taskItemListener = new CacheTaskSelectionListener(this);
        this.downloadListener = new CacheTaskDownloadListener(this);
    }

    @Override
    protected void initIntent() {
    }

    public static void start(Context context) {
        Bundle args = new Bundle();
        IntentUtils.startActivity(context, CacheTaskActivity.class, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_cache_task;
    }


    /**
     * A translationY of 0 means the bar is showing: it then slides down 60dp and the label returns
     * to edit. Any other offset slides it back to 0 with the cancel label. A click during the hide
     * animation sees a non-zero offset and so reverses to show.
     */
    final void toggleBottomBar() {
        if (clBottom.getTranslationY() == 0) {
            titleView.setRightBtnTxt(getString(R.string.edit));
            clBottom.animate()
                    .setListener(new BottomBarHideListener(this))
                    .translationY(DensityUtils.dp2px(activity, 60.0F));
        } else {
            titleView.setRightBtnTxt(getString(R.string.cancel));
            clBottom.animate()
                    .setListener(new BottomBarShowListener(this))
                    .translationY(0);
        }
    }

    /**
     * INVISIBLE hides the two title buttons but keeps their layout space.
     */
    final void updateBottomButtons() {
        if (this.taskAdapter.getItemCount() <= 0) {
            this.loadService.showEmpty();
            this.titleView.txtRight.setVisibility(View.INVISIBLE);
            this.titleView.txtRightSecondBtn.setVisibility(View.INVISIBLE);
        } else {
            this.loadService.showContent();
            this.titleView.txtRight.setVisibility(View.VISIBLE);
            this.titleView.txtRightSecondBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so that running downloads stop calling a listener that
        // holds this activity.
        DownloadManager.getInstance().getDownloadContext().detachListener(downloadListener);
        super.onDestroy();
    }

    /**
     * Selection is keyed by adapter position. Example: with 4 rows and positions 1 and 3 selected,
     * those two tasks are cancelled and their vids deleted. After that the rows are removed, the
     * bar slides away and the empty state is checked again.
     */
    @OnClick(R.id.linear_del)
    public void onLinearDelClicked() {
        List<CacheTaskInfoModel> tasks = this.taskAdapter.getData();
        List<String> vids = new ArrayList<>();
        SparseBooleanArray array = this.taskAdapter.getSelection();
        int count = this.taskAdapter.getItemCount();

        for (int i = 0; i < count; i++) {
            if (array.get(i, false)) {
                vids.add(tasks.get(i).getVid());
                com.liulishuo.okdownload.OkDownload.with().downloadDispatcher().cancel((com.liulishuo.okdownload.core.IdentifiedTask) tasks.get(i).getDownloadTask());
            }
        }

        DownloadManager.deleteEpisodesByVids(vids);
        this.taskAdapter.deleteSelected();
        toggleBottomBar();
        updateBottomButtons();
    }

    @OnClick(R.id.linear_select)
    public void onLinearSelectClicked() {
        // Acts as a toggle: selects every row unless all are selected already.
        if (this.taskAdapter.isAllSelected()) {
            this.taskAdapter.deselectAll();
        } else {
            this.taskAdapter.selectAll();
        }
    }

    /**
     * A completed task is no longer pending, so its row is removed and the empty state is checked
     * again. Any other end cause only redraws the row. The null checks cover events that arrive
     * before initData.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEnd(DownloadEndEvent event) {
        if (event.cause == EndCause.COMPLETED) {
            if (this.taskAdapter != null) {
                this.taskAdapter.removeByVideoResource(event.url);
            }

            updateBottomButtons();
        } else {
            if (this.taskAdapter != null) {
                this.taskAdapter.refreshItem(event.url);
            }
        }
    }

    /**
     * Rows are matched by download URL.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(DownloadProgressEvent event) {
        if (this.taskAdapter != null) {
            this.taskAdapter.refreshItem(event.url);
        }
    }

    /**
     * 从数据源加载下载任务并绑定到适配器中
     */
    protected void loadTasks() {
        // Each episode is paired with the cached movie found by its mid.
        List<LocalEpisodeDownModel> episodes = DownloadManager.listPendingEpisodes();
        List<CacheTaskInfoModel> tasks = new ArrayList<>();

        for (LocalEpisodeDownModel episode : episodes) {
            CacheTaskInfoModel model = new CacheTaskInfoModel(
                    DownloadManager.findCacheMovie(episode.getMid()), episode);

            tasks.add(model);
            // Registers the shared listener on each task; it is null if initTitleBar has not run
            // yet.
            DownloadManager.addListener(model.getDownloadTask(), downloadListener);
        }

        // 更新适配器
        refreshAdapter(tasks);
        // The empty state and the start/cancel-all label both depend on the freshly loaded rows.
        updateBottomButtons();
        // 更新全开和全关按钮
        if (this.taskAdapter != null && this.taskAdapter.isAllPendingOrRunning()) {
            titleView.txtRightSecondBtn.setText(getString(R.string.cancel_all));
        } else {
            titleView.txtRightSecondBtn.setText(getString(R.string.start_all));
        }
    }
    /**
     * The selection is cleared along with the old rows, so stale positions cannot mark rows in the
     * new list.
     */
    private void refreshAdapter(List<CacheTaskInfoModel> tasks) {
        taskAdapter.clear();
        taskAdapter.getSelection().clear();
        taskAdapter.setData(tasks);
    }
}
