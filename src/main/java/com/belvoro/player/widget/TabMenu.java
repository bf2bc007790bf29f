/*
 * Builds one tab label that centres its text and icon and takes clicks on its own. The two shorter
 * constructors funnel into the three-argument one, so tabs made in code and tabs inflated from a
 * layout get the same setup.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of the home tab bar: a label with its icon above (android:drawableTop). The tab group
 * marks the chosen tab selected, so selector drawables and colours show which tab is on.
 */
public class TabMenu extends AppCompatTextView {

    public TabMenu(Context context) {
        this(context, null);
    }

    public TabMenu(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's text view style, as a plain TextView would use.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
