/*
 * Closes a GuideView on click. When its guideKey is non-empty, it also stores true under that key
 * in the "spGuideView" preferences; a null or empty key only dismisses.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.PreferenceStore;

class GuideDismissListener implements View.OnClickListener {

    final GuideView guideView;

    GuideDismissListener(GuideView hostView) {
        guideView = hostView;
    }

    @Override
    public void onClick(View view) {
        guideView.dismiss();
        if (TextUtils.isEmpty(guideView.guideKey)) {
            return;
        } else {
            new PreferenceStore().withName("spGuideView").put(guideView.guideKey, true);
            return;
        }
    }
}
