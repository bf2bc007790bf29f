/*
 * Backs a RecyclerView list of cached downloads in which every row is a CacheBaseInfo whose item
 * type picks both the layout and the bind method, and whose season rows can be expanded by
 * splicing their episode models into the same data list. Download rows show live progress read
 * from the okdownload task status. They can be redrawn on their own through refreshTaskStatus,
 * which finds the row through a task-key-to-position map filled while binding. Edit mode, the
 * selected flags and the expanded flags live on the data models, and partial updates go through
 * integer payloads. Every selection change is reported to an optional SelectionListener.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.download.ProgressBarUtil;
import com.belvoro.player.model.CacheBaseInfo;
import com.belvoro.player.model.CacheMovieModel;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.progressbar.RoundProgressBarWidthNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * RecyclerView Adapter 用于缓存页
 */
public class CacheListAdapter extends BaseRecyclerAdapter<CacheBaseInfo> {
    /**
     * Each TYPE_ value must match what CacheBaseInfo.getItemType returns, because getItemViewType
     * passes that value through unchanged and getItemLayout and bindData switch on it.
     */
    public static final int TYPE_SINGLE_TASK = 0;  //单个任务

    public static final int TYPE_TASK_CHILD = 1;  //多个任务中的某个

    public static final int TYPE_SEASON_GROUP = 2;  //分季任务

    public static final int TYPE_SEASON_CHILD = 3; //分季组头


    public static final int TYPE_MOVIE = 4; //电影主类型

    public static final int TYPE_MOVIE_EPISODE = 5; //电影分集类型


    //payload 类型 ///////////////////////

    //编辑模式实时状态
    public static final int PAYLOAD_EDIT_MODE = 1;
    //勾选
    public static final int PAYLOAD_CHECKED = 2;
    //缓存状态
    public static final int PAYLOAD_STATUS = 3;


    /**
     * This maps a download task key to the adapter position where that task was last bound, so
     * that refreshTaskStatus can redraw just that row. Entries are added during binding or when
     * refreshTaskStatus relocates a row, and are only cleared on detach. After an insert or
     * remove, a position can point at a different row.
     */
    private ArrayMap<String, Integer> positionByTaskKey = new ArrayMap<>();

    /**
     * Read by every bind method and by the edit-mode payload to show or hide the check button and
     * shadow; changed only through setEditMode.
     */
    private boolean editMode = false;

    /**
     * Captured in onAttachedToRecyclerView only when the list uses a LinearLayoutManager; while it
     * is null, setEditMode treats every row as visible.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Obtained once, when the adapter is created, from the DatabaseManager singleton;
     * bindTaskProgress uses it only when the downloader reports UNKNOWN for a task.
     */
    private LocalEpisodeDownModelDao localEpisodeDao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();

