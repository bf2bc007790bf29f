/*
 * Click handler for one category tab that jumps the host fragment's pager to that tab's index
 * without a scroll animation.
 */
package com.belvoro.player.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final CategoryNavigatorAdapter owner;
    final int position;

    TabClickListener(CategoryNavigatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.owner.viewPager.setCurrentItem(position, false);
    }
}
