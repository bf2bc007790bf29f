/*
 * Extends the parent binding with the cast button, so a cache player gets every parent view plus
 * imgCast.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.belvoro.player.R;

public class CacheVideoPlayerActivity_ViewBinding extends VideoPlayerActivity_ViewBinding {
    /**
     * Kept separate from the parent binding's own reference, so each level detects a repeated
     * unbind itself.
     */
    private CacheVideoPlayerActivity target2;

    @androidx.annotation.UiThread
    public CacheVideoPlayerActivity_ViewBinding(CacheVideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public CacheVideoPlayerActivity_ViewBinding(CacheVideoPlayerActivity target, View source) {
        super(target, source);
        this.target2 = target;

        target.imgCast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'imgCast'", ImageView.class);
    }

    @Override
    public void unbind() {
        CacheVideoPlayerActivity target = this.target2;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.imgCast = null;

        // The own field is cleared first, then the parent clears the inherited ones. Without this
        // call the parent's fields would stay bound.
        super.unbind();
    }
}
