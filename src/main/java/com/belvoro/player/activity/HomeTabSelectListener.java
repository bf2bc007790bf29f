/*
 * Switches the home screen's five fragments when a bottom tab is selected. position carries the
 * tab's view id, not an index, and is stored in AppConfig before the switch. Each known tab except
 * category logs a statistics event. It shows its own fragment and hides the other four in one
 * transaction, then refreshes that fragment. Every tab other than find also calls onDataEmpty on
 * the insight fragment.
 */
package com.belvoro.player.activity;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SelectableViewGroup;
import com.belvoro.player.widget.TabMenu;

class HomeTabSelectListener implements SelectableViewGroup.SelectionListener<TabMenu> {
    final HomeActivity activity;
    HomeTabSelectListener(HomeActivity a) { activity = a; }

    @Override
    public void onSelected(int position, TabMenu tabMenu) {
        // Stored even for unknown ids, which then fall through to default and change nothing else.
        AppConfig.getInstance().currentTabId = position;
        switch (position) {
            case R.id.tab_category:
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state was saved, where commit would throw. The change can then be lost if the
                // activity is restored.
                activity.getSupportFragmentManager().beginTransaction()
                        .hide(activity.movieHomeFragment)
                        .show(activity.categoryHomeFragment)
                        .hide(activity.cacheTaskFragment)
                        .hide(activity.insightFragment)
                        .hide(activity.userCenterFragment)
                        .commitAllowingStateLoss();
                // Category is the only tab that records no event and reloads nothing.
                activity.insightFragment.onDataEmpty();
                break;
            case R.id.tab_movie:
                DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "1"));
                activity.getSupportFragmentManager().beginTransaction()
                        .show(activity.movieHomeFragment)
                        .hide(activity.categoryHomeFragment)
                        .hide(activity.cacheTaskFragment)
                        .hide(activity.insightFragment)
                        .hide(activity.userCenterFragment)
                        .commitAllowingStateLoss();
                activity.movieHomeFragment.reloadData();
                activity.insightFragment.onDataEmpty();
                break;
            case R.id.tab_mine:
                DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "12"));
                activity.getSupportFragmentManager().beginTransaction()
                        .hide(activity.movieHomeFragment)
                        .hide(activity.categoryHomeFragment)
                        .hide(activity.cacheTaskFragment)
                        .hide(activity.insightFragment)
                        .show(activity.userCenterFragment)
                        .commitAllowingStateLoss();
                activity.userCenterFragment.reloadData();
                activity.insightFragment.onDataEmpty();
                break;
            case R.id.tab_download:
                DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "10"));
                activity.getSupportFragmentManager().beginTransaction()
                        .hide(activity.movieHomeFragment)
                        .hide(activity.categoryHomeFragment)
                        .show(activity.cacheTaskFragment)
                        .hide(activity.insightFragment)
                        .hide(activity.userCenterFragment)
                        .commitAllowingStateLoss();
                activity.cacheTaskFragment.reloadData();
                activity.insightFragment.onDataEmpty();
                break;
            case R.id.tab_find:
                DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "2"));
                activity.getSupportFragmentManager().beginTransaction()
                        .hide(activity.movieHomeFragment)
                        .hide(activity.categoryHomeFragment)
                        .hide(activity.cacheTaskFragment)
                        .show(activity.insightFragment)
                        .hide(activity.userCenterFragment)
                        .commitAllowingStateLoss();
                // Find is the only tab that reloads the insight fragment instead of calling
                // onDataEmpty on it.
                activity.insightFragment.reloadData();
                break;
            default:
                break;
        }
    }

    /**
     * Long presses on a tab are ignored.
     */
    @Override
    public void onLongSelected(int position, TabMenu tabMenu) {
    }
}
