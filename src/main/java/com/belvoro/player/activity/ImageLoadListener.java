/*
 * Glide request listener for one photo page: it hides that page's progress wheel once the image is
 * ready. Both callbacks return false, so Glide itself still sets the loaded image or the error
 * drawable on the target.
 */
package com.belvoro.player.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belvoro.player.widget.ProgressWheel;

class ImageLoadListener implements RequestListener<Drawable> {

    final PhotosPagerAdapter adapter;
    final ProgressWheel wheel;

    ImageLoadListener(PhotosPagerAdapter adapter, ProgressWheel wheel) {
        this.adapter = adapter;
        this.wheel = wheel;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        wheel.setVisibility(View.GONE);
        return false;
    }

}
