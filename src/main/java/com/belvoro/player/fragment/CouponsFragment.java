/*
 * Shows the coupons of one type, read from the arguments bundle, in a vertical list. A LoadManager
 * wraps the list and switches between content and an empty view. initData builds the list and
 * starts the first request. Each request asks for the full list for couponType, and showCoupons
 * replaces the adapter's contents with a result.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CouponsAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.zhangyf.loadmanagerlib.LoadManager;

import java.util.List;

//优惠劵列表页面
public class CouponsFragment extends BaseFragment {

  public static CouponsFragment newInstance(int couponType) {
    Bundle bundle = new Bundle();

    bundle.putInt(App.getInstance().getString(R.string.intent_key_type), couponType);
    CouponsFragment fragment = new CouponsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  private CouponsAdapter adapter;
  private int couponType;
  LoadManager loadManager;

  final void loadCoupons() {
    // A non-empty adapter marks a reload, and pullToLoad fills two of CouponsCallback's flags. On
    // the first load with 0 items both flags are false, while the fourth flag is always true.
    boolean pullToLoad = adapter.getItemCount() > 0;
    RequestModel requestModel = new RequestModel();
    requestModel.put("type", couponType);
    ApiServices.getPrivateApi()
        .getCoupons(requestModel.getPriParams())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new CouponsCallback(this, this, pullToLoad, true, pullToLoad));
  }

  void showCoupons(List<CouponsModel> models) {
    // An empty result shows the empty view, and the adapter is still cleared so old coupons do not
    // stay behind it.
    if (ListUtils.isEmpty(models)) {
      loadManager.showEmpty();
    } else {
      loadManager.showContent();
    }
    adapter.clear();
    adapter.setData(models);
  }

  @Override protected void initData() {
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.addItemDecoration(new GridSpacingItemDecoration()
        .setVerticalSpacing(DensityUtils.dp2px(context,10))
        .setIncludeEdge(true));
    adapter = new CouponsAdapter(context);
    recyclerView.setAdapter(adapter);
    loadCoupons();
  }

  @Override protected void initArgs() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Without arguments, or without the key, couponType stays 0.
      couponType = bundle.getInt(getString(R.string.intent_key_type), 0);
    }
  }

  @Override public void initListeners() {
    loadManager = LoadManager.wrap(recyclerView, new CouponsEmptyAdapter(this));
    loadManager.showContent();
  }

  @Override public int getLayoutId() {
    return R.layout.frag_coupons_list;
  }

}
