/*
 * Dims the activity with a translucent background and catches every tap, so nothing under it
 * reacts. It attaches itself to the activity's content view when shown. The key given to show is
 * kept in guideKey for GuideDismissListener, and hasShown reads that key's flag from the
 * preferences, which is false until it is stored.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belvoro.player.utils.PreferenceStore;

/**
 * First-use guide laid over a whole page: the caller adds its hint images, then show puts the
 * guide on top of the activity. A tap closes it, and once closed under a key it is not shown again
 * for that key (kept in the "spGuideView" preferences).
 */
public class GuideView extends RelativeLayout {

    private static final String STORE_NAME = "spGuideView";
    private static final int DIM_COLOR = 0xb3000000;

    String guideKey;

    public GuideView(Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        setClickable(true);
        setOnClickListener(new GuideDismissListener(this));
    }

    /**
     * Whether the guide under this key was already shown and closed.
     */
    public boolean hasShown(String key) {
        return new PreferenceStore().withName(STORE_NAME).getBoolean(key, false);
    }

    public void show(Activity activity, String key) {
        this.guideKey = key;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A guide that is already attached is not added a second time; only its key is updated.
        if (getParent() == null) {
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // When the view has no parent there is nothing to remove, and the call does nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
