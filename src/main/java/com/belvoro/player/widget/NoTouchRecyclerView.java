/*
 * Narrows when the list takes touch events from its children. Down and pointer-down record the
 * pointer id and rounded position, then defer to the RecyclerView logic. A move is intercepted
 * only when the tracked pointer is still present and the list is already in the dragging state. A
 * move that would normally start a drag from idle is therefore left to the children. Every other
 * action uses the default interception.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NoTouchRecyclerView extends RecyclerView {
    private static final int INVALID_POINTER_ID = -1;
    private int activePointerId = -1;
    private int lastTouchX;
    private int lastTouchY;
    private int lastTouchStart;

    public NoTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getAction();
        final int pIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The first pointer becomes the tracked one for later move checks.
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel,
                // so 12.6 becomes 13 and 12.4 becomes 12.
                lastTouchX = (int) (e.getX() + 0.5f);
                lastTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger takes over tracking, using the index of the pointer that just went
                // down.
                activePointerId = MotionEventCompat.getPointerId(e, pIndex);
                lastTouchX = (int) (MotionEventCompat.getX(e, pIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(e, pIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                // only intercept moves of the tracked pointer while already dragging
                if (MotionEventCompat.findPointerIndex(e, activePointerId) < 0) {
                    return false;
                } else if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(e);
                } else {
                    return false;
                }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

}
