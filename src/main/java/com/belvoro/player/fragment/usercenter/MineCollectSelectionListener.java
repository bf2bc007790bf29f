/*
 * Updates the favourites title bar whenever the checked items change. The select-all text toggles
 * between select and unselect, and the delete label shows the checked count in a highlight colour
 * or returns to plain "delete" text when nothing is checked.
 */
package com.belvoro.player.fragment.usercenter;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.SelectableAdapter;

import java.util.Locale;

class MineCollectSelectionListener implements SelectableAdapter.SelectionListener {
    final MineCollectFragment fragment;

    MineCollectSelectionListener(MineCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        if (fragment.adapter.isAllChecked()) {
            fragment.titleView.txtSelectAll.setText(R.string.unselect_all);
        } else {
            fragment.titleView.txtSelectAll.setText(R.string.select_all);
        }
        int checkedCount = fragment.adapter.getCheckedCount();
        if (checkedCount > 0) {
            fragment.titleView.txtDelete.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_1C9E85));
            // The count goes through the delete_count format string, so with 3 checked the label
            // shows that string filled with 3.
            fragment.titleView.txtDelete.setText(String.format(Locale.getDefault(), fragment.getString(R.string.delete_count), checkedCount));
        } else {
            fragment.titleView.txtDelete.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_99E5EAEE));
            fragment.titleView.txtDelete.setText(R.string.delete);
        }
    }
}
