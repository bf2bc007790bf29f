/*
 * Moves the selection in a SelectableViewGroup when a tab is clicked. The clicked view's id is
 * used as the key into views and as the new selectedIndex.
 */
package com.belvoro.player.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final SelectableViewGroup tabGroup;

    TabClickListener(SelectableViewGroup group) {
        tabGroup = group;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicking the tab that is already selected does nothing, so the listener is not notified
        // again.
        if (id == tabGroup.selectedIndex) {
            return;
        }
        ((View) tabGroup.views.get(id)).setSelected(true);

        //取消掉原来的选中状态
        if (tabGroup.views.get(tabGroup.selectedIndex) != null) {
            ((View) tabGroup.views.get(tabGroup.selectedIndex)).setSelected(false);
        }

        // onSelected receives the new id and view, and onLongSelected receives the previous index
        // and view. selectedIndex changes only after both calls.
        if (tabGroup.listener != null) {
            tabGroup.listener.onSelected(id, tabGroup.views.get(id));
            tabGroup.listener.onLongSelected(tabGroup.selectedIndex, tabGroup.views.get(tabGroup.selectedIndex));
        }

        tabGroup.selectedIndex = id;

    }
}
