/*
 * Handles taps on user center menu items by replacing the fragment's child container with the
 * matching page. The push movie, message and comment entries first set their unread counter in the
 * AppConfig singleton to zero, hide the badge view, and ask HomeActivity to recount unread items,
 * in that order so the recount reads the zero. Recharge saves a statistics event before opening
 * its page. Ids without a case leave the container unchanged, and long selection does nothing.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.fragment.feedback.FeedRecordFragment;
import com.belvoro.player.fragment.message.RecommendMsgFragment;
import com.belvoro.player.fragment.message.SystemMsgFragment;
import com.belvoro.player.fragment.usercenter.AboutUsFragment;
import com.belvoro.player.fragment.usercenter.GiftCardExchangeUserFragment;
import com.belvoro.player.fragment.usercenter.MineCollectFragment;
import com.belvoro.player.fragment.usercenter.RentPayFragment;
import com.belvoro.player.fragment.usercenter.SettingFragment;
import com.belvoro.player.fragment.usercenter.WatchRecordFragment;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SelectableViewGroup;

class UserCenterItemClickListener implements SelectableViewGroup.SelectionListener<ViewGroup> {

    /**
     * Gives access to the fragment's badge views and its child fragment manager, which holds
     * R.id.container.
     */
    private final UserCenterFragment fragment;

    UserCenterItemClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int itemId, ViewGroup v) {
        switch (itemId) {
            case R.id.ll_push_movie:
                // The counter is zeroed before refreshUnreadCount so that the activity's recount
                // sees this source as read.
                AppConfig.getInstance().pushMovieNum = 0;
                fragment.txtUnreadPushMovie.setVisibility(View.INVISIBLE);
                // The instanceof test also skips the refresh when the fragment has no activity.
                if (fragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) fragment.getActivity()).refreshUnreadCount();
                }
                // FragmentUtils.replace swaps R.id.container in the child manager, so each tap
                // builds a fresh page and drops the one shown before.
                FragmentUtils.replace(fragment.getChildFragmentManager(), new RecommendMsgFragment(), R.id.container);
                break;
            case R.id.ll_message:
                // Same reset-hide-refresh order as the push movie entry, here for the general
                // unread counter.
                AppConfig.getInstance().unread = 0;
                fragment.txtUnreadMessage.setVisibility(View.INVISIBLE);
                if (fragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) fragment.getActivity()).refreshUnreadCount();
                }
                FragmentUtils.replace(fragment.getChildFragmentManager(), new SystemMsgFragment(), R.id.container);
                break;
            case R.id.ll_record:
                FragmentUtils.replace(fragment.getChildFragmentManager(), new WatchRecordFragment(), R.id.container);
                break;
            case R.id.ll_recharge:
                // The event, holding scene_id and type pairs, is saved through DatabaseManager
                // before the page opens, so it is logged even if opening fails.
                DatabaseManager.saveEvent(StatisticsParams.build(
                        "scene_id", "12.1",
                        "type", "3"));
                FragmentUtils.replace(fragment.getChildFragmentManager(), new RentPayFragment(), R.id.container);
                break;
            case R.id.ll_coupons:
                FragmentUtils.replace(fragment.getChildFragmentManager(), new GiftCardExchangeUserFragment(), R.id.container);
                break;
            case R.id.ll_collection:
                FragmentUtils.replace(fragment.getChildFragmentManager(), new MineCollectFragment(), R.id.container);
                break;
            case R.id.ll_comment:
                // The reply counter and the txtUnread badge belong to the comment entry, which
                // opens FeedRecordFragment.
                AppConfig.getInstance().unreadReplyCount = 0;
                fragment.txtUnread.setVisibility(View.INVISIBLE);
                if (fragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) fragment.getActivity()).refreshUnreadCount();
                }
                FragmentUtils.replace(fragment.getChildFragmentManager(), new FeedRecordFragment(), R.id.container);
                break;
            case R.id.ll_setting:
                FragmentUtils.replace(fragment.getChildFragmentManager(), new SettingFragment(), R.id.container);
                break;
            case R.id.ll_about:
                FragmentUtils.replace(fragment.getChildFragmentManager(), new AboutUsFragment(), R.id.container);
                break;
            // Any id not listed above, for example a new menu row that has no case yet, falls here
            // and leaves the current page in place.
            default:
                break;
        }
    }

    @Override
    public void onLongSelected(int itemId, @Nullable ViewGroup model) {

    }
}
