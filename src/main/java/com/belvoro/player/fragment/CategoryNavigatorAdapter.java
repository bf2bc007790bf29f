/*
 * Feeds the category tab strip of CategoryHomeFragment. The tab count and titles come from the
 * fragment's tags list, each title is a ScaleTitleView with normal and selected colors, and
 * tapping a title moves the fragment's pager through TabClickListener.
 */
package com.belvoro.player.fragment;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

class CategoryNavigatorAdapter extends CommonNavigatorAdapter {
    final CategoryHomeFragment owner;

    CategoryNavigatorAdapter(CategoryHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // A null tags list yields zero tabs, so the navigator works before any tags have arrived.
        return owner.tags == null ? 0 : owner.tags.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
        ScaleTitleView tv = new ScaleTitleView(this, context);
        tv.setNormalColor(ContextCompat.getColor(context, R.color.c_E5EAEE));
        tv.setSelectedColor(ContextCompat.getColor(context, R.color.c_26E4BF));
        tv.setText(owner.tags.get(index).getTname());
        tv.setTextSize(17);
        tv.setOnClickListener(new TabClickListener(this, index));
        return tv;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn, so the selected tab shows only through title color and scale.
        return null;
    }
}
