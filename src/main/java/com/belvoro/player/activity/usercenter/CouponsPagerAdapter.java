/*
 * Supplies the coupons screen's three tabs. Each position maps to a CouponsFragment built with
 * that same index and stored in a field on the activity, so the pager and the activity share those
 * instances. Tab titles come from string resources in the same position order.
 */
package com.belvoro.player.activity.usercenter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvoro.player.R;
import com.belvoro.player.fragment.CouponsFragment;

class CouponsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    final CouponsActivity activity;

    CouponsPagerAdapter(CouponsActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The fragment is created on the first request only; later requests for this
                // position return the stored instance.
                if (activity.allFragment == null) {
                    activity.allFragment = CouponsFragment.newInstance(0);
                }
                return activity.allFragment;
            case 1:
                if (activity.usableFragment == null) {
                    activity.usableFragment = CouponsFragment.newInstance(1);
                }
                return activity.usableFragment;
            case 2:
                if (activity.expiredFragment == null) {
                    activity.expiredFragment = CouponsFragment.newInstance(2);
                }
                return activity.expiredFragment;
        }
        // Valid positions are 0 to 2, matching getCount.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * The superclass is not called, so fragments of pages that move out of range are never
     * detached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return activity.getString(R.string.mine_coupons_available);
            case 1:
                return activity.getString(R.string.mine_coupons_used);
            case 2:
                return activity.getString(R.string.mine_coupons_disabled);
        }
        // Any other position gets an empty title.
        return "";
    }
}
