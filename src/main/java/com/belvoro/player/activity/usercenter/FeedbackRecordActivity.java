/*
 * Shows a help page and a feedback record page in a ViewPager, with tabs bound to it through
 * FeedbackPagerAdapter. Tapping the bottom bar opens FeedbackActivity with request code 22. When
 * that screen returns RESULT_OK, the record fragment is flagged to reload.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.feedback.FeedHelpFragment;
import com.belvoro.player.fragment.feedback.FeedRecordFragment;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;

/**
 * Describe : 意见反馈记录
 */
public class FeedbackRecordActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The pager adapter assigns these fields; when pages are restored without it, recordFragment is
     * looked up from the fragment manager once a result with code 22 arrives.
     */
    FeedHelpFragment helpFragment;
    FeedRecordFragment recordFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_feed_back_record;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {
        //adapter
        viewPager.setAdapter(new FeedbackPagerAdapter(this, getSupportFragmentManager()));
        // Tab labels come from the pager adapter's page titles, so the adapter must be set first.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initTitleBar() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22 && resultCode == RESULT_OK) {
            if (recordFragment == null) {
                // If several FeedRecordFragment instances were present, the last one found would
                // be used.
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof FeedRecordFragment) {
                        recordFragment = (FeedRecordFragment) f;
                    }
                }
            }
            if (recordFragment != null) {
                // Only sets the fragment's reload flag; no reload is started from here.
                recordFragment.setNeedReload(true);
            }
        }
    }

    //**********************************************************/
    //***************     事件列表     *************************/
    //**********************************************************/

    @OnClick(R.id.ll_bottom)
    public void onViewClicked() {
        // Code 22 is the one onActivityResult checks before flagging the record page.
        FeedbackActivity.start(activity, 22);
    }

    //**********************************************************/
    //***************     启动器       *************************/
    //**********************************************************/

    public static void start(Context context) {
        // Started without a request code, so no result is expected from this screen.
        IntentUtils.startActivity(context, FeedbackRecordActivity.class, new Bundle());
    }

}