    /**
     * Optional; it is called after toggleItemSelected, selectAll and cancelSelection, but not
     * after setEditMode, even though that also clears the selection.
     */
    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Carries no arguments, so a listener has to query countSelected or isAllSelected itself to
     * learn the new state.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    public CacheListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        LogUtils.d("onDetachedFromRecyclerView", positionByTaskKey.size());
        positionByTaskKey.clear();
        LogUtils.d("onDetachedFromRecyclerView", positionByTaskKey.size());
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtils.d(holder);
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case TYPE_SINGLE_TASK:
            case TYPE_TASK_CHILD:
                return R.layout.item_home_cache_task;
            case TYPE_SEASON_CHILD:
            case TYPE_SEASON_GROUP:
                return R.layout.item_home_cache_season;
            case TYPE_MOVIE_EPISODE:
            case TYPE_MOVIE:
                return R.layout.item_home_cache_movie_item;
        }
        return 0;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SINGLE_TASK: {
                //单类型
                bindSingleTask(holder, position);
                break;
            }

            case TYPE_TASK_CHILD: {
                //任务常规子类型
                bindEpisode(holder, position);
                break;
            }

            case TYPE_SEASON_GROUP: {
                bindSeasonSummary(holder, position);
            }
            break;

            case TYPE_SEASON_CHILD: {
                //分季组头
                bindSeasonHeader(holder, position);
                break;
            }

            case TYPE_MOVIE: {
                //电影类型
                bindMovieCard(holder, position);
            }
            break;

            case TYPE_MOVIE_EPISODE: {
                bindDownloadEpisode(holder, position);
            }
            break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            LogUtils.d(payloads, position);

            // The TreeSet removes duplicate payloads that RecyclerView merged and sorts them, so
            // EDIT_MODE (1) is handled before CHECKED (2). EDIT_MODE clears the check button, and
            // a CHECKED payload in the same batch then restores it from the model.
            List<Integer> integerList = new ArrayList<Integer>(new TreeSet(payloads));
            for (int i = 0; i < integerList.size(); i++) {
                //有效载荷更新
                switch (integerList.get(i)) {
                    // Redraws only the check button from the model's selected flag and leaves the
                    // rest of the row as it is.
                    case PAYLOAD_CHECKED: {
                        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
                        rb_check.setChecked(data.get(position).isSelected());
                    }
                    break;
                    // Shows or hides the check button and shadow to match editMode; this is the
                    // cheap path setEditMode uses for rows on screen.
                    case PAYLOAD_EDIT_MODE: {
                        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
                        View view_shadow = holder.findViewCached(R.id.view_shadow);
                        if (editMode) {
                            rb_check.setVisibility(View.VISIBLE);
                            view_shadow.setVisibility(View.VISIBLE);
                        } else {
                            rb_check.setVisibility(View.GONE);
                            view_shadow.setVisibility(View.GONE);
                        }
                        // Unchecked here because setEditMode clears every selected flag before it
                        // sends this payload.
                        rb_check.setChecked(false);
                    }
                    break;
                    // Only download rows have progress views; other item types ignore a status
                    // payload.
                    case PAYLOAD_STATUS: {
                        int itemType = data.get(position).getItemType();
                        if (itemType == CacheListAdapter.TYPE_TASK_CHILD) {
                            bindTaskProgress(holder, (CacheMovieModel.EpisodeDownModel) data.get(position));
                        } else if (itemType == CacheListAdapter.TYPE_SINGLE_TASK) {
                            CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(position);
                            // A single task row shows the progress of its first episode, matching
                            // the key bindSingleTask registered for it.
                            bindTaskProgress(holder, cacheMovieModel.getEpisodesList().get(0));
                        }
                    }
                    break;
                }
            }

        }
    }

    /**
     * 分季头部
     */
    private void bindSeasonHeader(BaseViewHolder holder, int position) {
        // Season header row: the status line pairs the announced episode count with the number of
        // cached episodes, e.g. getEpisodes() 24 with 10 entries in the episode list gives
        // "共24集/已缓存10集".
        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
        ImageView img_cover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txt_task_status = (TextView) holder.findViewCached(R.id.txt_task_status);
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        ImageView img_expand = (ImageView) holder.findViewCached(R.id.img_expand);
        View view_shadow = holder.findViewCached(R.id.view_shadow);
        CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(position);

        if (editMode) {
            rb_check.setVisibility(View.VISIBLE);
            view_shadow.setVisibility(View.VISIBLE);
        } else {
            rb_check.setVisibility(View.GONE);
            view_shadow.setVisibility(View.GONE);
        }

        rb_check.setChecked(cacheMovieModel.isSelected());

        ImageLoader.displayRounded(cacheMovieModel.getHcover(), img_cover, context, 4);
        txt_name.setText(cacheMovieModel.getName());
        txt_task_status.setText(String.format(Locale.getDefault(), "共%1$d集/已缓存%2$d集",
                cacheMovieModel.getEpisodes(), cacheMovieModel.getEpisodesList().size()));

        // The arrow points up (180 degrees) while the season's episodes are spliced into the list,
        // and down otherwise.
        img_expand.setRotation(cacheMovieModel.isExpanded() ? 180 : 0);

        // A new listener is built on each bind with this adapter and the holder, so it always
        // refers to the holder's current row.
        img_expand.setOnClickListener(new SeasonHeaderExpandListener(this, holder));

    }

    /**
     * 分季汇总
     */
    private void bindSeasonSummary(BaseViewHolder holder, int position) {
        // Season summary row: same layout and edit-mode handling as the header, but the status
        // line shows only how many episodes are cached, e.g. 10 entries give "10集".
        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
        ImageView img_cover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txt_task_status = (TextView) holder.findViewCached(R.id.txt_task_status);
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        ImageView img_expand = (ImageView) holder.findViewCached(R.id.img_expand);
        View view_shadow = holder.findViewCached(R.id.view_shadow);
        CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(position);

        if (editMode) {
            rb_check.setVisibility(View.VISIBLE);
            view_shadow.setVisibility(View.VISIBLE);
        } else {
            rb_check.setVisibility(View.GONE);
            view_shadow.setVisibility(View.GONE);
        }

        rb_check.setChecked(cacheMovieModel.isSelected());

        ImageLoader.displayRounded(cacheMovieModel.getHcover(), img_cover, context, 4);
        txt_name.setText(cacheMovieModel.getName());
        txt_task_status.setText(cacheMovieModel.getEpisodesList().size() + "集");

        img_expand.setRotation(cacheMovieModel.isExpanded() ? 180 : 0);

        img_expand.setOnClickListener(new SeasonSummaryExpandListener(this, holder));
    }

    /**
     * Binds an episode of a movie group with its length and watch state; unlike bindEpisode it
     * registers no task key and shows no download progress, so refreshTaskStatus never targets
     * these rows.
     */
    private void bindDownloadEpisode(BaseViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_1A1A1A));
        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
        ImageView img_cover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txt_task_status = (TextView) holder.findViewCached(R.id.txt_task_status);
        TextView txt_watch_record = (TextView) holder.findViewCached(R.id.txt_watch_record);
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        View view_shadow = holder.findViewCached(R.id.view_shadow);
        CacheMovieModel.EpisodeDownModel episodeDownModel = (CacheMovieModel.EpisodeDownModel) data.get(position);

        if (editMode) {
            rb_check.setVisibility(View.VISIBLE);
            view_shadow.setVisibility(View.VISIBLE);
        } else {
            rb_check.setVisibility(View.GONE);
            view_shadow.setVisibility(View.GONE);
        }

        rb_check.setChecked(episodeDownModel.isSelected());

        ImageLoader.displayRounded(episodeDownModel.getHcover(), img_cover, context, 4);
        txt_name.setText(String.format(Locale.getDefault(), "第%d集", episodeDownModel.getEpisode()));

        if (episodeDownModel.getDuration() != null) {
            txt_task_status.setText(NumberUtils.formatDuration("" + episodeDownModel.getDuration()));
        } else {
            txt_task_status.setText("");
        }

        // With both values present, the remaining time is the absolute gap between length and
        // position, e.g. duration 3600 and position 1200 give formatDuration("2400"); a missing
        // value shows "未观看".
        if (episodeDownModel.getCurrentPosition() != null && episodeDownModel.getDuration() != null) {
            if (WatchRecordAdapter.isWatchFinished(0, episodeDownModel.getCurrentPosition(), episodeDownModel.getDuration())) {
                txt_watch_record.setText("已看完");
            } else {
                txt_watch_record.setText("观看剩余：" + NumberUtils.formatDuration("" + Math.abs(episodeDownModel.getDuration() - episodeDownModel.getCurrentPosition())));
            }
        } else {
            txt_watch_record.setText("未观看");
        }

    }

    /**
     * Binds an episode of a multi-task group and registers its task URL as the key that
     * refreshTaskStatus and taskKeyAt use for this row.
     */
    private void bindEpisode(BaseViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_1A1A1A));
        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
        ImageView img_cover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        View view_shadow = holder.findViewCached(R.id.view_shadow);


        CacheMovieModel.EpisodeDownModel episodeDownModel = (CacheMovieModel.EpisodeDownModel) data.get(position);

        // Overwrites any older position for the same URL, so the map always holds the latest row
        // that bound this task.
        positionByTaskKey.put(episodeDownModel.getDownloadTask().getUrl(), position);

        if (editMode) {
            rb_check.setVisibility(View.VISIBLE);
            view_shadow.setVisibility(View.VISIBLE);
        } else {
            rb_check.setVisibility(View.GONE);
            view_shadow.setVisibility(View.GONE);
        }

        rb_check.setChecked(episodeDownModel.isSelected());
        ImageLoader.displayRounded(episodeDownModel.getHcover(), img_cover, context, 4);
        txt_name.setText(String.format(Locale.getDefault(), "第%d集", episodeDownModel.getEpisode()));

        bindTaskProgress(holder, episodeDownModel);
    }


    /**
     * Binds a row that stands for one download; its progress and task key come from the first
     * episode in its list.
     */
    private void bindSingleTask(BaseViewHolder holder, int position) {
        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
        ImageView img_cover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        View view_shadow = holder.findViewCached(R.id.view_shadow);

        CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(position);

        // With an empty episode list the row gets no key, so refreshTaskStatus cannot find it.
        if (ListUtils.isNotEmpty(cacheMovieModel.getEpisodesList())) {
            positionByTaskKey.put(cacheMovieModel.getEpisodesList().get(0).getDownloadTask().getUrl(), position);
        }

        if (editMode) {
            rb_check.setVisibility(View.VISIBLE);
            view_shadow.setVisibility(View.VISIBLE);
        } else {
            rb_check.setVisibility(View.GONE);
            view_shadow.setVisibility(View.GONE);
        }

        rb_check.setChecked(cacheMovieModel.isSelected());

        // A typeid of 2 switches the cover and title to the first episode, e.g. name "Show" and
        // episode 3 give "Show第3集"; otherwise the movie's own cover and name are used.
        boolean isMutiEpisode = 2 == cacheMovieModel.getTypeid();
        if (isMutiEpisode && ListUtils.isNotEmpty(cacheMovieModel.getEpisodesList())) {

            ImageLoader.displayRounded(cacheMovieModel.getEpisodesList().get(0).getHcover(), img_cover, context, 4);
            txt_name.setText(cacheMovieModel.getName() + String.format(Locale.getDefault(), "第%d集", cacheMovieModel.getEpisodesList().get(0).getEpisode()));
        } else {
            ImageLoader.displayRounded(cacheMovieModel.getHcover(), img_cover, context, 4);
            txt_name.setText(cacheMovieModel.getName());
        }


        if (ListUtils.isNotEmpty(cacheMovieModel.getEpisodesList())) {
            CacheMovieModel.EpisodeDownModel episodeDownModel = cacheMovieModel.getEpisodesList().get(0);
            bindTaskProgress(holder, episodeDownModel);
        }

    }


    /**
     * Binds a movie card with the same title rule as bindSingleTask, plus length and watch state
     * taken from the first episode.
     */
    private void bindMovieCard(BaseViewHolder holder, int position) {
        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
        ImageView img_cover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txt_task_status = (TextView) holder.findViewCached(R.id.txt_task_status);
        TextView txt_watch_record = (TextView) holder.findViewCached(R.id.txt_watch_record);
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        View view_shadow = holder.findViewCached(R.id.view_shadow);
        CacheMovieModel movieModel = (CacheMovieModel) data.get(position);
        if (editMode) {
            rb_check.setVisibility(View.VISIBLE);
            view_shadow.setVisibility(View.VISIBLE);
        } else {
            rb_check.setVisibility(View.GONE);
            view_shadow.setVisibility(View.GONE);
        }

        rb_check.setChecked(movieModel.isSelected());

        boolean isMutiEpisode = 2 == movieModel.getTypeid();
        if (isMutiEpisode && ListUtils.isNotEmpty(movieModel.getEpisodesList())) {

            ImageLoader.displayRounded(movieModel.getEpisodesList().get(0).getHcover(), img_cover, context, 4);
            txt_name.setText(movieModel.getName() + String.format(Locale.getDefault(), "第%d集", movieModel.getEpisodesList().get(0).getEpisode()));
        } else {
            ImageLoader.displayRounded(movieModel.getHcover(), img_cover, context, 4);
            txt_name.setText(movieModel.getName());
        }

        // Relies on the episode list holding at least one entry, because the length and watch text
        // are read from its first element.
        CacheMovieModel.EpisodeDownModel episodeDownModel = movieModel.getEpisodesList().get(0);
        if (episodeDownModel.getDuration() != null) {
            txt_task_status.setText(NumberUtils.formatDuration("" + episodeDownModel.getDuration()));
        } else {
            txt_task_status.setText("");
        }


        if (episodeDownModel.getCurrentPosition() != null && episodeDownModel.getDuration() != null) {
            if (WatchRecordAdapter.isWatchFinished(0, episodeDownModel.getCurrentPosition(), episodeDownModel.getDuration())) {
                txt_watch_record.setText("已看完");
            } else {
                txt_watch_record.setText("观看剩余：" + NumberUtils.formatDuration("" + Math.abs(episodeDownModel.getDuration() - episodeDownModel.getCurrentPosition())));
            }
        } else {
            txt_watch_record.setText("未观看");
        }


    }


    /**
     * Partial redraw of one download row after its task changes, keyed by the task URL; the row is
     * redrawn with PAYLOAD_STATUS, which only touches the progress views.
     */
    public void refreshTaskStatus(String taskKey) {

        // An empty key can never match a stored URL, so it returns early.
        if (TextUtils.isEmpty(taskKey))
            return;

        // A key that was never bound gives null here and no redraw; only a stale stored position
        // triggers the search below.
        Integer integer = positionByTaskKey.get(taskKey);

        // The stored value can be stale after an insert or remove, so it is checked against the
        // row's task key and, when it no longer matches, the row is looked up again.
        if (integer != null && (integer < 0 || integer >= getItemCount() || !taskKey.equals(taskKeyAt(integer)))) {
            integer = null;
            for (int i = 0; i < getItemCount(); i++) {
                if (taskKey.equals(taskKeyAt(i))) {
                    integer = i;
                    positionByTaskKey.put(taskKey, i);
                    break;
                }
            }
        }
        // For example, if a task was bound at 5 and three episodes were then inserted above it,
        // taskKeyAt(5) no longer matches; the scan finds the row at 8, stores 8, and row 8 is
        // redrawn.
        if (integer != null) {
            //局部刷新
            notifyItemChanged(integer.intValue(), Integer.valueOf(PAYLOAD_STATUS));
        }

    }


    /**
     * Gives the task key for the row at a position by the same rule the bind methods use to
     * register keys: the episode's own URL, or the first episode's URL for a single task row. Any
     * other row, or a missing task, gives null.
     */
    private String taskKeyAt(int position) {
        CacheBaseInfo item = data.get(position);
        CacheMovieModel.EpisodeDownModel episode = null;
        if (item.getItemType() == TYPE_TASK_CHILD) {
            episode = (CacheMovieModel.EpisodeDownModel) item;
        } else if (item.getItemType() == TYPE_SINGLE_TASK && ListUtils.isNotEmpty(((CacheMovieModel) item).getEpisodesList())) {
            episode = ((CacheMovieModel) item).getEpisodesList().get(0);
        }
        return episode == null || episode.getDownloadTask() == null ? null : episode.getDownloadTask().getUrl();
    }

    /**
     * Shared by the full binds and the status payload; it returns quietly when the task or any
     * progress view is missing, so it can be called for layouts without those views.
     */
    private void bindTaskProgress(BaseViewHolder holder, CacheMovieModel.EpisodeDownModel episodeDownModel) {
        if (holder == null || episodeDownModel == null || episodeDownModel.getDownloadTask() == null) {
            return;
        }

        TextView txt_progress = (TextView) holder.findViewCached(R.id.txt_progress);
        ProgressBar progressBar = (RoundProgressBarWidthNumber) holder.findViewCached(R.id.progressBar);
        ImageView img_task_status = (ImageView) holder.findViewCached(R.id.img_task_status);

        if (txt_progress == null || progressBar == null || img_task_status == null) {
            return;
        }

        // The status reported by okdownload for this task selects both the icon and how the
        // progress values are read.
        StatusUtil.Status status = StatusUtil.getStatus(episodeDownModel.getDownloadTask());

        switch (status) {
            // A finished task shows a full bar and the stored file size on both sides, e.g.
            // "12MB/12MB" when formatFileSize gives "12MB".
            case COMPLETED: {
                img_task_status.setImageResource(R.mipmap.series_states_play);

                progressBar.setProgress(progressBar.getMax());

                if (episodeDownModel.getFileSize() != null) {
                    String fileSize = FileUtil.formatFileSize(episodeDownModel.getFileSize());
                    txt_progress.setText(fileSize + "/" + fileSize);
                } else {
                    txt_progress.setText("");
                }

            }
            break;

            default: {
                // Icon choice for unfinished tasks: PENDING and RUNNING get the suspend icon,
                // while IDLE and any other status, UNKNOWN included, get the play icon.
                switch (status) {
                    case IDLE: {
                        img_task_status.setImageResource(R.mipmap.series_states_play);
                    }
                    break;
                    case PENDING: {
                        img_task_status.setImageResource(R.mipmap.series_states_suspend);
                    }
                    break;

                    case RUNNING: {
                        img_task_status.setImageResource(R.mipmap.series_states_suspend);
                    }
                    break;

                    default: {
                        img_task_status.setImageResource(R.mipmap.series_states_play);
                    }
                    break;
                }

                // With no task info in the downloader, the bar is reset and the local database
                // record for the same mid and vid may override the icon chosen above.
                if (status == StatusUtil.Status.UNKNOWN) {
                    progressBar.setProgress(0);
                    txt_progress.setText("0MB/0MB");

                    // 下载器中无任务信息时，按本地数据库记录的状态显示图标
                    LocalEpisodeDownModel localEpisodeDownModel = localEpisodeDao.queryBuilder().where(LocalEpisodeDownModelDao.Properties.Mid.eq(episodeDownModel.getMid()), LocalEpisodeDownModelDao.Properties.Vid.eq(episodeDownModel.getVid())).unique();
                    // tsStatus 0 or 1 gives the suspend icon and 3 or 4 the play icon; a missing
                    // record or any other value keeps the icon already set.
                    if (localEpisodeDownModel != null && localEpisodeDownModel.getTsStatus() != null) {
                        switch (localEpisodeDownModel.getTsStatus()) {
                            case 0:
                            case 1:
                                img_task_status.setImageResource(R.mipmap.series_states_suspend);
                                break;
                            case 3:
                            case 4:
                                img_task_status.setImageResource(R.mipmap.series_states_play);
                                break;
                        }
                    }

                } else {
                    // Progress comes from the task's breakpoint info, bytes done over total bytes,
                    // with the same values shown as formatted sizes; without info the bar and text
                    // are reset.
                    BreakpointInfo info = StatusUtil.getCurrentInfo(episodeDownModel.getDownloadTask());
                    if (info != null) {
                        ProgressBarUtil.initProgress(progressBar, info.getTotalOffset(), info.getTotalLength(), false);
                        txt_progress.setText(FileUtil.formatFileSize(info.getTotalOffset()) + "/" + FileUtil.formatFileSize(info.getTotalLength()));
                    } else {
                        progressBar.setProgress(0);
                        txt_progress.setText("");
                    }
                }
            }
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 设置编辑模式
     * 可见区域用 payload 局部刷新，其余区域整体刷新
     */
    public void setEditMode(boolean editModel) {
        this.editMode = editModel;

        // The selection is cleared first, so rows drawn by either the payload or a full rebind
        // below show no checks.
        clearSelection();

        // Without a layout manager the whole list counts as visible and gets only the payload
        // update.
        int firstVisiblePosition = 0;
        int lastVisiblePosition = getItemCount() - 1;
        if (linearLayoutManager != null) {

            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

            // Swaps the two values without a temporary variable, e.g. first 9 and last 5: temp 14,
            // last becomes 9, first becomes 5.
            if (firstVisiblePosition > lastVisiblePosition) {
                int temp = firstVisiblePosition + lastVisiblePosition;
                lastVisiblePosition = temp - lastVisiblePosition;
                firstVisiblePosition = temp - lastVisiblePosition;
            }

        }

        // Visible rows keep their views and only toggle the check button and shadow; e.g. 20 rows
        // with 5..9 visible send the payload to 5 rows.
        notifyItemRangeChanged(firstVisiblePosition, lastVisiblePosition - firstVisiblePosition + 1, PAYLOAD_EDIT_MODE);

        // Rows above the visible range get a full rebind, e.g. rows 0..4 when row 5 is the first
        // one visible.
        if (firstVisiblePosition > 0) {
            notifyItemRangeChanged(0, firstVisiblePosition);
        }

        // Rows below the visible range also get a full rebind, e.g. with 20 rows and row 9 last
        // visible, rows 10..19 (10 rows).
        if ((getItemCount() - 1) - lastVisiblePosition > 0) {
            notifyItemRangeChanged(lastVisiblePosition + 1, (getItemCount() - 1) - lastVisiblePosition);
        }


        LogUtils.d("setEditModel", firstVisiblePosition, lastVisiblePosition, ((getItemCount() - 1) - lastVisiblePosition));

    }

    /**
     * Resets the selected flag on every row, and on every episode nested in season rows, including
     * the episodes of collapsed seasons; it sends no notification, so callers must redraw.
     */
    private void clearSelection() {
        int total = getItemCount();
        for (int i = 0; i < total; i++) {
            data.get(i).setSelected(false);

            int itemType = data.get(i).getItemType();
            if (itemType == CacheListAdapter.TYPE_SEASON_CHILD || itemType == CacheListAdapter.TYPE_SEASON_GROUP) {
                CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(i);
                for (CacheMovieModel.EpisodeDownModel episodeDownModel : cacheMovieModel.getEpisodesList()) {
                    episodeDownModel.setSelected(false);
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    /**
     * Flips the season at the holder's current position, turning its arrow at once instead of
     * waiting for a rebind. The model must be a CacheMovieModel, because it is cast before its
     * flag is read.
     */
    public void toggleExpand(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        View expandIndicator = holder.findViewCached(R.id.img_expand);

        if (((CacheMovieModel) data.get(position)).isExpanded()) {
            //收起
            expandIndicator.setRotation(0);
            collapseMovie(position);
        } else {
            //展开
            expandIndicator.setRotation(180);
            expandMovie(position);
        }

    }

    /**
     * 展开分季下的分集
     */
    private int expandMovie(@IntRange(from = 0) int position) {
        if (!(data.get(position) instanceof CacheMovieModel))
            return 0;

        CacheMovieModel movieModel = (CacheMovieModel) data.get(position);

        // An empty season is only marked expanded, and no rows are inserted.
        if (ListUtils.isEmpty(movieModel.getEpisodesList())) {
            //无需展开
            movieModel.setExpanded(true);
            return 0;
        }

        int count = 0;

        // Splices the season's episode models right after its row, e.g. a season at 3 with 4
        // episodes fills rows 4..7 and returns 4; a season already expanded inserts nothing.
        if (!movieModel.isExpanded()) {
            //未展开时,进行展开
            List<CacheMovieModel.EpisodeDownModel> subList = movieModel.getEpisodesList();
            count = subList.size();
            data.addAll(position + 1, subList);
            movieModel.setExpanded(true);
        }

        // Sent even when nothing was inserted; with a count of 0 the notice covers no rows.
        notifyItemRangeInserted(position + 1, count);

        return count;
    }

    /**
     * 收起分季下的分集
     */
    private int collapseMovie(@IntRange(from = 0) int position) {

        // Reverses expandMovie by taking the season's episode models back out of the data list and
        // returns how many rows were removed.
        if (!(data.get(position) instanceof CacheMovieModel))
            return 0;

        int count = 0;

        CacheMovieModel movieModel = (CacheMovieModel) data.get(position);

        if (ListUtils.isEmpty(movieModel.getEpisodesList())) {
            //无需收起
            movieModel.setExpanded(false);
            return 0;
        }

        // Only an expanded season has rows to remove; the flag is cleared and the removal notice
        // is sent in either case.
        if (movieModel.isExpanded()) {
            //展开时折叠
            List<CacheMovieModel.EpisodeDownModel> subList = movieModel.getEpisodesList();
            // Removes from the last episode backward, so earlier removals never shift the rows
            // still to be removed after the head.
            for (int i = subList.size() - 1; i >= 0; i--) {
                int index = data.indexOf(subList.get(i));
                if (index >= 0) {
                    if (index < position) {
                        //找到的位置在组头之前时，按组头后的相对位置移除
                        index = position + i + 1;
                        if (index >= data.size()) {
                            continue;
                        }
                    }
                    data.remove(index);
                    count++;
                }
            }
        }

        // The removal notice assumes the removed rows were the ones directly after the head, e.g.
        // count 4 with the head at 3 covers rows 4..7.
        movieModel.setExpanded(false);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }


    /**
     * 切换条目选中状态
     *
     * @return true:支持编辑 false:不支持
     */
    public boolean toggleItemSelected(RecyclerView.ViewHolder holder, int position) {

        boolean result = false;

        // Outside edit mode nothing changes and false tells the caller the tap was not used for
        // selection.
        if (editMode) {
            boolean toSelect = !data.get(position).isSelected(); //要非的值

            data.get(position).setSelected(toSelect); //切换状态
            notifyItemChanged(position, Integer.valueOf(PAYLOAD_CHECKED));

            int itemType = data.get(position).getItemType();

            // For an episode row, the group row above it is found and its check is kept in step
            // with its episodes.
            if (itemType == CacheListAdapter.TYPE_TASK_CHILD || itemType == CacheListAdapter.TYPE_MOVIE_EPISODE) {

                int groupPosition = position;

                // Walks up past sibling episode rows to the first row of another type, e.g. with
                // the group at 3 and episodes at 4..6, a tap on 6 stops at 3.
                while (groupPosition >= 0) {
                    int tempType = data.get(groupPosition).getItemType();
                    if (tempType == CacheListAdapter.TYPE_TASK_CHILD || tempType == CacheListAdapter.TYPE_MOVIE_EPISODE) {
                        groupPosition--;
                    } else {
                        break;
                    }
                }

                // Selecting can complete the group only when every episode in the group's own list
                // is selected; deselecting never can.
                boolean allSelect = true;
                if (toSelect) {
                    CacheMovieModel summaryModel = (CacheMovieModel) data.get(groupPosition);
                    for (int i = 0; i < summaryModel.getEpisodesList().size(); i++) {
                        if (!summaryModel.getEpisodesList().get(i).isSelected()) {
                            allSelect = false;
                            break;
                        }
                    }
                } else {
                    allSelect = false;
                }

                //取消选中分集时 汇总也一起取消
                if (!toSelect) {
                    data.get(groupPosition).setSelected(false);
                    notifyItemChanged(groupPosition, Integer.valueOf(PAYLOAD_CHECKED));
                } else if (allSelect) {
                    //全选分集后 汇总自动选中
                    data.get(groupPosition).setSelected(true);
                    notifyItemChanged(groupPosition, Integer.valueOf(PAYLOAD_CHECKED));
                }

            } else if (itemType == CacheListAdapter.TYPE_SEASON_GROUP || itemType == CacheListAdapter.TYPE_SEASON_CHILD) {

                // Tapping a group applies the same flag to all of its episodes, whether they are
                // shown or not.
                CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(position);
                //点击汇总时 汇总与分集对应的选中也要改变
                for (int i = 0; i < cacheMovieModel.getEpisodesList().size(); i++) {
                    cacheMovieModel.getEpisodesList().get(i).setSelected(toSelect);
                }

                int start = position + 1;
                int count = cacheMovieModel.getEpisodesList().size();

                // Redraws the rows after the group for as many episodes as it holds; when the
                // group is collapsed those rows belong to other items and just redraw from their
                // own flags.
                notifyItemRangeChanged(start, count, PAYLOAD_CHECKED);
            }

            // Reached for every selection change made in edit mode, after the flags and
            // notifications are done.
            if (selectionListener != null) {
                selectionListener.onSelectionChanged();
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 全部选中
     */
    public void selectAll() {
        // Marks every row and every episode nested in a season row as selected, so collapsed
        // episodes count as selected too. It works whether or not edit mode is on.
        int total = getItemCount();
        for (int i = 0; i < total; i++) {
            data.get(i).setSelected(true);

            int itemType = data.get(i).getItemType();
            if (itemType == CacheListAdapter.TYPE_SEASON_CHILD || itemType == CacheListAdapter.TYPE_SEASON_GROUP) {
                CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(i);
                for (CacheMovieModel.EpisodeDownModel episodeDownModel : cacheMovieModel.getEpisodesList()) {
                    episodeDownModel.setSelected(true);
                }
            }
        }

        // One CHECKED payload for the whole list redraws only the check buttons.
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_CHECKED);

        // 通知选择变化
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * Counts selected items without counting anything twice. A collapsed season counts its
     * selected episodes and not its own flag. An expanded season counts nothing, because its
     * episodes are rows of their own. Every other row counts its own flag, e.g. a collapsed season
     * with 3 of 5 episodes selected plus 2 selected single rows gives 5.
     */
    public int countSelected() {
        int total = getItemCount();
        int count = 0;
        for (int i = 0; i < total; i++) {
            int itemType = data.get(i).getItemType();
            if (itemType == CacheListAdapter.TYPE_SEASON_CHILD || itemType == CacheListAdapter.TYPE_SEASON_GROUP) {
                CacheMovieModel cacheMovieModel = (CacheMovieModel) data.get(i);
                // 只有收起状态(不可见)时，分集选中才在此计数
                if (!cacheMovieModel.isExpanded()) {
                    for (CacheMovieModel.EpisodeDownModel episodeDownModel : cacheMovieModel.getEpisodesList()) {
                        if (episodeDownModel.isSelected()) {
                            count++;
                        }
                    }
                }
            } else {
                if (data.get(i).isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 全部取消选中
     */
    public void cancelSelection() {
        // Same reset as the one setEditMode uses, followed by a redraw of the checks and a
        // listener call.
        clearSelection();
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_CHECKED);

        // 通知选择变化
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * 判断是否全部选中
     */
    public boolean isAllSelected() {
        // An empty list is never all selected.
        int total = getItemCount();
        if (total <= 0) {
            return false;
        }

        // Checks only the rows' own flags; episodes of collapsed seasons are judged through their
        // season row's flag.
        for (int i = 0; i < total; i++) {
            if (!data.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            this.linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
    }


    /**
     * Carries expansion over to a fresh item list before it replaces the current data. For each
     * expanded season in the current list, the new season with the same item type and mid is
     * marked expanded and its episodes are spliced into toAddItems right after it. The caller's
     * list is changed in place.
     */
    public void restoreExpandedItems(List<CacheBaseInfo> toAddItems) {
        if (ListUtils.isNotEmpty(toAddItems) && ListUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                int itemType = data.get(i).getItemType();
                // Only season rows can be expanded, so other rows are skipped.
                if ((itemType == CacheListAdapter.TYPE_SEASON_CHILD || itemType == CacheListAdapter.TYPE_SEASON_GROUP)) {
                    if (((CacheMovieModel) data.get(i)).isExpanded()) {
                        for (int j = 0; j < toAddItems.size(); j++) {
                            // A match needs the same item type as well as the same mid, so a
                            // season header and a summary row for the same mid are matched
                            // separately.
                            if (itemType == toAddItems.get(j).getItemType() && ((CacheMovieModel) data.get(i)).getMid().equals(((CacheMovieModel) toAddItems.get(j)).getMid())) {
                                CacheMovieModel cacheMovieModel = (CacheMovieModel) toAddItems.get(j);
                                cacheMovieModel.setExpanded(true);
                                // After this insert the loop stops, so the newly added episode
                                // models are never scanned as candidates.
                                toAddItems.addAll(j + 1, cacheMovieModel.getEpisodesList());
                                break;
                            }
                        }
                    }

                }
            }
        }
    }
}
