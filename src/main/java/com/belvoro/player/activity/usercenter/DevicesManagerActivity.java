/*
 * Lists the devices linked to the account and removes one through deleteDevice. initData reads the
 * token of the last logged-in user for the adapter and adds 10dp vertical spacing between rows. It
 * then loads the list through a DevicesListSubscriber. Removal works by list index: removeDevice
 * records the index in pendingPosition, and an OK result for request code 20 removes that position
 * again using the row's own token. initTitleBar creates the adapter listener and initData passes
 * it in, so initTitleBar must run first for the adapter to get a non-null listener.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.DeviceManagerAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.DeviceInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

public class DevicesManagerActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Stays null when no user has logged in.
     */
    String ownerToken;
    DeviceManagerAdapter deviceAdapter;

    /**
     * Starts at 0; onActivityResult checks it against the list bounds before use.
     */
    private int pendingPosition;
    private DeviceManagerAdapter.DeviceSelectListener deviceItemListener;

    @Override
    protected void initData() {
        // getLastLoginUser is called twice, once for the null check and once for the token.
        if (DatabaseManager.getLastLoginUser() != null) {
            ownerToken = DatabaseManager.getLastLoginUser().getToken();
        }

        recyclerView.addItemDecoration(new GridSpacingItemDecoration()
                .setVerticalSpacing(DensityUtils.dp2px(activity, 10.0F)));
        this.deviceAdapter = new DeviceManagerAdapter(activity, this.ownerToken);
        this.deviceAdapter.setListener(this.deviceItemListener);
        recyclerView.setAdapter(deviceAdapter);
        loadDevices();
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        titleView.txtTitle.setVisibility(View.VISIBLE);
        deviceItemListener = new DeviceRemoveListener(this);
    }

    @Override
    protected void initIntent() {
    }

    public static void start(Context context) {
        Bundle args = new Bundle();
        IntentUtils.startActivity(context, DevicesManagerActivity.class, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_devices_manager;
    }

    /**
     * 加载关联设备列表
     */
    private void loadDevices() {
        RequestModel model = new RequestModel();
        ApiServices.getPrivateApi().getDeviceList(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DevicesListSubscriber(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The bounds check skips the removal if the list has shrunk: with 3 devices and
        // pendingPosition 3, nothing is sent.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            if (deviceAdapter != null &&
                    pendingPosition >= 0 &&
                    pendingPosition < deviceAdapter.getData().size()) {
                String token = ((DeviceInfoModel) deviceAdapter.getData().get(pendingPosition)).getToken();

                removeDevice(pendingPosition, token);
            }
        }
    }

    /**
     * 按照索引删除设备
     */
    final void removeDevice(int index, String token) {
        // Stored before the request so a later result for request code 20 acts on the same row;
        // the index is also handed to DeviceRemoveSubscriber.
        this.pendingPosition = index;

        RequestModel model = new RequestModel();
        // The device's token is sent under the key "owner_token".
        model.put("owner_token", token);

        ApiServices.getPrivateApi().deleteDevice(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DeviceRemoveSubscriber(this, this, index));
    }
}
