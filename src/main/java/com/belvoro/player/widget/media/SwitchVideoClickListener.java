/*
 * Click listener for one row of the source switch dialog, bound to that row's index in the
 * player's source list.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.model.SwitchVideoModel;

class SwitchVideoClickListener implements View.OnClickListener {
    /**
     * Index into player.sourceList; it is read without a bounds check, so it must still be valid
     * when the row is clicked.
     */
    final int position;
    final SwitchDialogHolder owner;

    SwitchVideoClickListener(SwitchDialogHolder switchDialogHolder, int sourceIndex) {
        this.owner = switchDialogHolder;
        this.position = sourceIndex;
    }

    @Override
    public void onClick(View view) {
        // Closes the popup, shows the chosen source's title, then switches playback to it.
        this.owner.player.sourcePopup.dismiss();
        this.owner.player.switchSourceView.setText(((SwitchVideoModel) this.owner.player.sourceList.get(this.position)).getTitle());
        this.owner.player.switchSource(this.position);
    }
}
