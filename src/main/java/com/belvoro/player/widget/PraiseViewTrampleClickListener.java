/*
 * Forwards a click to the PraiseView's statusPraiseListener as onTrample, passing the view; with
 * no listener set, the click does nothing.
 */
package com.belvoro.player.widget;

import android.view.View;

class PraiseViewTrampleClickListener implements View.OnClickListener {

    final PraiseView praiseView;

    PraiseViewTrampleClickListener(PraiseView praiseView) {
        this.praiseView = praiseView;
    }

    @Override
    public void onClick(View view) {
        if (praiseView.statusPraiseListener != null) {
            praiseView.statusPraiseListener.onTrample(praiseView);
        }
    }

}
