/*
 * Load-more footer for the SmartRefreshLayout API that shows either a pulsing ball indicator or a
 * fixed end-of-list label, centred in the footer. setNoMoreData switches which child is visible,
 * and the animator callbacks start and stop the indicator only while more data is possible.
 * Measuring sizes the footer to the larger of its two children, and layout centres whichever child
 * is not GONE. Colors pass straight through to the indicator, and the spinner style comes from XML
 * or from setSpinnerStyle.
 */
package com.belvoro.player.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.belvoro.player.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class BallPulseFooter extends ViewGroup implements RefreshFooter {
    /**
     * Static and read only in init, so a change affects only footers built afterwards.
     */
    public static String footerText = "我是有底线的";
    private BallPulseView indicator;
    private TextView label;
    /**
     * Starts false, matching init, where the label is GONE and the indicator is visible.
     */
    private boolean noMoreData = false;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    // Shows the "no more data" label in place of the ball animation.
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Repeated calls with the same value change nothing, and the result is true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                // onLayout skips GONE children.
                this.label.setVisibility(View.VISIBLE);
                this.indicator.setVisibility(View.GONE);
            } else {
                this.label.setVisibility(View.GONE);
                this.indicator.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With two or more colors, the second is the resting color and the first is the animating
        // one; any further colors are ignored.
        if (colors.length > 1) {
            this.indicator.setNormalColor(colors[1]);
            this.indicator.setAnimatingColor(colors[0]);
        } else if (colors.length > 0) {
            // With a single color, the resting color is a fixed overlay color composited onto it
            // and the animating color is the color itself; an empty array changes nothing.
            this.indicator.setNormalColor(ColorUtils.compositeColors(-1711276033, colors[0]));
            this.indicator.setAnimatingColor(colors[0]);
        }
    }

    public BallPulseFooter(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public BallPulseFooter(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public BallPulseFooter(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this.label = new TextView(context);
        this.label.setTextColor(-857347346);
        this.label.setVisibility(View.GONE);
        this.label.setText(footerText);
        // Both children size to their content.
        addView(this.label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.indicator = new BallPulseView(context);
        addView(this.indicator, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The footer is at least 60dp tall even if both children are shorter.
        setMinimumHeight(SmartUtil.dp2px(60.0f));
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.BallPulseFooter);
        // Attribute index 1 of the styleable picks the style by ordinal and defaults to
        // Translate's ordinal when unset; the TypedArray must be recycled after reading.
        this.spinnerStyle = SpinnerStyle.values[array.getInt(1, this.spinnerStyle.ordinal)];
        array.recycle();
    }

    public BallPulseFooter setNormalColor(@ColorInt int color) {
        this.indicator.setNormalColor(color);
        return this;
    }

    public BallPulseFooter setIndicatorColor(@ColorInt int color) {
        this.indicator.setIndicatorColor(color);
        return this;
    }

    /**
     * Takes effect on the next getSpinnerStyle call; nothing is re-laid out here.
     */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
        return this;
    }

    public BallPulseFooter setAnimatingColor(@ColorInt int color) {
        this.indicator.setAnimatingColor(color);
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.spinnerStyle;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // While the no-more-data label is shown, the indicator stays GONE and is not animated.
        if (!this.noMoreData) {
            this.indicator.startAnim();
        }
    }

    @Override
    protected void onLayout(boolean changed, int layoutLeft, int layoutTop, int layoutRight, int layoutBottom) {
        // Each visible child is centred. For example, a width of 400 and a child 100 wide give
        // left = 200 - 50 = 150, and the vertical axis works the same way.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 8 is View.GONE, so hidden children are not placed.
        if (this.indicator.getVisibility() != 8) {
            int childWidth = this.indicator.getMeasuredWidth();
            int childHeight = this.indicator.getMeasuredHeight();
            int left = (width / 2) - (childWidth / 2);
            int top = (height / 2) - (childHeight / 2);
            this.indicator.layout(left, top, left + childWidth, top + childHeight);
        }
        if (this.label.getVisibility() != 8) {
            int childWidth = this.label.getMeasuredWidth();
            int childHeight = this.label.getMeasuredHeight();
            int left = (width / 2) - (childWidth / 2);
            int top = (height / 2) - (childHeight / 2);
            this.label.layout(left, top, left + childWidth, top + childHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so each child may take up to the footer's
        // offered size in either axis.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), Integer.MIN_VALUE);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), Integer.MIN_VALUE);
        this.indicator.measure(childWidthSpec, childHeightSpec);
        this.label.measure(childWidthSpec, childHeightSpec);
        // The footer asks for the larger of the two children in each axis, and resolveSize then
        // caps or overrides that by the parent's spec. The GONE child is still measured and
        // counted.
        setMeasuredDimension(ViewGroup.resolveSize(Math.max(this.indicator.getMeasuredWidth(), this.label.getMeasuredWidth()), widthMeasureSpec), ViewGroup.resolveSize(Math.max(this.indicator.getMeasuredHeight(), this.label.getMeasuredHeight()), heightMeasureSpec));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Mirrors onStartAnimator, so the indicator is stopped only when it could have been
        // started.
        if (!this.noMoreData) {
            this.indicator.stopAnim();
        }
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Delegates to onStartAnimator, so this also starts the animation.
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }
}
