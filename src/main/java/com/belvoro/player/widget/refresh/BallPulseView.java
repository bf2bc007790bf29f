/*
 * Draws three circles side by side, centred in the view, each scaled by its own entry in scales.
 * startAnim creates one repeating ValueAnimator per ball, which writes that ball's scale and
 * invalidates. The staggered start delays make the balls pulse one after another. stopAnim cancels
 * the animators, resets the scales to 1 and the paint to the normal colour, and detaching from the
 * window calls it too. The animating flag decides which colour setter repaints at once.
 */
package com.belvoro.player.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Three balls of BallPulseFooter. While animating, each ball shrinks and grows in turn in the
 * animating colour; at rest they are full size in the normal colour.
 */
public class BallPulseView extends View {

    private static final int BALL_COUNT = 3;
    private static final long DURATION = 750L;
    /**
     * The i-th ball waits DELAYS[i], 120 ms more than the one before, so the pulses run from left
     * to right.
     */
    private static final long[] DELAYS = {120L, 240L, 360L};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Current scale of each ball, written by the animators and read in onDraw; 1 is full size.
     */
    private final float[] scales = {1f, 1f, 1f};
    private final ValueAnimator[] animators = new ValueAnimator[BALL_COUNT];
    private final float spacing;
    private int normalColor = 0xffeeeeee;
    private int animatingColor = 0xffe75946;
    private boolean animating;

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between balls: 4 dp converted to pixels.
        spacing = SmartUtil.dp2px(4f);
        paint.setColor(normalColor);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        // A colour for the state not in use is only stored; it is applied when that state begins.
        if (!animating) {
            paint.setColor(color);
            invalidate();
        }
    }

    public void setAnimatingColor(int color) {
        animatingColor = color;
        if (animating) {
            paint.setColor(color);
            invalidate();
        }
    }

    /**
     * One colour for both states.
     */
    public void setIndicatorColor(int color) {
        setNormalColor(color);
        setAnimatingColor(color);
    }

    public void startAnim() {
        // A second start while running is ignored, so the animators are never duplicated.
        if (animating) {
            return;
        }
        animating = true;
        paint.setColor(animatingColor);
        for (int i = 0; i < BALL_COUNT; i++) {
            final int index = i;
            // Each cycle goes from full size to 0.3 and back over 750 ms, repeating until
            // stopAnim.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // The delay applies only before the first cycle, not between repeats, so the offsets
            // between the balls last through every cycle.
            animator.setStartDelay(DELAYS[i]);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // index is a final copy of i, so each listener writes only its own ball.
                    scales[index] = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animators[i] = animator;
            animator.start();
        }
    }

    public void stopAnim() {
        animating = false;
        for (int i = 0; i < BALL_COUNT; i++) {
            if (animators[i] != null) {
                // Listeners are removed before cancel so that no late update writes a shrunk scale
                // after the reset below.
                animators[i].removeAllUpdateListeners();
                animators[i].cancel();
                animators[i] = null;
            }
            scales[i] = 1f;
        }
        paint.setColor(normalColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = SmartUtil.dp2px(50f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three diameters plus two gaps fill the shorter side. For example, 150 px with 12 px
        // spacing gives a radius of (150 - 24) / 6 = 21.
        float radius = (Math.min(getWidth(), getHeight()) - spacing * 2) / 6f;
        // x is the first centre, one diameter plus one gap left of the middle, so the middle ball
        // sits at the view's centre.
        float x = getWidth() / 2f - (radius * 2 + spacing);
        float y = getHeight() / 2f;
        for (int i = 0; i < BALL_COUNT; i++) {
            canvas.save();
            float cx = x + i * (radius * 2 + spacing);
            canvas.translate(cx, y);
            // Scaling after the translate shrinks each ball around its own centre.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animators when the view leaves the window, so they no longer
        // invalidate a detached view.
        stopAnim();
    }
}
