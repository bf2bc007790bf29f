/*
 * Shows cached-episode download tasks in a RecyclerView, with a normal mode where rows show live
 * download status and an edit mode where rows can be selected and removed. Each row binds its
 * name, cover and status from a CacheTaskInfoModel. Status comes from OkDownload's StatusUtil, and
 * falls back to a database row when OkDownload reports UNKNOWN. A URL-to-position map filled
 * during binding lets refreshItem update one row from a download callback: it redraws the attached
 * holder directly when the row is visible and notifies the off-screen ranges. Selection is a
 * SparseBooleanArray keyed by list position, shared with the click and long-click listeners, which
 * flip it and call back to the host through CacheTaskCallback.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.download.ProgressBarUtil;
import com.belvoro.player.model.CacheTaskInfoModel;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.HashMap;
import java.util.Locale;

/**
 * 已下载列表的适配器
 */
public class CacheTaskAdapter extends BaseRecyclerAdapter<CacheTaskInfoModel> {

  /**
   * Used only by bindStatus, to look up the persisted episode row when OkDownload cannot report a
   * task's state.
   */
  private LocalEpisodeDownModelDao dao;

  // 普通模式or编辑模式
  boolean editMode;

  // 回调listener
  CacheTaskCallback listener;

  // 下载listener
  DownloadListener downloadListener;

  // 选中项
  SparseBooleanArray selection;

  /**
   * Stays null unless the attached RecyclerView uses a LinearLayoutManager; in that case
   * setEditMode and refreshItem treat every row from 0 to the last item as visible.
   */
  private LinearLayoutManager layoutManager;

  /**
   * Currently attached holders keyed by holder identity; only these rows are updated in place.
   */
  private SparseArray<BaseViewHolder> holders;

  // Map<downloadTask的id, dataList的position>，在回调中不一定一对一，所以使用这种映射来实现
  private HashMap<String, Integer> taskPositions;

  /**
   * Gets the DAO from the DatabaseManager singleton at construction, so the database session must
   * be ready before the adapter is created.
   */
  public CacheTaskAdapter(Context context) {
    super(context);
    dao = DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao();
    selection = new SparseBooleanArray();
    holders  = new SparseArray<>();
    taskPositions = new HashMap<>();
  }

  @Override
  public int getItemLayout(int viewType) {
    return R.layout.item_cache_task;
  }

  /** 设置下载任务的监听器 */
  public void setDownloadListener(DownloadListener listener) {
    downloadListener = listener;
  }

  /** 设置回调的监听器 */
  public void setListener(CacheTaskCallback listener) { this.listener = listener; }

  @Override
  public void onViewAttachedToWindow(@androidx.annotation.NonNull BaseViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // Keyed by holder identity; rows are matched by their current adapter position.
    holders.put(System.identityHashCode(holder), holder);
  }

  @Override
  public void onViewDetachedFromWindow(@androidx.annotation.NonNull BaseViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    // Removing on detach keeps holders limited to views currently in the window, which is all
    // findAttachedHolder searches.
    holders.delete(System.identityHashCode(holder));
  }

