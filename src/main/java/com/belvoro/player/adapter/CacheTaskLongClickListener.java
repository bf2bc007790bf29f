/*
 * On a long press outside edit mode, marks the pressed row selected, checks its radio button,
 * notifies the host and consumes the event. In edit mode it returns false so the normal click
 * handling applies.
 */
package com.belvoro.player.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.belvoro.player.R;

class CacheTaskLongClickListener implements View.OnLongClickListener {

    final CacheTaskAdapter                           owner;
    final BaseRecyclerAdapter.BaseViewHolder holder;

    CacheTaskLongClickListener(CacheTaskAdapter owner, BaseRecyclerAdapter.BaseViewHolder holder) {
        this.owner=owner;
        this.holder=holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!owner.editMode) {
            int position = holder.getAdapterPosition();
            owner.selection.put(position, true);
            RadioButton rb = v.findViewById(R.id.rb_check);
            rb.setChecked(true);
            if (owner.listener != null) {
                owner.listener.onLongPressed();
            }
            return true;
        }
        return false;
    }
}
