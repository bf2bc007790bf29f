/*
 * Hosts the phone-code verification fragment in a single container, built with 1, the saved user's
 * phone number and an empty string. The screen closes at once when there is no saved user or the
 * saved phone is empty. A back press on the first fragment closes the screen instead of leaving
 * the container empty.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.AuthPhoneCodeFragment;
import com.belvoro.player.utils.IntentUtils;

public class UnBindPhoneActivity extends BaseActivity {
  public static void start(Context context) {
    IntentUtils.startActivity(context, UnBindPhoneActivity.class, new Bundle());
  }
  
  @Override
  public void onBackPressed() {
    // The first fragment is added to the back stack, so a count of one or less means it is the
    // only page left and finishing is the right exit.
    if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
      finish();
      return;
    } 
    super.onBackPressed();
  }
  
  @Override
  protected void initData() {
    UserEntity userEntity = DatabaseManager.getLastLoginUser();
    if (userEntity != null) {
      String phone = userEntity.getPhone();
      if (!TextUtils.isEmpty(phone)) {
        // The final true adds this fragment to the back stack, which is what onBackPressed counts.
        FragmentUtils.replace(getSupportFragmentManager(), AuthPhoneCodeFragment.newInstance(1, phone, ""), R.id.container, true);
        return;
      } 
    } 
    finish();
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.frame_container;
  }
  
  @Override
  protected void initIntent() {}
  
  @Override
  protected void initTitleBar() {}
}
