/*
 * Lists the coupons for one rid so the user can pick one or opt out. start stores the rid in a
 * Bundle under the intent_key_id string and launches for a result with the caller's request code,
 * and initIntent reads it back with the same key. initTitleBar wraps the list in a LoadManager,
 * and initData builds the adapter before the first loadCoupons request. The server reply goes to
 * CouponsListObserver. showCoupons then switches the LoadManager between its empty and content
 * states and replaces the adapter's rows.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CouponsAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

import java.util.List;

public class RentCouponsActivity extends BaseActivity {

    @BindView(R.id.title_view)          TitleView titleView;
    @BindView(R.id.recycler_view)       RecyclerView recyclerView;

    /**
     * Coupon list adapter; its item count decides in loadCoupons whether a request counts as an
     * append.
     */
    CouponsAdapter adapter_i;

    /**
     * Stays null when the activity was started without extras, and is then sent as the rid
     * parameter as it is.
     */
    private String rid_i;

    /**
     * Wraps the recycler view so showCoupons can switch between the empty placeholder and the
     * list.
     */
    com.zhangyf.loadmanagerlib.LoadManager loadManager_i;

    /**
     * The request code is passed through so the caller receives this screen's result in
     * onActivityResult.
     */
    public static void start(Context from_i,String rid_i,int req_i){
        Bundle bundle_i = new Bundle();
        bundle_i.putString(from_i.getString(R.string.intent_key_id),rid_i);
        IntentUtils.startActivity(from_i, RentCouponsActivity.class,bundle_i,req_i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_coupons;
    }

    @Override
    protected void initIntent() {
        Bundle bundle_i = getIntent().getExtras();
        if(bundle_i!=null){
            // The key must be the same string resource that start used, or the rid is read as
            // null.
            rid_i = bundle_i.getString(getString(R.string.intent_key_id));
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity,R.color.c_26E4BF));
        // The 不使用 (do not use) right button lets the user leave without picking a coupon;
        // NotUseCouponClickListener receives this activity.
        titleView.setRightButton("不使用", new NotUseCouponClickListener(this));
        // The wrap happens here, so it is in place before initData triggers the first showCoupons
        // call.
        loadManager_i = com.zhangyf.loadmanagerlib.LoadManager.wrap(recyclerView, new EmptyCouponsCallback(this));
        // Row taps are handled by a touch listener given this activity rather than by the adapter
        // itself.
        recyclerView.addOnItemTouchListener(new CouponSelectAdapter(this));
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Ten dp of vertical spacing between coupons; setIncludeEdge(true) also adds it at the
        // outer edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setVerticalSpacing(DensityUtils.dp2px(activity,10.0F)).setIncludeEdge(true));
        adapter_i = new CouponsAdapter(activity);
        adapter_i.setAvailable(false);
        recyclerView.setAdapter(adapter_i);
        // The adapter is still empty at this point, so this first load runs with isAppend false.
        loadCoupons();
    }


    /** @en load coupons */
    final void loadCoupons(){
        // True only when rows are already shown. The same value is passed in two observer
        // arguments.
        boolean isAppend_int = adapter_i.getItemCount()>0;
        RequestModel request_i = new RequestModel();
        request_i.put("rid",rid_i);
        request_i.put("type",2);
        // Parameters must be encrypted before getPriParams is read for the call.
        request_i.encryptParam();
        ApiServices.getPrivateApi().getMoreCoupons(request_i.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new CouponsListObserver(RentCouponsActivity.this,RentCouponsActivity.this,isAppend_int,true,isAppend_int));
    }

    /** @en show coupons */
    final void showCoupons(List<CouponsModel>datas){
        // On a null or empty list only the empty state is shown; any old adapter rows are left in
        // place but hidden.
        if(ListUtils.isEmpty(datas)){
            loadManager_i.showEmpty();
        }else{
            loadManager_i.showContent();
            // Clearing before adding replaces the rows instead of appending, so repeated loads
            // never duplicate coupons.
            adapter_i.clear();
            adapter_i.addData(datas);
        }
    }
}
