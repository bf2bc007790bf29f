/*
 * Keeps the watch record title bar in step with the adapter's selection. After each change it
 * labels the select-all button by whether everything is checked. It also sets the delete button's
 * text and colour from the checked count.
 */
package com.belvoro.player.fragment.usercenter;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.SelectableAdapter;

import java.util.Locale;

class WatchRecordSelectionListener implements SelectableAdapter.SelectionListener {
  final WatchRecordFragment fragment;

  WatchRecordSelectionListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelectionChanged() {
    //set "select all"/"unselect all" button
    if (fragment.adapter.isAllChecked()) {
      fragment.titleView.txtSelectAll.setText(R.string.unselect_all);
    } else {
      fragment.titleView.txtSelectAll.setText(R.string.select_all);
    }
    int checkedCount = fragment.adapter.getCheckedCount();
    // Example: with 3 items checked, delete_count is formatted with 3 and shown in the highlight
    // colour. With 0 checked, the plain delete label returns in the dimmed colour.
    if (checkedCount > 0) {
      fragment.titleView.txtDelete.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_1C9E85));
      fragment.titleView.txtDelete.setText(String.format(Locale.getDefault(), fragment.getString(R.string.delete_count), checkedCount));
    } else {
      fragment.titleView.txtDelete.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_99E5EAEE));
      fragment.titleView.txtDelete.setText(R.string.delete);
    }
  }
}
