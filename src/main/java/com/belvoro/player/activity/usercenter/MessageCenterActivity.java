/*
 * Shows two message lists, system and recommended, as pages of a ViewPager with a TabLayout above
 * them. start opens the screen with an empty Bundle. initData builds both fragments and hands them
 * to one pager adapter in a fixed order, then links the tabs to the pager and labels them. The
 * title bar only gets the default style.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.FragmentListPagerAdapter;
import com.belvoro.player.fragment.message.RecommendMsgFragment;
import com.belvoro.player.fragment.message.SystemMsgFragment;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;

import java.util.Arrays;

/**
 * Message list screen: two tabs over a pager, system messages and recommended messages.
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private SystemMsgFragment systemMsgFragment;
    private RecommendMsgFragment recommendMsgFragment;

    public static void start(Context context){
        Bundle bundle=new Bundle();
        IntentUtils.startActivity(context, MessageCenterActivity.class,bundle);

    }

    @Override
    protected void initData() {
        systemMsgFragment = new SystemMsgFragment();
        recommendMsgFragment = new RecommendMsgFragment();
        // The list order sets the page order: index 0 is the system fragment and index 1 the
        // recommended one, and the tab labels below depend on that.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(systemMsgFragment, recommendMsgFragment)));
        // setupWithViewPager builds one tab per adapter page, so it must follow setAdapter. Only
        // after it can getTabAt(0) and getTabAt(1) return tabs instead of null.
        tablayout.setupWithViewPager(viewPager);
        tablayout.getTabAt(0).setText(R.string.message_system_title);
        tablayout.getTabAt(1).setText(R.string.message_recommend_title);

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultStyle();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_message_center;
    }


}
