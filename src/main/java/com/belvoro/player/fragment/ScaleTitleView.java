/*
 * Tab title that scales with pager movement, growing from 0.8 to 1.3 as it becomes selected and
 * shrinking back as it leaves.
 */
package com.belvoro.player.fragment;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class ScaleTitleView extends SimplePagerTitleView {
    final CategoryNavigatorAdapter owner;

    ScaleTitleView(CategoryNavigatorAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from 0.8 at enterPercent 0 to 1.3 at 1; for example, 0.5 gives 1.05.
        float scale = 0.8f + (1.3f - 0.8f) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: leavePercent 0 keeps 1.3, 1 gives 0.8, and 0.4 gives 1.1.
        float scale = 1.3f - (1.3f - 0.8f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
