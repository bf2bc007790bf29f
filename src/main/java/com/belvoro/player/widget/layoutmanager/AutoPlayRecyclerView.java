/*
 * Runs a self-reposting Runnable that reads the current page from the ViewPagerLayoutManager and
 * smooth-scrolls one page on. start and pause only add and remove that Runnable on the view's
 * message queue. Window attach and detach, and the touch stream, call them so the loop runs only
 * while the view is attached and untouched.
 */
package com.belvoro.player.widget.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner list that turns to the next item every few seconds while it is on screen, back to the
 * first after the last. A touch holds the turning until the finger is lifted.
 */
public class AutoPlayRecyclerView extends RecyclerView {

    private static final long INTERVAL = 4000L;

    /**
     * Schedules itself again after each turn, so one posted instance keeps the loop going until
     * removeCallbacks clears it. It reposts even when showNext does nothing.
     */
    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        // Clears any pending turn first, so repeated start calls (an attach followed by a
        // touch-up) never stack two loops, and the full interval counts from now.
        removeCallbacks(nextTask);
        postDelayed(nextTask, INTERVAL);
    }

    public void pause() {
        removeCallbacks(nextTask);
    }

    private void showNext() {
        Adapter adapter = getAdapter();
        // A list with one item does not move, and without a ViewPagerLayoutManager there is no
        // current page to step from.
        if (adapter == null || adapter.getItemCount() < 2 || !(getLayoutManager() instanceof ViewPagerLayoutManager)) {
            return;
        }
        int current = ((ViewPagerLayoutManager) getLayoutManager()).getCurrentPosition();
        // Wraps around: with 5 items at position 4 it scrolls to (4 + 1) % 5 = 0. Before any page
        // has been reported the position is -1, which also gives 0.
        smoothScrollToPosition((current + 1) % adapter.getItemCount());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pause();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling the touch restarts the wait, so the next turn comes a full
            // interval after the finger leaves.
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop before detaching, so no turn stays queued for a view that is off screen;
        // onAttachedToWindow starts it again.
        pause();
        super.onDetachedFromWindow();
    }
}
