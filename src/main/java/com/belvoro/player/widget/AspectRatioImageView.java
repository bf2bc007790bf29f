/*
 * Changes measuring so the height comes from the measured width and the drawable's own
 * proportions.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height follows its width: by the picture's own proportions once it has one,
 * square until then.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first to settle the width from the parent's constraints. Only the
        // height is then replaced, and the height spec is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        float ratio = 1f;
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // For example, a 1600×900 picture gives 0.5625, so a view 400 px wide becomes 225 px
            // tall. A drawable without an intrinsic size, such as a plain colour, keeps the square
            // ratio.
            ratio = drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
        }
        setMeasuredDimension(width, Math.round(width * ratio));
    }
}
