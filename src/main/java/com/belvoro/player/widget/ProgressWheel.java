/*
 * Measures itself 40 dp square unless the parent demands another size, then draws a faint full
 * ring with a 90 degree white arc on it. The arc moves by elapsed time on each frame. Each draw
 * schedules the next one while the view is visible, so the wheel animates without a timer.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc shown while a photo loads; it turns for as long as it is visible.
 */
public class ProgressWheel extends View {

    /**
     * At 270 degrees per second, a 16 ms frame moves the arc 270 × 16 / 1000 = 4.32 degrees.
     */
    private static final float DEGREES_PER_SECOND = 270f;
    private static final float ARC_LENGTH = 90f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final int size;
    private final float barWidth;
    private float angle;
    private long lastTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(40 * density);
        barWidth = 3 * density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0x44ffffff);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(0xffffffff);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square is shrunk by twice the stroke width so the stroke stays inside the view.
        // Example: a 120 × 100 px view with a 9 px stroke gets an 82 px square at left 19 and top
        // 9.
        float d = Math.min(w, h) - barWidth * 2;
        float left = (w - d) / 2f;
        float top = (h - d) / 2f;
        bounds.set(left, top, left + d, top + d);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        long now = SystemClock.uptimeMillis();
        // The first frame after creation, or after the view becomes visible, has lastTime 0, so
        // the arc does not jump. The modulo keeps angle within 0 to 360.
        if (lastTime != 0) {
            angle = (angle + (now - lastTime) * DEGREES_PER_SECOND / 1000f) % 360f;
        }
        lastTime = now;
        // Subtracting 90 puts angle 0 at the top of the ring.
        canvas.drawArc(bounds, angle - 90, ARC_LENGTH, false, barPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Resetting lastTime makes the time spent hidden count as nothing, and invalidate restarts
        // the draw loop that stopped while the view was not visible.
        if (visibility == VISIBLE) {
            lastTime = 0;
            invalidate();
        }
    }
}
