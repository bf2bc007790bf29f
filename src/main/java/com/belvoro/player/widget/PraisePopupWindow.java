/*
 * Shows a full-screen transparent popup where exit, praise and trample icons grow out of an anchor
 * view's center, and reports which one was tapped. show places the icons and plays a staggered
 * enter animation. A tap goes through a click listener that sets result and calls
 * startExitAnimation. The exit AnimatorSet's DismissAnimatorListener then toggles animating,
 * dismisses the window and passes result to resultListener. A static helper builds a like request.
 */
package com.belvoro.player.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Size;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.DensityUtils;

import io.reactivex.Observable;

public class PraisePopupWindow extends PopupWindow {

    public static final int RESULT_PRAISE = 0;
    public static final int RESULT_TRAMPLE = 1;
    public static final int RESULT_EXIT = 2;
    /**
     * Called by DismissAnimatorListener when the exit animation ends; dismissing by back key or
     * outside touch skips that animation.
     */
    OnResultListener resultListener;
    private Context context;
    private int[] anchorLocation = new int[2];
    private ImageView exitImage;
    private ImageView praiseImage;
    private ImageView trampleImage;
    private RelativeLayout contentView;

    /**
     * The platform default animator duration, used to stagger the enter animation.
     */
    private long animDuration = new ValueAnimator().getDuration();

    private int padding = DensityUtils.getDensityValue(App.getInstance());
    /**
     * In pixels: offsetSmall pulls the exit icon and offsetMedium the other two back from the
     * anchor center; offsetLarge is how far each icon moves in and out.
     */
    private int offsetSmall = DensityUtils.dp2px(App.getInstance(), 12f);
    private int offsetMedium = DensityUtils.dp2px(App.getInstance(), 20f);
    private int offsetLarge = DensityUtils.dp2px(App.getInstance(), 30f);

    /**
     * Shared with the listeners and set only by the exit AnimatorSet, so taps are ignored during
     * exit but accepted during the enter animation.
     */
    boolean animating = false;

    private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Defaults to RESULT_EXIT; each click listener overwrites it before starting the exit
     * animation.
     */
    int result = RESULT_EXIT;

    public PraisePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    // Lets the click listeners start the private exit animation
    static void startExitAnimation(PraisePopupWindow popup, int result) {
        popup.playExitAnimation(result);
    }

    private void initView() {
        contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_praise_view, null);

        exitImage = contentView.findViewById(R.id.img_exit);
        praiseImage = contentView.findViewById(R.id.img_praise);
        trampleImage = contentView.findViewById(R.id.img_trample);
        exitImage.setOnClickListener(new ExitClickListener(this));
        praiseImage.setOnClickListener(new PraiseClickListener(this));
        trampleImage.setOnClickListener(new TrampleClickListener(this));
        // Unclipped and MATCH_PARENT so the window spans the screen the icons are placed on by
        // window coordinates.
        this.setClippingEnabled(false);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null transparent background with focusable and outside-touchable lets an outside
        // tap or the back key close the window.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }


    private void playEnterAnimation() {
        // The exit icon grows first and drops by offsetLarge. Praise starts after half the
        // duration, moving up and left, and trample after the full duration, moving up and right.
        scaleUp(exitImage)
                .translationYBy(offsetLarge)
                .start();

        scaleUp(praiseImage)
                .translationXBy(-offsetLarge)
                .translationYBy(-offsetLarge)
                .setStartDelay(animDuration / 2)
                .start();

        scaleUp(trampleImage)
                .translationXBy(offsetLarge)
                .translationYBy(-offsetLarge)
                .setStartDelay(animDuration)
                .start();
    }

    private ViewPropertyAnimator scaleUp(View view) {
        return view.animate()
                .setInterpolator(this.interpolator)
                .scaleX(1f)
                .scaleY(1f);
    }


