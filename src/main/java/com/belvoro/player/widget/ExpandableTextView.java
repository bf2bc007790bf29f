/*
 * Whenever new text is set, the view measures the text without a line limit and uses the line
 * count to decide whether it can collapse at all. It remembers the full text height and the
 * collapsed height of the whole view. A tap animates the view's layout height between those
 * measured values and limits the text's max height frame by frame; ExpandableTextAnimationListener
 * receives the end. Text of three lines or fewer is never collapsible and ignores taps.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows its first lines and opens to its full length on a tap (and closes again), with
 * a height animation. The listener hears the new state when the animation ends.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;
    private static final long ANIMATION_DURATION = 300L;

    TextView textView;
    /**
     * Space under the text inside this view, kept when the height is animated.
     */
    int textBottomMargin;
    boolean isAnimating;
    boolean isCollapsed = true;
    OnExpandStateChangeListener listener;

    /**
     * Set by setText so the next measure pass recomputes the heights. It is cleared at once, so
     * later passes measure normally.
     */
    private boolean relayout;
    private int collapsedHeight;
    private int textHeightWithMaxLines;
    private boolean collapsible;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        relayout = true;
        textView.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The line count comes from the unlimited measure, so it counts every line of the text.
        collapsible = textView.getLineCount() > COLLAPSED_LINES;
        if (!collapsible) {
            return;
        }
        // This full text height is kept for the expand animation and is refreshed only on a
        // relayout pass.
        textHeightWithMaxLines = textView.getMeasuredHeight();
        if (isCollapsed) {
            textView.setMaxLines(COLLAPSED_LINES);
        }
        // Measuring a second time with the three-line limit makes the reported size, and
        // collapsedHeight, match the collapsed state.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isCollapsed) {
            post(new ExpandableTextOffsetTask(this));
            collapsedHeight = getMeasuredHeight();
        }
    }

    @Override
    public void onClick(View v) {
        if (isAnimating || !collapsible) {
            return;
        }
        isCollapsed = !isCollapsed;
        final int startHeight = getHeight();
        // Expanding adds the hidden part of the text to the current height. Example: a view 120 px
        // high holding text 90 px high, with a full text height of 300 px, targets 120 + 300 - 90
        // = 330 px. Collapsing returns to the stored collapsedHeight.
        final int endHeight = isCollapsed ? collapsedHeight : getHeight() + textHeightWithMaxLines - textView.getHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // This is a linear step between the two heights; at interpolatedTime 0.5, going
                // from 120 to 330, the view is 120 + 210 × 0.5 = 225 px.
                int height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
                // The text's max height leaves textBottomMargin free inside the view. The layout
                // height is set directly, so the parent lays the view out at the new size on each
                // frame.
                textView.setMaxHeight(height - textBottomMargin);
                getLayoutParams().height = height;
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new ExpandableTextAnimationListener(this));
        isAnimating = true;
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taps during the animation are not handed to the text.
        return isAnimating;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
