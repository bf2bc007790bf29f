/*
 * Hosts the main screen, where five tab fragments share one container and a SelectableViewGroup of
 * TabMenu views switches between them through HomeTabSelectListener. initData creates or restores
 * the fragments and selects the movie tab. It then requests the app config, starts
 * AppUpgradeService, checks location permission and resumes downloads. onResume records a scene
 * event for the current tab and refreshes the VIP badge and cache count; the public refresh
 * methods read shared state from DatabaseManager, DownloadManager and AppConfig. The back key
 * needs two presses within two seconds to close every activity.
 */
package com.belvoro.player.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.fragment.CacheTaskFragment;
import com.belvoro.player.fragment.CategoryHomeFragment;
import com.belvoro.player.fragment.InsightFragment;
import com.belvoro.player.fragment.MovieHomeFragment;
import com.belvoro.player.fragment.UserCenterFragment;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.LocationUtils;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SelectableViewGroup;
import com.belvoro.player.widget.TabMenu;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主页
 */
@RuntimePermissions
public class HomeActivity extends BaseActivity {
    @BindView(R.id.tab_movie)
    TabMenu tabMovie;
    @BindView(R.id.tab_category)
    TabMenu tabCategory;
    @BindView(R.id.tab_download)
    TabMenu tabDownload;
    @BindView(R.id.tab_find)
    TabMenu tabFind;
    @BindView(R.id.tab_mine)
    TabMenu tabMine;
    @BindView(R.id.img_home_tab_bar_vip)
    ImageView imgHomeTabBarVip;
    @BindView(R.id.txt_cache_num)
    TextView txtCacheNum;
    @BindView(R.id.txt_unread_num)
    TextView txtUnreadNum;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    /**
     * Holds fresh instances, or the fragments the FragmentManager restored under their class-name
     * tags after the activity was recreated.
     */
    MovieHomeFragment movieHomeFragment;
    CategoryHomeFragment categoryHomeFragment;
    CacheTaskFragment cacheTaskFragment;
    InsightFragment insightFragment;
    UserCenterFragment userCenterFragment;

    /**
     * Created in initData and null until then, which the null checks in onNewIntent, onResume and
     * getCurrentTabId guard against.
     */
    private SelectableViewGroup<TabMenu> tabController;
    /**
     * Built in initTitleBar and handed to the tab controller in initData, so a null here would
     * leave the controller without a listener.
     */
    private SelectableViewGroup.SelectionListener<TabMenu> tabListener;

    @Override
    protected int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK so its share flows receive their outcome.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the insight fragment is visible and playing, back is consumed without the exit
            // prompt.
            if (insightFragment != null && insightFragment.isVisible() && insightFragment.isPlaying())
                return true;

