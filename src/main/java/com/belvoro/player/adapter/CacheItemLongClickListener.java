/*
 * Handles a long press outside editing mode: it checks the pressed row in the owner's
 * checkedItems, ticks its radio button and calls onSelectionReset. In editing mode it returns
 * false, leaving the press unconsumed.
 */
package com.belvoro.player.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.belvoro.player.R;

class CacheItemLongClickListener  implements View.OnLongClickListener {
    final CacheMovieAdapter2 owner;
    final BaseRecyclerAdapter.BaseViewHolder holder;

    CacheItemLongClickListener(CacheMovieAdapter2 owner, BaseRecyclerAdapter.BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if(owner.editing) {
            return false;
        }
        int finalPosition = holder.getAdapterPosition();
        owner.checkedItems.put(finalPosition, true);
        ((RadioButton) v.findViewById(R.id.rb_check)).setChecked(true);
        if(owner.selectionListener != null) {
            owner.selectionListener.onSelectionReset();
        }
        // Returning true consumes the press, so no click fires after it.
        return true;
    }
}
