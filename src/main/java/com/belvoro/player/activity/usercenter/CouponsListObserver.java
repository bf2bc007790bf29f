/*
 * Observer for the coupon list request that drives the activity's load-state manager. It shows the
 * loading state at request start unless silent, and the error state on an API error. On success it
 * passes the list to showCoupons.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.CouponsModel;

import java.util.List;

class CouponsListObserver extends BaseObserver<List<CouponsModel>> {
  final RentCouponsActivity activity;
  
  /**
   * When true, onRequestStart leaves the current view in place instead of switching to loading;
   * API errors still show the error state.
   */
  final boolean silent;
  
  CouponsListObserver(RentCouponsActivity paramRentCouponsActivity, LoadingView paramLoadingView, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3) {
    // The first two flags go to the base observer unchanged; only the third is kept here.
    super(paramLoadingView, paramBoolean1, paramBoolean2);
    this.activity = paramRentCouponsActivity;
    this.silent = paramBoolean3;
  }
  
  @Override
  protected void onApiError(ApiException paramApiException) {
    this.activity.loadManager_i.showError();
  }
  
  @Override
  protected void onRequestStart() {
    if (!this.silent)
      this.activity.loadManager_i.showLoading(); 
  }
  
  @Override
  protected void onSuccess(List<CouponsModel> paramList) {
    this.activity.showCoupons(paramList);
  }
}
