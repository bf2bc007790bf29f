/*
 * Holder for one source row. It keeps the player and the row's title TextView, looked up by id
 * once, so binding sets text and selection without a new lookup.
 */
package com.belvoro.player.widget.media;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;

/**
 * A row of the source popup.
 */
class SwitchDialogHolder extends RecyclerView.ViewHolder {
    final DefaultVideoPlayer player;
    final TextView titleText;

    SwitchDialogHolder(DefaultVideoPlayer player, View itemView) {
        super(itemView);
        this.player = player;
        this.titleText = itemView.findViewById(R.id.txt_source_title);
    }
}
