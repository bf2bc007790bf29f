/*
 * Minimal RecyclerView holder that only wraps an item view and adds no fields or behavior.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
