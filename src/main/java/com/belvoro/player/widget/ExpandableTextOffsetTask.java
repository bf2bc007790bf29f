/*
 * Stores in textBottomMargin the gap between the view's height and its inner text view's height,
 * for example 300 − 240 = 60.
 */
package com.belvoro.player.widget;

class ExpandableTextOffsetTask implements Runnable {

    final ExpandableTextView view;

    ExpandableTextOffsetTask(ExpandableTextView mxExpandableTextView) {
        view = mxExpandableTextView;
    }

    @Override
    public void run() {
        view.textBottomMargin = (view.getHeight() - view.textView.getHeight());
    }
}
