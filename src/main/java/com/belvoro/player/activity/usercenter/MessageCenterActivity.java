package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.google.android.material.tabs.TabLayout;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.message.RecommendMsgFragment;
import com.belvoro.player.fragment.message.SystemMsgFragment;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;

/**
 * Message list screen; initData places a SystemMsgFragment into R.id.container, while the bound
 * tab layout and pager are not filled here.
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

    /**
     * Starts this screen with an empty bundle, since it reads no extras.
     */
    public static void start(Context context){
        Bundle bundle=new Bundle();
        IntentUtils.startActivity(context, MessageCenterActivity.class,bundle);

    }

    @Override
    protected void initData() {
        // R.id.container must exist in act_message_center or the fragment has nowhere to attach.
        FragmentUtils.replace(getSupportFragmentManager(),new SystemMsgFragment(),R.id.container);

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
