/*
 * Shows the coupon lists as tabbed pages: CouponsPagerAdapter supplies the pages to the ViewPager,
 * and the TabLayout follows the pager. The title bar has only the default back button.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.CouponsFragment;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;

/**
 * 描述：代金券列表中心
 */
public class CouponsActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * One list fragment per tab: usable, used and expired (the coupon status each lists).
     */
    CouponsFragment allFragment;
    CouponsFragment usableFragment;
    CouponsFragment expiredFragment;

    @Override
    protected void initData() {
        // The adapter is set before setupWithViewPager so the TabLayout can build its tabs from
        // the adapter's pages.
        viewPager.setAdapter(new CouponsPagerAdapter(this,getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
    }

    @Override
    protected void initIntent() {
    }

    /**
     * Opens the screen with an empty argument Bundle.
     */
    public static void start(Context context) {
        Bundle args = new Bundle();
        IntentUtils.startActivity(context, CouponsActivity.class, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupons;
    }

}
