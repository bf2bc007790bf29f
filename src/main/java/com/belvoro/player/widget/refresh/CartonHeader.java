/*
 * Pull-to-refresh header that shows a Lottie animation, 60dp square and centred horizontally.
 * While the user drags, onMoving moves the animation's progress with the drag. Once the header is
 * released or started, FrameAnimator steps through a fixed frame range on a timer until onFinish
 * stops it. The timer posts through the refresh layout held in kernel, which onInitialized sets
 * and detaching clears, so the loop continues only while a kernel is present.
 */
package com.belvoro.player.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.airbnb.lottie.LottieAnimationView;
import com.belvoro.player.utils.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CartonHeader extends RelativeLayout implements RefreshHeader {
    private LottieAnimationView animationView;
    /**
     * One animator per header, reused across refreshes through start and stop.
     */
    private FrameAnimator animator = new FrameAnimator();
    protected RefreshKernel kernel;
    protected int paddingX = 20;
    protected int paddingY = 20;

    private class FrameAnimator implements Runnable {
        private boolean running;
        private int frame;
        private int end;
        private int start;
        private int duration;

        private FrameAnimator() {
            running = true;
            frame = 0;
            // Frames 26 to 49 inclusive, 40 ms apart: 24 frames, so one loop takes 960 ms.
            start = 26;
            end = 49;
            duration = 40;
        }

        private void stop() {
            // With running cleared, any run that still executes draws one frame and does not
            // reschedule.
            running = false;
            CartonHeader.this.removeCallbacks(this);
        }

        private void start() {
            // Pending runs queued on this view are removed before the loop restarts from start.
            CartonHeader.this.removeCallbacks(this);
            running = true;
            frame = start;
            run();
        }

        // Loops the frames from start to end, rescheduling itself while running.
        @Override
        public void run() {
            CartonHeader.this.animationView.setFrame(frame);
            frame++;
            // Wraps after the last frame: at frame 49 the frame is drawn, frame becomes 50, and it
            // resets to 26.
            if (frame > end)
                frame = start;
            if (running) {
                RefreshKernel kernel = CartonHeader.this.kernel;
                // Without a kernel, either before onInitialized or after detach, this run draws
                // its frame and the loop ends.
                if (kernel != null) {
                    kernel.getRefreshLayout().getLayout().postDelayed(this, duration);
                }
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        this.animator.start();
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    public CartonHeader(Context context) {
        super(context);
        init(context, null);
    }

    public CartonHeader(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public CartonHeader(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context, attr);
    }

    @RequiresApi(21)
    public CartonHeader(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);
        init(context, attr);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the kernel on detach stops FrameAnimator from rescheduling and drops the
        // reference to the refresh layout.
        kernel = null;
    }


    private void init(Context context, AttributeSet attr) {

        animationView = new LottieAnimationView(context);
        animationView.setAnimation("mvmAnimation.json");
        animationView.setImageAssetsFolder("images/");
        // Limits the animation to frames 1 through 75.
        animationView.setMinAndMaxFrame(1,75);
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is a 60dp square, converted to pixels for this device.
        LayoutParams params = new LayoutParams(DensityUtils.dp2px(context,60f), DensityUtils.dp2px(context,60f));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(animationView,params);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel layout, int height, int maxDragHeight) {
        // The kernel gives FrameAnimator the refresh layout it posts frames on.
        this.kernel = layout;
    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The drag fraction is capped at 1 and scaled to at most 30/75 = 0.4 progress. For
        // example, percent = 0.5 gives 0.2.
        animationView.setProgress((Math.min(percent,1f) * 30) /75f);
    }


    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Same entry as onReleased, and start() resets the frame, so calling both simply restarts the
        // loop.
        this.animator.start();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the frame loop; the view stays on whichever frame was drawn last.
        this.animator.stop();
        return 0;
    }
}
