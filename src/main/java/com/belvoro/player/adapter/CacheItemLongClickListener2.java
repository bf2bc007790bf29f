/*
 * Starts selection on a long press of a cached-movie row when the adapter is not in edit mode. It
 * marks that row checked in the shared checkedItems map and on its radio button, then calls
 * onSelectionModeStarted.
 */
package com.belvoro.player.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.belvoro.player.R;

class CacheItemLongClickListener2 implements View.OnLongClickListener {
    final CacheMovieAdapter adapter;
    final BaseRecyclerAdapter.BaseViewHolder holder;

    CacheItemLongClickListener2(final CacheMovieAdapter adapter, final BaseRecyclerAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(final View view) {
        if (!this.adapter.editMode) {
            final int layoutPosition = this.holder.getAdapterPosition();
            this.adapter.checkedItems.put(layoutPosition, true);
            ((RadioButton) view.findViewById(R.id.rb_check)).setChecked(true);
            if (this.adapter.selectionListener != null) {
                this.adapter.selectionListener.onSelectionModeStarted();
            }
            // Returning true consumes the long press; in edit mode false leaves it unhandled, so a
            // normal click can still follow.
            return true;
        }
        return false;
    }
}
