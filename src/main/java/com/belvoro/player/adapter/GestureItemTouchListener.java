/*
 * Turns raw touches on a RecyclerView into per-item tap and long-press callbacks. A
 * GestureDetectorCompat, created lazily from the RecyclerView's context, is fed every event, while
 * the listener never claims the touch stream. Its inner listener finds the child under the touch
 * point and hands that child's holder and adapter position to onItemClick or onItemLongClick,
 * which subclasses supply.
 */
package com.belvoro.player.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通过手势识别分发列表项的单击与长按事件
 */
public abstract class GestureItemTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Created on the first touch because the RecyclerView, and so its context, is only known then.
     */
    private GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (null == gestureDetector) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                    new GestureListener(recyclerView));
        }
        gestureDetector.onTouchEvent(motionEvent);
        // Returning false leaves scrolling and child clicks to the RecyclerView; the detector only
        // observes.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (null == gestureDetector) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                    new GestureListener(recyclerView));
        }
        gestureDetector.onTouchEvent(motionEvent);
    }


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private RecyclerView recyclerView;

        public GestureListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A touch between or outside rows finds no child and is ignored.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (null != child) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                // getAdapterPosition can return NO_POSITION (-1) while the adapter has pending
                // updates, so implementations should check it.
                onItemLongClick(holder,
                        holder.getAdapterPosition());
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (null != child) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemClick(holder, holder.getAdapterPosition());
            }
            // Returning true marks the tap as handled for the detector, even when no row was hit.
            return true;
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder holder, int position);

    /**
     * Empty by default, so subclasses override it only when long presses matter.
     */
    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

    }
}
