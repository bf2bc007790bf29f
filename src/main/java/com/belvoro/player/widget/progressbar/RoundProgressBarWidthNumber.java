/*
 * Measures itself to 36 dp unless the parent limits it, and draws its own ring in place of the
 * stock bar. A full track circle comes first, then an arc over it sweeping progress/max of 360
 * degrees from the top, then the integer percentage centred as text. The paints are set up once in
 * the constructor, and onDraw works out the bounds from the current size on every draw.
 */
package com.belvoro.player.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Round progress: a ring filled clockwise from the top by the progress, with the percentage in
 * the middle.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Stroke width, 2 dp in pixels. It is also taken off the ring's diameter so the stroke stays
     * inside the view.
     */
    private final float ringWidth;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        // The two-argument constructor applies the horizontal progress bar style, which gives a
        // determinate bar with progress and max.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        ringWidth = 2 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(0x66ffffff);
        reachedPaint.setStyle(Paint.Style.STROKE);
        reachedPaint.setStrokeWidth(ringWidth);
        reachedPaint.setColor(0xff26e4bf);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is given in sp, so it follows the user's font scale.
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36 dp is the wanted size; resolveSize lets an exact or smaller parent limit override it.
        int size = Math.round(36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the diameter is reduced by one stroke width. For
        // example, a 108 px view with a 6 px stroke gives d = 102 and bounds from 3 to 105.
        float d = Math.min(getWidth(), getHeight()) - ringWidth;
        float left = (getWidth() - d) / 2f;
        float top = (getHeight() - d) / 2f;
        arcBounds.set(left, top, left + d, top + d);
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        // max is clamped to at least 1, so a max of 0 cannot divide by zero below.
        int max = Math.max(getMax(), 1);
        // -90 degrees is the top; progress 25 of 100 sweeps 90 degrees clockwise.
        float sweep = 360f * getProgress() / max;
        canvas.drawArc(arcBounds, -90, sweep, false, reachedPaint);
        // Integer division truncates: progress 2 of 3 shows 66%, not 67%.
        String text = getProgress() * 100 / max + "%";
        // Moves the baseline so the text's vertical centre sits on the view's centre. ascent is
        // negative, so this lowers the baseline by about half the glyph height.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
