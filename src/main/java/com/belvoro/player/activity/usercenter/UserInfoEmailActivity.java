/*
 * Email screen that shows either the already-bound page or the bind-email page in one container,
 * chosen by whether the last logged-in user has a non-empty email. It closes at once when there is
 * no saved user. Back steps through the fragment stack only while more than one page is stacked
 * and no bind-success page exists; otherwise it finishes the screen.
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
import com.belvoro.player.fragment.email.BindEmailFragment;
import com.belvoro.player.fragment.email.BindEmailSuccFragment;
import com.belvoro.player.fragment.email.HasBindFragment;
import com.belvoro.player.utils.IntentUtils;

public class UserInfoEmailActivity extends BaseActivity {
  /**
   * True when the saved user has a non-empty email; set in initData.
   */
  private boolean hasBound = false;
  
  public static void start(Context context) {
    IntentUtils.startActivity(context, UserInfoEmailActivity.class, new Bundle());
  }
  
  @Override
  public void onBackPressed() {
    // Once the success page exists, back closes the screen instead of returning to the bind form.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1 && FragmentUtils.findFragment(getSupportFragmentManager(), BindEmailSuccFragment.class) == null) {
      super.onBackPressed();
      return;
    } 
    finish();
  }
  
  @Override
  protected void initData() {
    UserEntity userEntity = DatabaseManager.getLastLoginUser();
    if (userEntity != null) {
      this.hasBound = !TextUtils.isEmpty(userEntity.getEmail());
      if (this.hasBound) {
        // Both pages are added to the back stack, so the first page already counts as one entry
        // for onBackPressed.
        FragmentUtils.replace(getSupportFragmentManager(), HasBindFragment.newInstance(), R.id.container, true);
      } else {
        FragmentUtils.replace(getSupportFragmentManager(), BindEmailFragment.newInstance(), R.id.container, true);
      } 
      return;
    } 
    finish();
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.act_user_info_email;
  }
  
  @Override
  protected void initIntent() {}
  
  @Override
  protected void initTitleBar() {}
}
