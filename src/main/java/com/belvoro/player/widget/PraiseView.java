/*
 * Like and dislike control made of two images whose look follows status. Status 0 shows only a
 * green praise image shifted right by 34 dp. Status 1 shows only a green trample image while the
 * praise image slides right and fades out. Status 2 shows both images in white, with the praise
 * image back at its origin. The starting status comes from the view's styled attributes, defaults
 * to 2 and is applied without animation. setStatus applies later changes with animation.
 * requestPraise only builds the likeMovie call and leaves subscribing to the caller.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.DensityUtils;

public class PraiseView extends LinearLayout {

    ImageView praiseImage;
    private ImageView trampleImage;
    StatusPraiseListener statusPraiseListener;
    /**
     * Holds 0, 1 or 2. applyStatus stores other values too, but they change no view.
     */
    private int status = 2;
    /**
     * Static, so all instances share one value, recomputed by each init.
     */
    static int shiftPx;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        applyStatus(status, true);
    }

    public interface StatusPraiseListener {
        void onPraise(PraiseView view);

        void onTrample(PraiseView view);
    }

    public void setStatusPraiseListener(StatusPraiseListener statusPraiseListener) {
        this.statusPraiseListener = statusPraiseListener;
    }

    public PraiseView(Context context) {
        super(context);
        init(context, null);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PraiseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PraiseView);
            // Reads the first attribute of the PraiseView styleable and falls back to 2 when it is
            // absent.
            status = typedArray.getInt(0, 2);
            typedArray.recycle();
        }
        shiftPx = DensityUtils.dp2px(context, 34f);
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        inflate(context, R.layout.view_praise_layout, this);
        praiseImage = findViewById(R.id.img_praise);
        trampleImage = findViewById(R.id.img_trample);
        praiseImage.setOnClickListener(new PraiseViewLikeClickListener(this));
        trampleImage.setOnClickListener(new PraiseViewTrampleClickListener(this));
        // Applied without animation, so a view restored to status 0 or 1 appears already in place.
        applyStatus(status, false);
    }

    public void applyStatus(int status, boolean animate) {
        this.status = status;
        if (status == 0) {
            praiseImage.setVisibility(View.VISIBLE);
            praiseImage.setImageResource(R.mipmap.f_praise_green);
            if (animate) {
                // Clears any listener left from a status 1 animation, since ViewPropertyAnimator
                // keeps its listener between animations.
                praiseImage.animate().setListener(null).translationX(shiftPx).alpha(1f);
            } else {
                praiseImage.setTranslationX(shiftPx);
                praiseImage.setAlpha(1f);
            }
            trampleImage.setVisibility(View.INVISIBLE);
        } else if (status == 1) {
            if (animate) {
                // The listener is built with this view and attached to the fade-out run.
                praiseImage.animate().setListener(new PraiseHideAnimatorListener(this)).translationX(shiftPx).alpha(0f);
            } else {
                // Without animation the image is hidden directly and its alpha is left as it was.
                praiseImage.setTranslationX(shiftPx);
                praiseImage.setVisibility(View.INVISIBLE);
            }
            trampleImage.setVisibility(View.VISIBLE);
            trampleImage.setImageResource(R.mipmap.f_trample_green);
        } else if (status == 2) {
            praiseImage.setVisibility(View.VISIBLE);
            praiseImage.setImageResource(R.mipmap.f_praise_white);
            if (animate) {
                praiseImage.animate().setListener(null).translationX(0f).alpha(1f);
            } else {
                praiseImage.setTranslationX(0f);
                praiseImage.setAlpha(1f);
            }
            trampleImage.setVisibility(View.VISIBLE);
            trampleImage.setImageResource(R.mipmap.f_trample_white);
        }
    }

    /**
     * Returns the Observable without schedulers or a subscription, so the caller chooses threads
     * and subscribes.
     */
    public static io.reactivex.Observable<BaseResponseModel<StatusModel>> requestPraise(String mid, int typeId) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("mid", mid);
        requestModel.put("typeid", typeId);
        return ApiServices.getPrivateApi()
                .likeMovie(requestModel.getPriParams());
    }
}
