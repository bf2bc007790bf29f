/*
 * Shows the download list. Episode download records from the local database are grouped into
 * per-movie rows and shown through CacheListAdapter, where they can be paused, resumed or played,
 * or selected and deleted in edit mode. reloadData is the one refresh path: it runs only while
 * needRefresh is true, which starts true and is set again by EventBus events, and it both fetches
 * a remote count and rebuilds the list. getLayoutId registers on EventBus and onDestroyView
 * unregisters. The downloadListener that buildCacheItems attaches to tasks is detached in
 * onDestroyView. initData passes listener and itemClickListener to the new adapter, so they reach
 * it only if initListeners has already run.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.liulishuo.okdownload.StatusUtil;
import com.belvoro.player.R;
import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.CacheListAdapter;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalCacheMovieModelDao;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CacheBaseInfo;
import com.belvoro.player.model.CacheMovieModel;
import com.belvoro.player.model.DownloadTaskCreate;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.EditTitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载中心
 */
public class CacheTaskFragment extends BaseFragment2 implements ReloadListener {

    @BindView(R.id.title_view)
    EditTitleView titleView;
    @BindView(R.id.txt_cache_count)
    TextView txtCacheCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private View.OnClickListener deleteListener;
    private View.OnClickListener selectAllListener;
    private LoadManager loadService;
    /**
     * One listener is shared by every task this fragment attaches or enqueues; onDestroyView
     * detaches it from the download context.
     */
    private com.liulishuo.okdownload.DownloadListener downloadListener;
    private CacheListAdapter.SelectionListener listener;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * Starts true so the first reloadData does a full load; reloadData clears it and events set it
     * again.
     */
    boolean needRefresh = true;
    CacheListAdapter adapter;


    @Override
    protected void readArguments() {

    }

    /**
     * Flips the adapter between edit and normal mode and keeps the title bar in step. Entering
     * edit mode shows the delete and select-all controls and gives them their click listeners.
     * Leaving it hides them and sets their listeners to null, so hidden controls cannot act. The
     * right-hand button text names the action its next tap performs.
     */
    final void toggleEditMode() {
        if (adapter.isEditMode()) {
            titleView.txtRight.setText(R.string.edit);
            titleView.txtDelete.setVisibility(View.INVISIBLE);
            titleView.layoutSelectAll.setOnClickListener(null);

            titleView.txtSelectAll.setVisibility(View.INVISIBLE);
            titleView.layoutDelete.setOnClickListener(null);


            adapter.setEditMode(false);
        } else {
            titleView.txtRight.setText(R.string.cancel);
            titleView.txtDelete.setVisibility(View.VISIBLE);
            titleView.layoutSelectAll.setOnClickListener(selectAllListener);

            titleView.txtSelectAll.setVisibility(View.VISIBLE);
            titleView.layoutDelete.setOnClickListener(deleteListener);
            adapter.setEditMode(true);
        }
        // This is reset in both branches, so every change of mode starts from the select-all
        // label.
        titleView.txtSelectAll.setText(R.string.select_all);
    }

