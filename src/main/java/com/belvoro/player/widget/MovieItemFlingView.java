/*
 * Holds a child with id container that the user can drag vertically through a ViewDragHelper
 * driven by FlingDragCallback. Interception and touch handling are handed to the helper.
 * computeScroll runs the settle animation that the callback starts on release. The first layout
 * stores the container's bounds in containerBounds, and the callback clamps and settles against
 * them.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.belvoro.player.R;

public class MovieItemFlingView extends FrameLayout {

    private boolean initialized = false;
    /**
     * Left, top, right and bottom of the container after the first layout. Index 1 is the rest top
     * that drags return to.
     */
    int[] containerBounds = new int[4];
    View container;
    ViewDragHelper dragHelper;
    DragListener dragListener;
    ActionListener actionListener;

    public MovieItemFlingView(Context context) {
        this(context, null);
    }

    public MovieItemFlingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieItemFlingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    private void initDragHelper() {
        // Sensitivity 2.0 halves the touch slop, so drags start after a shorter movement than the
        // default.
        dragHelper = ViewDragHelper.create(MovieItemFlingView.this, 2.0f, new FlingDragCallback(this));
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing while settleCapturedViewAt is animating the container back.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain a view with this id. Otherwise no child is ever captured, and
        // onLayout reads from a null view.
        container = findViewById(R.id.container);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recorded once, so positions after a drag never become the new rest position.
        if (!initialized) {
            containerBounds[0] = container.getLeft();
            containerBounds[1] = container.getTop();
            containerBounds[2] = container.getRight();
            containerBounds[3] = container.getBottom();
            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returns true so the helper keeps receiving the rest of a gesture it did not intercept.
        return true;
    }

    /**
     * Callbacks for drag start and drag progress, registered through setDragListener.
     */
    public interface DragListener {
        void onDragStart();

        void onDragged(float percent);
    }

    /**
     * Told when the container was pulled to the top edge and let go.
     */
    public interface ActionListener {
        void onAction();
    }
}
