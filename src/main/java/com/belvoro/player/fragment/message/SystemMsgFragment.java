/*
 * Shows system messages as one unpaged list with a clear-all action in the title bar. loadMessages
 * sends the request, and SystemMsgCallback shows loading and then passes the list to
 * renderMessages. renderMessages replaces the adapter data and switches between content and empty
 * state. Clearing goes through a confirm dialog, markAllRead and SystemMarkReadCallback, which
 * reloads the list.
 */
package com.belvoro.player.fragment.message;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.NotificationAdapter;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.SystemMsgModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.List;

public class SystemMsgFragment extends BaseFragment2 {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private NotificationAdapter adapter;
    /**
     * Wraps the RecyclerView itself; it is assigned in initListeners and the callbacks use it for
     * the loading, empty and error states.
     */
    LoadManager loadManager;

    private View.OnClickListener clearClickListener;

    @Override
    protected void readArguments() {

    }

    private void refreshEmptyState() {
        // Hides the clear button and drops its listener when there is nothing to clear.
        if (adapter.getItemCount() <= 0) {
            loadManager.showEmpty();
            //设置 没有右侧按钮
            titleView.setRightBtnImg(false);
            titleView.rightBtn.setOnClickListener(null);
        } else {
            //设置 右侧按钮
            titleView.setRightBtn(R.mipmap.icon_clear, clearClickListener);
            loadManager.showContent();
        }
    }

    final void loadMessages() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("cate", 2);
        // The callback gets false for the base loading flag and true for error toasts; its own
        // onRequestStart shows the load manager's loading view.
        ApiServices.getPrivateApi().getMessageCenter(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SystemMsgCallback(this, this, false, true));
    }

    final void markAllRead() {
        RequestModel requestModel = new RequestModel();
        ApiServices.getPrivateApi().deleteUserMessage(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SystemMarkReadCallback(this, this));
    }

    @Override
    protected void initData() {
        // 10dp spacing through the constructor form, not the builder form that the recommended
        // list uses.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(context, 10.0F)));
        adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);
        loadMessages();
    }

    @Override
    public void initListeners() {
        loadManager = LoadManager.wrap(recyclerView, new SystemEmptyCallback(this));
        clearClickListener = new SystemClearClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_system_msg;
    }

    public void showClearDialog() {
        new CommonDialogBuilder(context).setTitle("").setMessage("确定要清空所有消息吗？").setCancelListener((DialogInterface.OnClickListener) null).setConfirmListener(new SystemClearConfirmListener(this)).show();
    }

    void renderMessages(List<SystemMsgModel> data) {
        // setData replaces the whole list, so a reload after clearing shows only what the server
        // returns.
        adapter.setData(data);
        refreshEmptyState();
    }
}