            // Only the first down event counts, so holding the key cannot trigger a quick exit.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                // A press at time t shows the toast; a second press at t+1500 ms is within 2000
                // and finishes every activity, while one at t+2500 ms shows the toast again and
                // restarts the window.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToastRes(R.string.double_click_exit);
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    ActivityStack.getInstance().finishAll();
                }
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle bundle = intent.getExtras();
        // Only intents that carry extras with a type of 24 switch tabs; the id extra defaults to
        // the movie tab.
        if (bundle == null) return;
        int type = bundle.getInt(getString(R.string.intent_key_type));
        if (type == 24) {
            int selectTabId = bundle.getInt(getString(R.string.intent_key_id), tabMovie.getId());
            // select is skipped if the intent arrives before initData has built the controller.
            if (tabController != null)
                tabController.select(selectTabId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tabController != null) {
            // The selected value is matched against tab view ids; the category tab records no
            // event.
            switch (tabController.getSelectedIndex()) {
                case R.id.tab_download:
                    DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "10"));
                    break;
                case R.id.tab_find:
                    DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "2"));
                    break;
                case R.id.tab_mine:
                    DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "12"));
                    break;
                case R.id.tab_movie:
                    DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "1"));
                    break;
                default:
                    break;
            }
        }
        // Runs on every resume, so the badge and cache count reflect changes made on other
        // screens.
        refreshVipAndCache();
    }

    private void requestLocation(boolean isGranted) {
        if (!isGranted) return;
        LocationUtils.requestLocation(this, new HomeLocationCallback(this));
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
    }

    @Override
    protected void initTitleBar() {
        tabListener = new HomeTabSelectListener(this);
    }

    @Override
    protected void initData() {
        // A movie fragment found under its tag means the FragmentManager restored the fragments
        // after recreation, so all five are looked up by tag instead of adding duplicates to the
        // container.
        if (getSupportFragmentManager().findFragmentByTag(MovieHomeFragment.class.getName()) != null) {
            movieHomeFragment = (MovieHomeFragment) getSupportFragmentManager().findFragmentByTag(MovieHomeFragment.class.getName());
            categoryHomeFragment = (CategoryHomeFragment) getSupportFragmentManager().findFragmentByTag(CategoryHomeFragment.class.getName());
            cacheTaskFragment = (CacheTaskFragment) getSupportFragmentManager().findFragmentByTag(CacheTaskFragment.class.getName());
            insightFragment = (InsightFragment) getSupportFragmentManager().findFragmentByTag(InsightFragment.class.getName());
            userCenterFragment = (UserCenterFragment) getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName());
        } else {
            movieHomeFragment = new MovieHomeFragment();
            categoryHomeFragment = new CategoryHomeFragment();
            cacheTaskFragment = new CacheTaskFragment();
            insightFragment = new InsightFragment();
            userCenterFragment = new UserCenterFragment();
            // All five go into one container in a single transaction and are then shown or hidden,
            // so only the movie fragment is visible at start.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, movieHomeFragment, MovieHomeFragment.class.getName())
                    .add(R.id.container, categoryHomeFragment, CategoryHomeFragment.class.getName())
                    .add(R.id.container, cacheTaskFragment, CacheTaskFragment.class.getName())
                    .add(R.id.container, insightFragment, InsightFragment.class.getName())
                    .add(R.id.container, userCenterFragment, UserCenterFragment.class.getName())
                    .show(movieHomeFragment)
                    .hide(categoryHomeFragment)
                    .hide(cacheTaskFragment)
                    .hide(insightFragment)
                    .hide(userCenterFragment)
                    .commit();
        }

        tabController = new SelectableViewGroup<>();
        tabController.setViews(new TabMenu[]{tabMovie, tabCategory, tabDownload, tabFind, tabMine});
        tabController.setListener(tabListener);
        // The movie tab is selected on every initData, including after recreation, and its id is
        // stored in AppConfig.
        tabController.select(tabMovie.getId());
        AppConfig.getInstance().currentTabId = tabMovie.getId();
        ApiRequests.requestAppConfig(this);
        Intent serviceIntent = new Intent(activity, AppUpgradeService.class);
        startService(serviceIntent);
        LocationPermissionHelper.requestLocationWithCheck(this);
        DownloadManager.resumeUnfinishedTasks();
        DownloadManager.startDelayedTask();
    }

    /**
     * The PermissionsDispatcher library calls this when both location permissions are granted;
     * onLocationDenied is its counterpart when they are refused.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void enableLocation() {
        requestLocation(true);
    }

    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationDenied() {
        requestLocation(false);
    }

    /**
     * Returns the selected tab's view id, or -1 before initData has created the controller.
     */
    public int getCurrentTabId() {
        if (tabController != null) {
            return tabController.getSelectedIndex();
        }
        return -1;
    }

    /**
     * 刷新vip提示的显示 并且刷新缓存
     */
    public void refreshVipAndCache() {
        UserEntity user = DatabaseManager.getLastLoginUser();
        // The image is shown when there is no user, the state is null or the state is 2; in those
        // cases the cache count keeps its previous visibility and text.
        boolean isHideVip = user == null || user.getState() == null || user.getState() == 2;
        imgHomeTabBarVip.setVisibility(isHideVip ? View.VISIBLE : View.INVISIBLE);
        if (!isHideVip) {
            List<LocalEpisodeDownModel> list = DownloadManager.listPendingEpisodes();
            // With pending episodes the count shows the list size, for example 3 for three
            // episodes; an empty list hides it.
            if (ListUtils.isNotEmpty(list)) {
                txtCacheNum.setVisibility(View.VISIBLE);
                txtCacheNum.setText(String.valueOf(list.size()));
            } else {
                txtCacheNum.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 刷新未读消息提示
     */
    public void refreshUnreadCount() {
        // The badge hides only when all three counters are zero or below; otherwise it shows their
        // sum, so 3 unread, 0 replies and 2 notices give 5.
        if (AppConfig.getInstance().unread <= 0 && AppConfig.getInstance().unreadReplyCount <= 0 && AppConfig.getInstance().unreadNotice <= 0) {
            txtUnreadNum.setVisibility(View.INVISIBLE);
        } else {
            txtUnreadNum.setVisibility(View.VISIBLE);
            txtUnreadNum.setText(String.valueOf(
                    AppConfig.getInstance().unread +
                            AppConfig.getInstance().unreadReplyCount +
                            AppConfig.getInstance().unreadNotice
            ));
        }
    }

    public static void launch(Context context) {
        IntentUtils.startActivity(context, HomeActivity.class, new Bundle());
    }
}
