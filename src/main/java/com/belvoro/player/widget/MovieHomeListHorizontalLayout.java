/*
 * Hosts a background image, a name label and a RecyclerView, and routes their touches through a
 * ViewDragHelper whose callback is built from this layout. dispatchTouchEvent keeps the parent
 * from intercepting on down and on moves that are at least as horizontal as vertical, and gives
 * vertical moves back to the parent. The first layout records the original bounds of the
 * RecyclerView and the label. updateNameWidth and updateRecyclerMargin then compare the list's
 * current left with the label's original right edge against a 10 dp margin and rewrite their
 * layout params.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.DensityUtils;

public class MovieHomeListHorizontalLayout extends RelativeLayout {

    private ImageView bgImage;
    RecyclerView recyclerView;
    private TextView nameText;
    private final int maxOffset = 100;
    private float lastX, lastY;
    ViewDragHelper dragHelper;
    /**
     * A 10 dp margin converted to pixels through the application instance, used as the smallest
     * gap between label and list.
     */
    final int marginPx;
    int[] recyclerBounds=new int[4];
    int[] nameBounds=new int[4];
    private boolean boundsCaptured=false;
    float scale=1.0f;

    public MovieHomeListHorizontalLayout(Context context) {
        this(context, null);
    }

    public MovieHomeListHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieHomeListHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marginPx = DensityUtils.dp2px(App.getInstance(), 10.0F);
        initDragHelper();
    }

    private void initDragHelper() {
        // Sensitivity 1.0 keeps the platform's default touch slop for starting a drag.
        dragHelper = ViewDragHelper.create(MovieHomeListHorizontalLayout.this, 1.0f, new HorizontalDragCallback(this));
    }



    @Override
    public void computeScroll() {
        // Advances any settle animation one step and redraws until it finishes.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates, so distances do not depend on where this view or its children
        // sit.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A new gesture always starts with the parent blocked from stealing it.
            getParent().requestDisallowInterceptTouchEvent(true);
            break;

        case MotionEvent.ACTION_MOVE: {
            //计算移动的距离
            int offX = (int) Math.abs(x - lastX);
            int offY = (int) Math.abs(y - lastY);
            // Ties count as horizontal. offX 12 and offY 5 keeps the parent out, while offX 3 and
            // offY 9 lets it intercept for vertical scrolling.
            if (offX >= offY) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            // lastX and lastY are updated only here, not on ACTION_DOWN.
            lastX = x;
            lastY = y;

        }
        break;
        }

        // Events still go through normal dispatch, so children and the intercept logic see them.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bgImage = (ImageView) findViewById(R.id.img_bg);
        nameText = (TextView) findViewById(R.id.txt_name);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first layout is recorded, so later layouts after dragging or param changes do
        // not replace the reference positions.
        if (!boundsCaptured) {
            recyclerBounds[0]=recyclerView.getLeft();
            recyclerBounds[1]=recyclerView.getTop();
            recyclerBounds[2]=recyclerView.getRight();
            recyclerBounds[3]=recyclerView.getBottom();
            nameBounds[0]=nameText.getLeft();
            nameBounds[1]=nameText.getTop();
            nameBounds[2]=nameText.getRight();
            nameBounds[3]=nameText.getBottom();
            boundsCaptured=true;
        }
    }

    final void updateNameWidth(float scale) {
        RelativeLayout.LayoutParams lp=(LayoutParams)nameText.getLayoutParams();
        // With marginPx 30 and the label's original right at 150: list left 200 gives gap 50,
        // which restores the original width. List left 170 gives gap 20, so the width becomes 170
        // - 30 = 140.
        if (recyclerView.getLeft()-nameBounds[2]>marginPx) {
            lp.width=nameBounds[2]-nameBounds[0];
        } else {
            lp.width=recyclerView.getLeft()-marginPx;
        }
    }

    final void updateRecyclerMargin(float scale) {
        RelativeLayout.LayoutParams lp=(LayoutParams)recyclerView.getLayoutParams();
        // Same gap as above. A gap of 50 becomes the left margin, and a gap of 20 falls back to
        // marginPx. The new params take effect at the next layout pass.
        int gap=recyclerView.getLeft()-nameBounds[2];
        if (gap>marginPx) {
            lp.leftMargin=gap;
        } else {
            lp.leftMargin=marginPx;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consumes every event so the drag helper sees the whole gesture.
        return true;
    }
}
