/*
 * Shows recommended messages as a paged list with pull-to-refresh, load-more and a clear-all
 * action in the title bar. Every request goes through loadPage, and RecommendPageCallback updates
 * pageInfo and the refresh layout before it calls renderPage. renderPage clears the list on page
 * one, appends the rows and switches between content and empty state. Clearing runs through a
 * confirm dialog, markAllRead and RecommendMarkReadCallback, which refreshes from page one. The
 * callbacks use loadManager and clearClickListener, which are only created in initListeners.
 */
package com.belvoro.player.fragment.message;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.RecommendMsgAdapter;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RecommendMsgModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.CommonDialogBuilder;
import com.belvoro.player.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhangyf.loadmanagerlib.LoadManager;

public class RecommendMsgFragment extends BaseFragment2 implements OnRefreshLoadMoreListener {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    RecommendMsgAdapter adapter;
    LoadManager loadManager;

    private View.OnClickListener clearClickListener;
    /**
     * Holds the current page and the paging info from the last response; onRefresh resets it and
     * onLoadMore advances it before a request goes out.
     */
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    protected void readArguments() {

    }

    private void refreshEmptyState() {
        // With no rows, the clear button is hidden and its listener removed, so clearing can't be
        // started on an empty list.
        if (adapter.getItemCount() <= 0) {
            loadManager.showEmpty();
            titleView.setRightBtnImg(false);
            titleView.rightBtn.setOnClickListener(null);
        } else {
            //设置 右侧按钮
            titleView.setRightBtn(R.mipmap.icon_clear, clearClickListener);
            loadManager.showContent();
        }
    }

    final void markAllRead() {
        RequestModel model = new RequestModel();
        // The recommended list sends API version 2 with its delete request, while the system list
        // sets none.
        model.setApiVersion(2);
        ApiServices.getPrivateApi().deleteUserMessage(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RecommendMarkReadCallback(this, this));
    }

    private void loadPage(int page) {
        // Captured at request time, so the callback shows the full loading state only if the list
        // was empty when the page was asked for.
        boolean hasExistingItems = adapter.getItemCount() > 0;
        RequestModel params = new RequestModel();
        params.put("cate", 3);
        params.put("page", page);
        ApiServices.getPrivateApi().getRecommendMessages(params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RecommendPageCallback(this, this, hasExistingItems));
    }

    @Override
    protected void initData() {
        UserEntity loginUser = DatabaseManager.getLastLoginUser();
        if (loginUser != null) {
            // Stores the current time under the user's uid in the messageOpenRecord preferences;
            // this is skipped when no user has logged in.
            new PreferenceStore().withName("messageOpenRecord").put(loginUser.getUid(), TimeUtils.getNowMills());
        }
        // Opening the screen resets the unread notice (recommended) count before anything has loaded.
        AppConfig.getInstance().unreadNotice = 0;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setVerticalSpacing(DensityUtils.dp2px(context, 10.0F)).setIncludeEdge(true));
        adapter = new RecommendMsgAdapter(this);
        recyclerView.setAdapter(adapter);
        loadPage(pageInfo.getCur());
    }

    @Override
    public void initListeners() {
        loadManager = LoadManager.wrap(refreshLayout, new RecommendEmptyCallback(this));
        recyclerView.addOnItemTouchListener(new RecommendItemClickListener(this));
        clearClickListener = new RecommendClearClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_message_center;
    }

    public void showClearDialog() {
        new CommonDialogBuilder(context).setTitle("").setMessage("确定要清空所有消息吗？").setCancelListener((DialogInterface.OnClickListener) null).setConfirmListener(new RecommendClearConfirmListener(this)).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request means renderPage sees page 1 and clears the old rows when
        // the response arrives.
        pageInfo.resetPage();
        loadPage(pageInfo.getCur());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When increment reports no further page, the load-more gesture is closed here and no
        // request is sent.
        if (!pageInfo.increment()) {
            this.refreshLayout.finishLoadMore();
            showMessage("已全部加载");
        } else {
            loadPage(pageInfo.getCur());
        }
    }

    void renderPage(ListPageModel<RecommendMsgModel> data) {
        // Only the first page replaces the list; later pages append, so page 2's rows follow page
        // 1's.
        if (pageInfo.getCur() == 1) {
            adapter.clear();
        }
        adapter.addData(data.getList());
        refreshEmptyState();
    }
}
