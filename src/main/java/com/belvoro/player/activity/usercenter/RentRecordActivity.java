/*
 * Shows the user's rent records in a spaced list. The title bar step wraps the list in a load
 * manager with a dedicated empty view. The data step builds the adapter and requests the records
 * from the private API, handing the response to a callback that receives this activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.RentRecordAdapter;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;
import com.zhangyf.loadmanagerlib.LoadManager;

public class RentRecordActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RentRecordAdapter adapter;
    LoadManager loadManager;

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        // Wraps the list so that its content can be swapped for the rent-record empty view.
        loadManager = LoadManager.wrap(recyclerView,new RentRecordEmptyView(this));
    }

    @Override
    protected void initData() {
        adapter = new RentRecordAdapter(activity);
        // Separates the record items with ten dp vertical gaps, with edge spacing included.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setIncludeEdge(true).setVerticalSpacing(DensityUtils.dp2px(activity,10f)));
        recyclerView.setAdapter(adapter);
        loadRecords();
    }

    @Override
    protected void initIntent() {

    }

    final void loadRecords(){
        // This flag is true only when the list already has rows, so a first load and a reload pass
        // different flags to the callback. For example, an empty adapter passes false, true,
        // false.
        boolean userCache = adapter.getItemCount() > 0;
        RequestModel request = new RequestModel();
        ApiServices.getPrivateApi().getRentRecords(request.getPriParams()).compose(RxSchedulers.applySchedulers())
                   .subscribe(new RentRecordCallback(this,this,userCache,true,userCache));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_record;
    }

    public static void start(Context context){
        IntentUtils.startActivity(context,RentRecordActivity.class,new Bundle());
    }
}
