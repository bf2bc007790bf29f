/*
 * Screen whose layout id is 0 and whose setup hooks all do nothing.
 */
package com.belvoro.player.activity;

public class MovieViewPagerActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  protected void initIntentData() {

  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initConfig() {

  }

  @Override
  protected void initData() {

  }
}