  @Override
  public void onAttachedToRecyclerView(@androidx.annotation.NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }
  }

  /**
   * 设置编辑模式
   */
  public void setEditMode(boolean edit) {
    editMode = edit;
    selection.clear();

    int l = getItemCount()-1;
    int f = 0;
    if (layoutManager != null) {
      f = layoutManager.findFirstVisibleItemPosition();
      l = layoutManager.findLastVisibleItemPosition();
      // Swaps f and l with arithmetic instead of a temporary: with f=7 and l=3 the steps give
      // f=10, l=7, f=3, so f ends as the smaller index.
      if (f > l) {
        f = f + l;
        l = f - l;
        f = f - l;
      }
    }

    for (int i = holders.size() - 1; i >= 0; i--) {
      BaseViewHolder holder = holders.valueAt(i);
      if (holder != null && holder.getAdapterPosition() >= f
          && holder.getAdapterPosition() <= l) {
        RadioButton rb = (RadioButton) holder.findViewCached(R.id.rb_check);
        View vShadow = holder.findViewCached(R.id.view_shadow);
        if (rb != null) {
          if (edit) {
            rb.setVisibility(View.VISIBLE);
          } else {
            rb.setVisibility(View.GONE);
          }
          rb.setChecked(false);
        }
        if (vShadow != null) {
          if (edit) {
            vShadow.setVisibility(View.VISIBLE);
          } else {
            vShadow.setVisibility(View.GONE);
          }
        }
      }
    }

    // Rows 0..f-1 lie above the window; for example f=5 rebinds positions 0 to 4 through bindData,
    // which reads the editMode set above.
    if (f > 0) {
      notifyItemRangeChanged(0, f);
    }
    // This is the count of rows below the window: with 20 items and l=9, 20-1-9=10 rows starting
    // at position 10 are rebound.
    if (getItemCount()-1-l > 0) {
      notifyItemRangeChanged(l + 1, getItemCount()-1-l);
    }

    if (listener != null) {
      listener.onChanged();
    }
  }

  @Override
  public void bindData(BaseViewHolder holder, int position) {
    // 选中按钮
    RadioButton rbCheck = (RadioButton) holder.findViewCached(R.id.rb_check);
    // 封面
    ImageView    cover        = (ImageView) holder.findViewCached(R.id.img_cover);
    // 状态
    TextView     taskStatus   = (TextView) holder.findViewCached(R.id.txt_task_status);
    // 进度
    TextView     progressView = (TextView) holder.findViewCached(R.id.txt_progress);
    // 名字
    TextView     nameView     = (TextView) holder.findViewCached(R.id.txt_name);
    ProgressBar  progressBar  = (ProgressBar) holder.findViewCached(R.id.progressBar);
    View vShadow = holder.findViewCached(R.id.view_shadow);

    CacheTaskInfoModel taskInfo = data.get(position);

    // The download URL is the key that refreshItem later receives; each rebind overwrites the
    // stored position, so the map holds the latest position at which that URL was bound.
    taskPositions.put(taskInfo.getDownloadTask().getUrl(), position);

    if (editMode) {
      rbCheck.setVisibility(View.VISIBLE);
      vShadow.setVisibility(View.VISIBLE);
    } else {
      rbCheck.setVisibility(View.GONE);
      vShadow.setVisibility(View.GONE);
    }
    // Selection is keyed by position, not by task, so the check state follows the row index.
    rbCheck.setChecked(selection.get(position, false));
    ImageLoader.displayRounded(taskInfo.getHcover(), cover, context, 4);
    // Type id 2 marks a serial, and the episode is appended as two digits; for example, episode 3
    // adds "03" to the name.
    boolean isSerial = 2 == taskInfo.getTypeid();
    if (isSerial) {
      nameView.setText(taskInfo.getName() + String.format(Locale.getDefault(), "%02d", taskInfo.getEpisode()));
    } else {
      nameView.setText(taskInfo.getName());
    }
    bindStatus(holder, taskInfo);
    // Fresh listeners capture this holder on every bind, so a click reads the row's current
    // adapter position rather than the bind-time one.
    holder.itemView.setOnClickListener(new CacheTaskClickListener(this, holder, taskInfo));
    holder.itemView.setOnLongClickListener(new CacheTaskLongClickListener(this, holder));
  }

  /**
   * 刷新下载过程中的任务状态
   */
  public void refreshItem(String id) {
    // Returns early when no position is known for the URL, or when the stored position lies
    // outside the current data, as can happen after rows are removed.
    Integer positionTmp = taskPositions.get(id);
    if (positionTmp == null) {
      return;
    }
    int position = positionTmp;
    if (position < 0 || position >= data.size()) {
      return;
    }
    int l = getItemCount()-1;
    int f = 0;
    if (layoutManager != null) { // 获取第一个和最后一个可见的item位置
      f = layoutManager.findFirstVisibleItemPosition();
      l = layoutManager.findLastVisibleItemPosition();
      if (f > l) {
        f = f + l;
        l = f - l;
        f = f - l;
      }
    }

    // Only an on-screen row is redrawn in place; findAttachedHolder may return null, which
    // bindStatus treats as a no-op.
    if (position >= f && position <= l) {
      // 只有列表中包含在View中并且显示了的位置，才可以刷新
      BaseViewHolder holder = findAttachedHolder(position);
      // Any exception while binding is printed to standard output and swallowed, so the off-screen
      // notifications below still run.
      try {
        bindStatus(holder, data.get(position));
      } catch (Exception e) {
        System.out.print(e.toString());
      }
    }

    // 刷新一下itemView之前的所有itemView
    if (f > 0) {
      notifyItemRangeChanged(0, f);
    }
    // 刷新一下itemView之后的所有itemView
    if (getItemCount()-1-l > 0) {
      notifyItemRangeChanged(l + 1, getItemCount()-1-l);
    }
  }

  /**
   * Scans the attached holders linearly for one at this adapter position, and returns null when
   * that row is not attached.
   */
  private BaseViewHolder findAttachedHolder(int position) {
    for (int i = 0; i < holders.size(); i++) {
      BaseViewHolder holder = holders.valueAt(i);
      if (holder != null && holder.getAdapterPosition() == position) {
        return holder;
      }
    }
    return null;
  }

  // 绑定下载状态
  private void bindStatus(BaseViewHolder holder, CacheTaskInfoModel taskModel) {
    // A null holder or model does nothing, which covers refreshItem when no attached holder is
    // found.
    if (holder == null || taskModel == null) {
      return;
    }
    TextView taskStatusTextView = (TextView) holder.findViewCached(R.id.txt_task_status); // 状态
    TextView progressTextView = (TextView) holder.findViewCached(R.id.txt_progress); // 进度
    ProgressBar progressBar = (ProgressBar) holder.findViewCached(R.id.progressBar); // 进度条
    // 根据不同状态设置不同的内容
    StatusUtil.Status status = StatusUtil.getStatus(taskModel.getDownloadTask());
    // A completed task shows a full bar and its stored file size as both the current and the total
    // size, or an empty text when no size is stored.
    if (status == StatusUtil.Status.COMPLETED) {
      taskStatusTextView.setText(R.string.state_COMPLETED);
      progressBar.setProgress(progressBar.getMax());
      if (taskModel.getFileSize() != null) {
        String curSize = FileUtil.formatFileSize(taskModel.getFileSize());
        progressTextView.setText(curSize + "/" + curSize);
      } else {
        progressTextView.setText("");
      }
    } else {
      switch (status) {
        case PENDING:
          taskStatusTextView.setText(R.string.state_pending); // 将状态置为等待中
          break;
        case RUNNING:
          taskStatusTextView.setText(R.string.state_running); // 将状态置为下载中
          break;
        case IDLE: // 空闲状态，可能中途暂停了
          taskStatusTextView.setText(R.string.state_idle);
          break;
        default: // 还未开始
          taskStatusTextView.setText("");
          break;
      }
      if (status == StatusUtil.Status.UNKNOWN) {
        // 这里可能两种情况，一种是未开始的任务，一种puase后无法从OKDownload中获取描述的任务
        // 后者 需要自己从数据库中取回来，看数据库中的任务是否为error，进行状态判断
        progressBar.setProgress(0);
        progressTextView.setText("");
        // Looks up the row by mid and vid with unique(). A tsStatus of 0 maps to pending, 1 to
        // running, and 3 or 4 to idle; any other value keeps the empty label set above.
        LocalEpisodeDownModel episodeDownModel = dao.queryBuilder()
            .where(
                LocalEpisodeDownModelDao.Properties.Mid.eq(taskModel.getMid())
                ,LocalEpisodeDownModelDao.Properties.Vid.eq(taskModel.getVid())
            )
            .unique();
        if (episodeDownModel == null || episodeDownModel.getTsStatus() == null) {
          return;
        }
        int state = episodeDownModel.getTsStatus();
        switch (state) {
          case 0:
            taskStatusTextView.setText(R.string.state_pending);
            break;
          case 1:
            taskStatusTextView.setText(R.string.state_running);
            break;
          case 3:
          case 4:
            taskStatusTextView.setText(R.string.state_idle);
            break;
          default:
            break;
        }
      } else {
        // 设置进度值
        BreakpointInfo appLastSample = StatusUtil.getCurrentInfo(taskModel.getDownloadTask());
        if (appLastSample != null) {
          // Progress comes from OkDownload's breakpoint info, as bytes written so far over the
          // total length, and is shown as current/total.
          ProgressBarUtil.initProgress(progressBar, appLastSample.getTotalOffset(), appLastSample.getTotalLength(), false);
          String curSize = FileUtil.formatFileSize(appLastSample.getTotalOffset());
          String totalSize = FileUtil.formatFileSize(appLastSample.getTotalLength());
          progressTextView.setText(curSize + "/" + totalSize);
        } else {
          progressBar.setProgress(0);
          progressTextView.setText("");
        }
      }
    }
  }

  /**
   * Walks from the last index down so that a removal does not shift the indexes still to be
   * checked; this method only removes entries from data and does not touch the downloads.
   */
  public void deleteSelected() {
    int length = getItemCount();
    for (int i = length - 1; i >= 0; i--) {
      if (selection.get(i, false)) {
        // Cleared before removal; later selections keep their old indexes, and the notify rebinds the
        // rows.
        selection.put(i, false);
        data.remove(i);
      }
    }
    notifyDataSetChanged();
    if (listener != null) {
      listener.onChanged();
    }
  }

  /**
   * 下载中的任务全部取消
   */
  public void cancelAll() {
    // Cancels only tasks that OkDownload reports as pending or running; the full notify then
    // rebinds every row's status.
    for (int i = 0; i < data.size(); i++) {
      if (StatusUtil.isSameTaskPendingOrRunning(data.get(i).getDownloadTask())) {
        data.get(i).getDownloadTask().cancel();
      }
    }
    notifyDataSetChanged();
  }

  /**
   * 下载中的task全部开始
   */
  public void startAll() {
    for (int i = 0; i < data.size(); i++) {
      if (!StatusUtil.isSameTaskPendingOrRunning(data.get(i).getDownloadTask())) {
        DownloadManager.getInstance().getDownloadContext().attachAndEnqueueIfNotRun(data.get(i).getDownloadTask(), downloadListener);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Marks each position from 0 to count-1 and notifies the host so it can update its selection
   * count.
   */
  public void selectAll() {
    int l = getItemCount();
    for (int i = 0; i < l; i++) {
      selection.put(i, true);
    }
    notifyDataSetChanged();
    if (listener != null) {
      listener.onChanged();
    }
  }

  public void deselectAll() {
    int l = getItemCount();
    for (int i = 0; i < l; i++) {
      selection.put(i, false);
    }
    notifyDataSetChanged();
    if (listener != null) {
      listener.onChanged();
    }
  }

  /**
   * Counts true entries only within the current item range, so keys beyond the end of the list are
   * ignored.
   */
  public int getSelectedCount() {
    int count = 0;
    for (int i = getItemCount() - 1; i >= 0; i--) {
      if (selection.get(i, false)) {
        count++;
      }
    }
    return count;
  }

  public SparseBooleanArray getSelection() {
    return selection;
  }

  /**
   * Rejects quickly when the selection holds fewer keys than there are items; otherwise it
   * compares the in-range true count, so 5 items with keys 0 to 4 all true gives true.
   */
  public boolean isAllSelected() {
    int length = getItemCount();
    if(selection.size() < length) {
      return false;
    }
    return getSelectedCount() == length;
  }

  /**
   * 是否全部在等待或下载中
   * @return 是否全部在等待或下载中
   */
  public boolean isAllPendingOrRunning() {
    for (int i = 0; i < data.size(); i++) {
      if (!StatusUtil.isSameTaskPendingOrRunning(data.get(i).getDownloadTask())) {
        return false;
      }
    }
    return true;
  }

  /**
   * Removes only the first item whose video resource matches; videoResource must be non-null,
   * because equals is called on it.
   */
  public void removeByVideoResource(String videoResource) {
    for (int i = 0; i < data.size(); i++) {
      if (videoResource.equals(data.get(i).getVideoResource())) {
        data.remove(i);
        break;
      }
    }
    notifyDataSetChanged();
  }

  /**
   * 结果回调接口
   */
  public interface CacheTaskCallback {

    void onChanged();

    void onLongPressed();

    void onItemClicked();
  }
}