    public void show(View v) {
        if (v == null) {
            return;
        }

        // Example: an anchor at (100, 400), 80 by 60 px, has its center at (140, 430); with
        // offsetSmall at 36 px the exit icon starts at (104, 394).
        getCenterLocation(v, this.anchorLocation);

        // Each show resets the icons to the new anchor at zero scale, so a reused popup never
        // starts from old positions.
        exitImage.setTranslationX(anchorLocation[0] - offsetSmall);
        exitImage.setTranslationY(anchorLocation[1] - offsetSmall);
        exitImage.setScaleX(0);
        exitImage.setScaleY(0);

        trampleImage.setTranslationX(anchorLocation[0] - offsetMedium);
        trampleImage.setTranslationY(anchorLocation[1] - offsetMedium);
        trampleImage.setScaleX(0);
        trampleImage.setScaleY(0);

        praiseImage.setTranslationX(anchorLocation[0] - offsetMedium);
        praiseImage.setTranslationY(anchorLocation[1] - offsetMedium);
        praiseImage.setScaleX(0);
        praiseImage.setScaleY(0);

        showAtLocation(v, Gravity.TOP, 0, 0);

        playEnterAnimation();
    }

    private void playExitAnimation(int result) {
        // One listener covers the whole set, so it fires once for all three icon animators.
        DismissAnimatorListener dismissAnimatorListener = new DismissAnimatorListener(this);

        AnimatorSet exitAnimatorSet = new AnimatorSet();

        exitAnimatorSet.addListener(dismissAnimatorListener);
        exitAnimatorSet.playTogether(
                createAnimator(result, exitImage),
                createAnimator(result, praiseImage),
                createAnimator(result, trampleImage));
        exitAnimatorSet.start();
    }

    private ObjectAnimator createAnimator(int result, View target) {
        float newX;
        float startX = target.getTranslationX();

        float newY;
        float startY = target.getTranslationY();


        // Each icon goes back along its enter path: exit up, trample left and down, praise right
        // and down.
        if (target == exitImage) {
            newX = startX;
            newY = startY - offsetLarge;
        } else if (target == trampleImage) {
            newX = startX - offsetLarge;
            newY = startY + offsetLarge;
        } else if (target == praiseImage) {
            newX = startX + offsetLarge;
            newY = startY + offsetLarge;
        } else {
            newX = 0;
            newY = 0;
        }

        PropertyValuesHolder startXValue = PropertyValuesHolder.ofFloat("translationX", startX, newX);
        PropertyValuesHolder startYValue = PropertyValuesHolder.ofFloat("translationY", startY, newY);
        PropertyValuesHolder scaleXValue = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
        PropertyValuesHolder scaleYValue = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
        ObjectAnimator animator;
        // A tapped praise or trample icon only moves and stays full size while the others shrink
        // to 0; for RESULT_EXIT all three shrink.
        switch (result) {
            case RESULT_PRAISE:
                if (praiseImage == target) { //只有中图片 移动没有缩放
                    animator = ObjectAnimator.ofPropertyValuesHolder(target, startXValue, startYValue);
                } else {
                    animator = ObjectAnimator.ofPropertyValuesHolder(target, startXValue, startYValue, scaleXValue, scaleYValue);
                }
                break;

            case RESULT_TRAMPLE:
                if (trampleImage == target) {
                    animator = ObjectAnimator.ofPropertyValuesHolder(target, startXValue, startYValue);
                } else {
                    animator = ObjectAnimator.ofPropertyValuesHolder(target, startXValue, startYValue, scaleXValue, scaleYValue);
                }
                break;

            default:
                animator = ObjectAnimator.ofPropertyValuesHolder(target, startXValue, startYValue, scaleXValue, scaleYValue);
                break;
        }

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }


    /**
     * Integer halves drop odd pixels, so a width of 81 adds 40.
     */
    private void getCenterLocation(View view, @Size(2) int[] location) {
        if (view == null) {
            return;
        }

        view.getLocationInWindow(location);
        int width = view.getWidth();
        int height = view.getHeight();

        location[0] = location[0] + width / 2;
        location[1] = location[1] + height / 2;
    }

    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Puts mid under "mid" and type under "typeid", then returns the API observable, leaving
     * subscription to the caller.
     */
    public static Observable<BaseResponseModel<StatusModel>> requestPraise(String mid, int type) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", mid);
        requestModel.put("typeid", type);
        return ApiServices.getPrivateApi().likeMovie(requestModel.getPriParams());
    }


    /**
     * Given RESULT_PRAISE, RESULT_TRAMPLE or RESULT_EXIT.
     */
    public interface OnResultListener {
        void onResult(int res);
    }
}
