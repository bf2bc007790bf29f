/*
 * Holds one inner TextView and two texts, and the collapsed state decides both the line limit and
 * which text setText shows. A tap flips the state, applies the new line limit at once and plays a
 * 200 ms fade from 0.3 to full opacity on the whole view. ExpandTextAnimationListener handles the
 * end of that fade. While isAnimating is set, further taps are ignored and touches are kept from
 * the child.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text with a short and a full form: it shows the short (collapsed) text and switches to the full
 * text on a tap, and back. The switch happens when a short fade ends; the listener then hears the
 * new state.
 */
public class ExpandTextView extends LinearLayout implements View.OnClickListener {

    /**
     * This is the line limit in the collapsed state; the expanded state uses Integer.MAX_VALUE, so
     * the text is never cut.
     */
    private static final int COLLAPSED_LINES = 3;
    private static final long ANIMATION_DURATION = 200L;

    TextView textView;
    CharSequence collapsedText;
    CharSequence expandedText;
    boolean isAnimating;
    boolean isCollapsed = true;
    OnExpandStateChangeListener listener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    /**
     * The full text; the collapsed form is its first lines.
     */
    public void setText(CharSequence text) {
        // Passing the same text twice lets the three-line limit, with its end ellipsis, produce
        // the short form.
        setText(text, text);
    }

    public void setText(CharSequence collapsed, CharSequence expanded) {
        collapsedText = collapsed;
        expandedText = expanded;
        // The current state is kept across calls, so new text set while the view is expanded
        // appears expanded.
        textView.setMaxLines(isCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        textView.setText(isCollapsed ? collapsedText : expandedText);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps during a running fade are dropped, so the state cannot flip twice before the end of
        // the animation is handled.
        if (isAnimating) {
            return;
        }
        isCollapsed = !isCollapsed;
        textView.setMaxLines(isCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        Animation animation = new AlphaAnimation(0.3f, 1f);
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new ExpandTextAnimationListener(this));
        isAnimating = true;
        // Clearing first stops any animation still attached to the view before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isAnimating;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
