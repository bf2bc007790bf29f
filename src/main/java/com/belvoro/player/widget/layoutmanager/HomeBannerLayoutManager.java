/*
 * Supplies the per-item transform for the paging layout manager. Scale, alpha and horizontal
 * translation each change linearly with the item's 0..1 distance from the centre. The Builder
 * collects the same settings plus the scroll speed and copies them into a new manager, while the
 * public constructor keeps the defaults. With the default alphas of 1 and 1, no item fades unless
 * the builder lowers minAlpha.
 */
package com.belvoro.player.widget.layoutmanager;

import android.content.Context;
import android.view.View;

/**
 * Home banner pager: the centred banner is full size and opaque, its neighbours shrink and fade
 * toward the minimum scale and alpha and move in by the item space (negative values overlap them
 * with the centred one).
 */
public class HomeBannerLayoutManager extends ViewPagerLayoutManager {

    /**
     * In pixels, as the caller passes it; transformItem multiplies it by the offset.
     */
    private final int itemSpace;
    private float minScale = 0.8f;
    private float maxScale = 1f;
    private float minAlpha = 1f;
    private float maxAlpha = 1f;

    public HomeBannerLayoutManager(Context context, int itemSpace) {
        super(context);
        this.itemSpace = itemSpace;
    }

    @Override
    protected void transformItem(View item, float offset, boolean leftOfCenter) {
        // Goes linearly from maxScale at offset 0 to minScale at offset 1. With 0.8 and 1, an item
        // half a width away gets 1 - 0.2 * 0.5 = 0.9.
        float scale = maxScale - (maxScale - minScale) * offset;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(maxAlpha - (maxAlpha - minAlpha) * offset);
        // Neighbours move toward the centre by the item space, the left one rightwards.
        float shift = -itemSpace * offset;
        // The sign depends on the side: with itemSpace 40 and offset 0.5, the left item gets -20
        // and the right item gets +20.
        item.setTranslationX(leftOfCenter ? shift : -shift);
    }

    public static class Builder {
        private final Context context;
        private final int itemSpace;
        private float minScale = 0.8f;
        private float maxScale = 1f;
        private float minAlpha = 1f;
        private float maxAlpha = 1f;
        /**
         * Copied into the inherited moveSpeed, which divides the smooth-scroll time per pixel.
         */
        private float moveSpeed = 1f;

        public Builder(Context context, int itemSpace) {
            this.context = context;
            this.itemSpace = itemSpace;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public Builder setMinAlpha(float minAlpha) {
            this.minAlpha = minAlpha;
            return this;
        }

        public Builder setMaxAlpha(float maxAlpha) {
            this.maxAlpha = maxAlpha;
            return this;
        }

        public Builder setMoveSpeed(float moveSpeed) {
            this.moveSpeed = moveSpeed;
            return this;
        }

        public HomeBannerLayoutManager build() {
            HomeBannerLayoutManager manager = new HomeBannerLayoutManager(context, itemSpace);
            // The nested class may set the private fields directly. Values are copied as given,
            // with no range checks.
            manager.minScale = minScale;
            manager.maxScale = maxScale;
            manager.minAlpha = minAlpha;
            manager.maxAlpha = maxAlpha;
            manager.moveSpeed = moveSpeed;
            return manager;
        }
    }
}
