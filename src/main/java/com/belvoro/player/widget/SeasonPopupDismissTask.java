/*
 * When run, calls the action listener of the FlingDragCallback's view, if one is set.
 */
package com.belvoro.player.widget;

class SeasonPopupDismissTask implements Runnable {

    final FlingDragCallback holder;

    SeasonPopupDismissTask(FlingDragCallback flingDragCallback) {
        this.holder = flingDragCallback;
    }

    @Override
    public void run() {
        if (holder.flingView.actionListener != null) {
            holder.flingView.actionListener.onAction();
        }
    }

}