    /**
     * Zero items counts as empty: the empty view is shown and the edit button hidden, since there
     * is nothing to select. Otherwise the list and the button are shown.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() <= 0) {
            loadService.showEmpty();
            titleView.txtRight.setVisibility(View.INVISIBLE);
        } else {
            loadService.showSuccess();
            titleView.txtRight.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Gathers the vid of every episode covered by a selected row and cancels the tasks for some
     * row types. It then deletes all gathered vids in one DownloadManager call, leaves edit mode
     * and rebuilds the list from the database.
     */
    final void deleteSelected() {
        List<CacheBaseInfo> items = adapter.getData();
        List<String> vids = new ArrayList<>();

        // Index-based walk: items and adapter.getData() are read at the same position, so both
        // must describe one list of getItemCount() entries.
        for (int i = 0, size = adapter.getItemCount(); i < size; i++) {
            if (items.get(i).isSelected()) {
                // Each item type has its own row shape, judging by the casts: types 1 and 5 are
                // single-episode rows, while 0, 2, 3 and 4 are movie rows whose episodes come from
                // getEpisodesList.
                switch (items.get(i).getItemType()) {
                    case 1:
                        CacheMovieModel.EpisodeDownModel episodeDownModel = (CacheMovieModel.EpisodeDownModel) adapter.getData().get(i);
                        vids.add(episodeDownModel.getVid());
                        // The task is cast to IdentifiedTask for the dispatcher's cancel call, so
                        // the download is stopped before its record is deleted below.
                        com.liulishuo.okdownload.OkDownload.with().downloadDispatcher().cancel((com.liulishuo.okdownload.core.IdentifiedTask) episodeDownModel.getDownloadTask());
                        break;
                    case 2:
                        CacheMovieModel cacheMovieSeriesModel = (CacheMovieModel) adapter.getData().get(i);
                        // A collapsed group stands for all its episodes: with three episodes it
                        // adds three vids and cancels three tasks. An expanded group adds nothing
                        // from this row.
                        if (!cacheMovieSeriesModel.isExpanded()) {
                            for (int j = 0; j < cacheMovieSeriesModel.getEpisodesList().size(); j++) {
                                vids.add(((CacheMovieModel.EpisodeDownModel) cacheMovieSeriesModel.getEpisodesList().get(j)).getVid());
                                com.liulishuo.okdownload.OkDownload.with().downloadDispatcher().cancel((com.liulishuo.okdownload.core.IdentifiedTask) ((CacheMovieModel.EpisodeDownModel) cacheMovieSeriesModel.getEpisodesList().get(j)).getDownloadTask());
                            }
                        }
                        break;
                    case 3:
                        CacheMovieModel cacheMovieGroupModel = (CacheMovieModel) adapter.getData().get(i);

                        // This follows the same collapsed-only rule as type 2, but only vids are
                        // collected here and no task is cancelled.
                        if (!cacheMovieGroupModel.isExpanded()) {
                            for (int j = 0; j < cacheMovieGroupModel.getEpisodesList().size(); j++) {
                                vids.add(((CacheMovieModel.EpisodeDownModel) cacheMovieGroupModel.getEpisodesList().get(j)).getVid());
                            }
                        }
                        break;
                    case 4:
                        CacheMovieModel cacheMovieSingleModel = (CacheMovieModel) adapter.getData().get(i);
                        // Only the first episode is used, and an empty episode list adds nothing.
                        if (ListUtils.isNotEmpty(cacheMovieSingleModel.getEpisodesList())) {
                            vids.add(((CacheMovieModel.EpisodeDownModel) cacheMovieSingleModel.getEpisodesList().get(0)).getVid());
                        }
                        break;
                    // Like type 4, this takes only the first episode, but it also cancels that
                    // episode's task.
                    case 0:
                        CacheMovieModel cacheMovieSeriesSingleModel = (CacheMovieModel) adapter.getData().get(i);
                        if (ListUtils.isNotEmpty(cacheMovieSeriesSingleModel.getEpisodesList())) {
                            vids.add(((CacheMovieModel.EpisodeDownModel) cacheMovieSeriesSingleModel.getEpisodesList().get(0)).getVid());
                            com.liulishuo.okdownload.OkDownload.with().downloadDispatcher().cancel((com.liulishuo.okdownload.core.IdentifiedTask) ((CacheMovieModel.EpisodeDownModel) cacheMovieSeriesSingleModel.getEpisodesList().get(0)).getDownloadTask());
                        }
                        break;
                    // Only the vid is collected for this row type; no cancel call is made.
                    case 5:
                        CacheMovieModel.EpisodeDownModel completedEpisodeModel = (CacheMovieModel.EpisodeDownModel) adapter.getData().get(i);
                        vids.add(completedEpisodeModel.getVid());
                        break;
                }
            }
        }

        // This is a single call after the loop; with no selection, vids is empty and is still
        // passed.
        DownloadManager.deleteEpisodesByVids(vids);

        // The delete control has a listener only in edit mode, so when the call comes from there
        // this toggle returns to normal mode.
        toggleEditMode();
        // Rebuilding from the database removes the deleted episodes, and loadCacheList also clears
        // the selection.
        loadCacheList();

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).refreshVipAndCache();
        }
    }

    /**
     * Builds the rows in two passes over the episode table. The first query takes every record
     * whose TsStatus or Status is null or not 2, newest Id first; the second takes records where
     * both equal 2, latest CompleteTime first. The isNull terms are needed because in SQL a null
     * column matches neither notEq nor eq, so each record lands in exactly one pass; for example,
     * TsStatus 2 with Status null goes to the first. Rows from the first pass come before those
     * from the second, and a movie with episodes in both passes yields two rows.
     */
    final void loadCacheList() {
        ArrayList<CacheBaseInfo> cacheItems = new ArrayList<>();

        LocalCacheMovieModelDao cacheMovieModelDao = DatabaseManager.getInstance().getDaoSession().getLocalCacheMovieModelDao();
        LocalEpisodeDownModelDao downModelDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();

        List<LocalEpisodeDownModel> downModels = downModelDao.queryBuilder().whereOr(LocalEpisodeDownModelDao.Properties.TsStatus.isNull(), LocalEpisodeDownModelDao.Properties.TsStatus.notEq(2), LocalEpisodeDownModelDao.Properties.Status.isNull(), LocalEpisodeDownModelDao.Properties.Status.notEq(2)).orderDesc(LocalEpisodeDownModelDao.Properties.Id).list();
        buildCacheItems(cacheItems, cacheMovieModelDao, downModels, false);

        List<LocalEpisodeDownModel> finishedDownModels = downModelDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.TsStatus.eq(2)
                , LocalEpisodeDownModelDao.Properties.Status.eq(2)).orderDesc(LocalEpisodeDownModelDao.Properties.CompleteTime).list();
        buildCacheItems(cacheItems, cacheMovieModelDao, finishedDownModels, true);

        // Called with the new rows before setData swaps them in, while the adapter still holds the
        // old data.
        this.adapter.restoreExpandedItems(cacheItems);
        // Selection is cleared and the listener told before the new data is set, so it sees the
        // cleared state.
        this.adapter.cancelSelection();
        if (listener != null) {
            listener.onSelectionChanged();
        }
        this.adapter.setData(cacheItems);
        // The empty state follows the new count, so deleting the last row shows the empty view.
        updateEmptyState();
    }

    /**
     * Asks the private API for the download count. The result is handled by CacheTaskNumCallback,
     * which receives this fragment for both of its arguments.
     */
    private void fetchRemoteData() {
        RequestModel requestModel = new RequestModel();

        ApiServices.getPrivateApi().getDownloadNum(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new CacheTaskNumCallback(this, this));
    }

    @Override
    protected int getLayoutId() {
        // Registers on EventBus here, so getLayoutId must run once per view; onDestroyView() unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.frag_cache_task;
    }


    @Override
    protected void initData() {
        // A new adapter is made on each call; rows reach it only through loadCacheList's setData.
        adapter = new CacheListAdapter(context);
        adapter.setSelectionListener(listener);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        titleView.txtDelete.setText(R.string.delete);
        titleView.txtDelete.setTextColor(ContextCompat.getColor(context, R.color.c_99E5EAEE));
        titleView.txtSelectAll.setText(R.string.select_all);
        titleView.txtSelectAll.setTextColor(ContextCompat.getColor(context, R.color.c_E5EAEE));

        // Both listeners are stored rather than attached; toggleEditMode attaches them only in
        // edit mode.
        deleteListener = new CacheDeleteClickListener(this);
        selectAllListener = new CacheTaskPlayClickListener(this);

        titleView.txtRight.setTextColor(ContextCompat.getColor(context, R.color.c_26E4BF));
        // The right-hand button starts as the edit toggle; toggleEditMode later changes only its
        // text.
        titleView.setRightBtn(getString(R.string.edit), new CacheTaskEditClickListener(this));
        // This listener must exist before buildCacheItems attaches it to tasks and before
        // toggleDownload enqueues with it.
        downloadListener = new CacheTaskDownloadListener(this);
        // Registered on recyclerView; updateEmptyState switches it between the empty and success
        // views.
        loadService = LoadManager.register(recyclerView, new CacheTaskEmptyViewHolder(this));
        listener = new CacheTaskSelectAllCallback(this);
        // A tap first goes to toggleItemSelected, and only when that returns false does the row
        // act. Types 1 and 0 start or stop a download (type 0 through its first episode), types 4
        // and 5 play, and types 2 and 3 do nothing.
        itemClickListener = (holder, position) -> {


            if (!adapter.toggleItemSelected(holder, position)) {
                switch (((CacheBaseInfo) adapter.getData().get(position)).getItemType()) {
                    case 1:
                        toggleDownload(holder, (CacheMovieModel.EpisodeDownModel) adapter.getData().get(position));
                        break;
                    case 2:
                    case 3:
                        break;
                    case 4:
                        CacheMovieModel cacheMovieSingleModel = (CacheMovieModel) adapter.getData().get(position);
                        if (ListUtils.isNotEmpty(cacheMovieSingleModel.getEpisodesList())) {
                            playEpisode((CacheMovieModel.EpisodeDownModel) cacheMovieSingleModel.getEpisodesList().get(0));
                        }

                        break;
                    case 0:
                        CacheMovieModel cacheMovieSeriesModel = (CacheMovieModel) adapter.getData().get(position);
                        if (ListUtils.isNotEmpty(cacheMovieSeriesModel.getEpisodesList())) {
                            toggleDownload(holder, (CacheMovieModel.EpisodeDownModel) cacheMovieSeriesModel.getEpisodesList().get(0));
                        }
                        break;
                    case 5:
                        playEpisode((CacheMovieModel.EpisodeDownModel) adapter.getData().get(position));
                        break;
                }
            }
        };
    }


    /**
     * The refresh runs at most once per stale mark: needRefresh is cleared after the work, so
     * repeated calls from onResume or events do nothing until something sets it again. The remote
     * request is only started here, while loadCacheList finishes before returning.
     */
    @Override
    public void reloadData() {
        if (needRefresh) {
            fetchRemoteData();
            loadCacheList();
            needRefresh = false;
        }
    }

    @Override
    public void onDataEmpty() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskCreate(DownloadTaskCreate create) {
        needRefresh = true;

        // Always marks data stale; reloads at once only for a resumed task and when isVisible() is true,
        // otherwise on the next reload.
        if (create.byResume && isVisible()) {
            reloadData();
        }
    }

    /**
     * Listeners are removed before super, so no events or download callbacks reach the fragment
     * once its view is torn down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        DownloadManager.getInstance().getDownloadContext().detachListener(this.downloadListener);
        super.onDestroyView();
    }


    /**
     * Starts true so the first onResume() after creation is skipped.
     */
    private boolean skipNextResume = true;

    @Override
    public void onResume() {
        super.onResume();
        //第一次进来先跳过
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }

        // Later resumes reload only inside HomeActivity with the download tab selected, and
        // reloadData still requires needRefresh.
        if (getActivity() instanceof HomeActivity) {
            int currentTabId = ((HomeActivity) getActivity()).getCurrentTabId();
            if (currentTabId == R.id.tab_download) {
                reloadData();
            }
        }
    }


    /**
     * For event type 12, marks the data stale only if the id and string in the bundle match a
     * stored episode. The list reloads later through reloadData, not here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecord(Bundle bundle) {
        int event = EventFactory.getEventType(bundle);
        if (event == 12) {
            if (null != DownloadManager.findEpisode(bundle.getString(getString(R.string.intent_key_id)), bundle.getString(getString(R.string.intent_key_string)))) {
                needRefresh = true;
            }
        }
    }

    /**
     * Looks the episode up again by mid and vid so the check uses the stored record. Playback
     * starts only when isCachePlayable accepts it; otherwise a message asks the user to cache
     * again.
     */
    private void playEpisode(CacheMovieModel.EpisodeDownModel data) {
        LocalEpisodeDownModel model = DownloadManager.findEpisode(data.getMid(), data.getVid());
        if (CacheVideoPlayerActivity.isCachePlayable(model)) {
            CacheVideoPlayerActivity.launch(context, model.getMid(), model.getVid(), data.getName(), data.getHcover());
        } else {
            showMessage("文件不存在，请重新缓存!");
        }
    }

    /**
     * Pending or running tasks are cancelled and the icon is set to play. Idle or unknown tasks
     * are attached to the shared listener and enqueued if not already running, with the icon set
     * to suspend. Completed tasks are left as they are. The icon changes at once rather than
     * waiting for a listener callback.
     */
    private void toggleDownload(BaseRecyclerAdapter.BaseViewHolder holder, CacheMovieModel.EpisodeDownModel data) {
        StatusUtil.Status status = StatusUtil.getStatus(data.getDownloadTask());
        ImageView cacheStatus = (ImageView) holder.findViewCached(R.id.img_task_status);
        switch (status) {

            case PENDING:
            case RUNNING:
                data.getDownloadTask().cancel();
                cacheStatus.setImageResource(R.mipmap.series_states_play);
                break;
            case IDLE:
            case UNKNOWN:
                DownloadManager.getInstance().getDownloadContext().attachAndEnqueueIfNotRun(data.getDownloadTask(), this.downloadListener);
                cacheStatus.setImageResource(R.mipmap.series_states_suspend);
                break;
            case COMPLETED:
                break;
        }


    }

    /**
     * Groups records by mid, keeping the order in which each mid first appears, then makes one row
     * per movie found in the movie table. For records with mids A, B, A, the rows are A with two
     * episodes in input order, then B. A mid with no movie record is skipped, which drops its
     * episodes from the list. An empty list adds no rows.
     */
    private void buildCacheItems(List<CacheBaseInfo> cacheItems, LocalCacheMovieModelDao cacheMovieModelDao, List<LocalEpisodeDownModel> downModels, boolean complete) {
        if (ListUtils.isNotEmpty(downModels)) {
            List<String> mids = new ArrayList<>();
            androidx.collection.SimpleArrayMap movieIdMap = new androidx.collection.ArrayMap();
            for (int i = 0; i < downModels.size(); i++) {
                LocalEpisodeDownModel episodeDownModel = downModels.get(i);
                CacheMovieModel.EpisodeDownModel data = new CacheMovieModel.EpisodeDownModel(episodeDownModel);
                // Only episodes with a download task get the shared listener, which onDestroyView()
                // unregisters.
                if (data.getDownloadTask() != null) {
                    DownloadManager.addListener(data.getDownloadTask(), this.downloadListener);
                }

                String movieId = data.getMid();
                List<CacheMovieModel.EpisodeDownModel> episodeDownModels = (List) movieIdMap.get(movieId);
                if (null == episodeDownModels) {
                    episodeDownModels = new ArrayList<>();
                    movieIdMap.put(movieId, episodeDownModels);
                    mids.add(movieId);
                }
                episodeDownModels.add(data);

            }

            for (int j = 0; j < mids.size(); j++) {
                String movieId = mids.get(j);
                // unique() expects at most one movie record per mid.
                CacheMovie movie = (CacheMovie) cacheMovieModelDao.queryBuilder().where(LocalCacheMovieModelDao.Properties.Mid.eq(movieId)).unique();
                if (movie == null) {
                    continue;
                }
                if (complete) {
                    // Finished episodes are sorted in EpisodeDownModel's natural order; unfinished
                    // ones keep the query's newest-first order.
                    Collections.sort((List) movieIdMap.get(mids.get(j)));
                }
                CacheMovieModel model = new CacheMovieModel(movie, (List) movieIdMap.get(mids.get(j)));
                cacheItems.add(model);
            }
        }
    }
}
