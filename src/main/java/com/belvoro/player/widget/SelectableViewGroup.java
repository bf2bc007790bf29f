/*
 * Groups views that act as selectable tabs, keyed by view id and sharing one TabClickListener
 * built around this group. select simulates a click on a view, so programmatic selection goes
 * through the same click handler as a user tap.
 */
package com.belvoro.player.widget;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

public class SelectableViewGroup<T extends View> {

    SparseArray<T> views = new SparseArray<>();
    protected SelectionListener<T> listener;
    /**
     * -1 means nothing is selected.
     */
    int selectedIndex = -1;

    public interface SelectionListener<T> {

        void onSelected(int index, T selectedView);

        void onLongSelected(int index, @Nullable T selelctedView);

    }

    public void setListener(SelectionListener<T> listener) {
        this.listener = listener;
    }

    /**
     * 设置views
     */
    public void setViews(T... selectableViews) {
        // Replacing the set drops the old keys. Each new view is reset to unselected and gets the
        // shared click listener, and a view with a duplicate id overwrites the earlier one.
        views.clear();

        for (int i = 0; i < selectableViews.length; i++) {
            views.put(selectableViews[i].getId(), selectableViews[i]);
            selectableViews[i].setOnClickListener(clickListener);
            selectableViews[i].setSelected(false);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 选中
     */
    public void select(int index) {
        // The argument is a view id, not a position, because views are keyed by getId; unknown ids
        // are ignored.
        if (views.get(index) != null) {
            views.get(index).performClick();
        }
    }


    /**
     * 监听器
     */
    private View.OnClickListener clickListener = new TabClickListener(this);

}
