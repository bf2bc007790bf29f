/*
 * Handles a tap on a cached-task row. In edit mode it toggles the row's selection and radio
 * button. Otherwise it cancels a pending or running download, or enqueues an idle or unknown one,
 * and sets the status label right away instead of waiting for a rebind.
 */
package com.belvoro.player.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.liulishuo.okdownload.StatusUtil;
import com.belvoro.player.R;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.model.CacheTaskInfoModel;

class CacheTaskClickListener implements View.OnClickListener {

    final CacheTaskAdapter                           owner;
    final BaseRecyclerAdapter.BaseViewHolder holder;
    final CacheTaskInfoModel                         taskInfo;

    CacheTaskClickListener(CacheTaskAdapter owner, BaseRecyclerAdapter.BaseViewHolder holder, CacheTaskInfoModel taskInfo) {
        this.owner = owner;
        this.holder = holder;
        this.taskInfo = taskInfo;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder at click time, so it matches the row even if rows
        // moved after binding.
        int position = holder.getAdapterPosition();
        if (owner.editMode) {
            // Positions never stored read as false.
            boolean isChecked = owner.selection.get(position);
            owner.selection.put(position, !isChecked);
            RadioButton rb = v.findViewById(R.id.rb_check);
            rb.setChecked(!isChecked);
            if (owner.listener != null) {
                owner.listener.onChanged();
            }
        } else {
            // 非编辑模式
            switch (StatusUtil.getStatus(taskInfo.getDownloadTask())){
                // 待开始或进行中的task
                case PENDING:
                case RUNNING:
                    // 取消任务
                    taskInfo.getDownloadTask().cancel();
                    TextView taskStatusTextView1 = v.findViewById(R.id.txt_task_status);
                    taskStatusTextView1.setText(R.string.state_idle);
                    break;
                // 暂停中或未知的task
                case IDLE:
                case UNKNOWN:
                    // 开始下载
                    DownloadManager.getInstance().getDownloadContext().attachAndEnqueueIfNotRun(taskInfo.getDownloadTask(), owner.downloadListener);
                    TextView taskStatusTextView2 = v.findViewById(R.id.txt_task_status);
                    taskStatusTextView2.setText(R.string.state_running);
                    break;
                // A COMPLETED task falls here: tapping a finished task changes nothing, but
                // onItemClicked is still called.
                default:
                    break;
            }
            if (owner.listener != null) {
                owner.listener.onItemClicked();
            }
        }
    }
}
