/*
 * Welcome screen. initData installs a banner adapter with an empty list and requests the guide
 * image list, with WelcomeCallback (built with this activity) as the subscriber. showBanner then
 * switches between the pager and the default picture. Both buttons open LoginActivity, the try
 * button through startFreeTrial.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页：未登录时的落地页，展示引导图，可去登录或免费试用
 */
public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.vp_banner)
    ViewPager2 vpBanner;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_try)
    TextView btnTry;

    /**
     * Created once in initData with an empty list, so the pager has an adapter before any reply
     * arrives; later lists replace its data.
     */
    WelcomeBannerAdapter bannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    protected void initData() {
        bannerAdapter = new WelcomeBannerAdapter(activity, new ArrayList<String>());
        vpBanner.setAdapter(bannerAdapter);
        //获取引导图
        ApiServices.getPrivateApi().getGuideList(new RequestModel().getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WelcomeCallback(this, this));
    }

    /**
     * Shows the guide images; null or an empty list (the request failed) shows the default picture
     * instead.
     */
    void showBanner(List<String> banners) {
        boolean isEmpty = ListUtils.isEmpty(banners);
        // The pager and the default picture are never both shown: three URLs show three pages and
        // hide the picture, and an empty result does the reverse.
        vpBanner.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        imgDefault.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (!isEmpty) {
            // An empty list does not clear the adapter, so earlier pages stay in it while the
            // pager is hidden.
            bannerAdapter.setData(banners);
        }
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        LoginActivity.start(activity);
    }

    @OnClick(R.id.btn_try)
    public void onBtnTryClicked() {
        LoginActivity.startFreeTrial(activity);
    }
}
