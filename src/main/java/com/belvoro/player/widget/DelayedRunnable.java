/*
 * Holds only the dialog: the code that posts this runnable chooses the delay, and run just asks
 * the dialog to close its tip.
 */
package com.belvoro.player.widget;

/**
 * Posted after SuccessDialog shows its tip: closes the tip once the display time is over.
 */
class DelayedRunnable implements Runnable {
    final SuccessDialog dialog;

    DelayedRunnable(SuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissTip();
    }
}
