/*
 * Keeps the cache screen's title bar in step with the adapter's selection. Starting selection mode
 * toggles edit mode. Each selection change updates the select-all label and the delete button's
 * color and text.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CacheMovieAdapter;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * CacheMovieAdapter 选择改变监听
 */
class MineCacheSelectionListener implements CacheMovieAdapter.SelectionListener {
    final MineCacheFragment fragment;

    MineCacheSelectionListener(MineCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionModeStarted() { fragment.toggleEditMode(); }

    @Override
    public void onSelectionChanged() {
        //更改全选与删除按钮
        if (fragment.cacheAdapter.isAllChecked()) {
            fragment.titleView.txtSelectAll.setText(R.string.unselect_all);
        } else {
            fragment.titleView.txtSelectAll.setText(R.string.select_all);
        }

        int checked = fragment.cacheAdapter.getCheckedCount();
        if (checked > 0) {
            fragment.titleView.txtDelete.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_1C9E85));
            // With items checked, the delete text is built from delete_count and the count; for
            // example, 3 checked items fill 3 into that string. With none checked it falls back to
            // the plain delete label and the other color.
            fragment.titleView.txtDelete.setText(String.format(Locale.getDefault(), fragment.getString(R.string.delete_count), checked));
        } else {
            fragment.titleView.txtDelete.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_99E5EAEE));
            fragment.titleView.txtDelete.setText(R.string.delete);
        }
    }
}
