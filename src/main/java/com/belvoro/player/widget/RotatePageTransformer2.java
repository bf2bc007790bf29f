/*
 * Gives ViewPager pages a shrink-and-turn effect about their centre. Each page is scaled, rotated
 * and shifted according to its distance from the centre position.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotatePageTransformer2 implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_ROTATION = 30.0f;

    @Override
    public void transformPage(View view, float position) {
        // Scale falls linearly from 1 at position 0 to MIN_SCALE at ±1; for example, −0.5 gives
        // 0.5·0.5 + 0.5 = 0.75. Rotation grows by 30 degrees per unit of distance.
        float scale = (1 - Math.abs(position)) * (1 - MIN_SCALE) + MIN_SCALE;
        float rotation = MAX_ROTATION * Math.abs(position);
        // This branch has no lower bound, so a page at −2 gets scale 0 and 60 degrees of rotation.
        // Pages beyond 1 keep whatever was last set.
        if (position <= 0f) {
            // Shifts pages toward the centre by 19% of their width per unit: at −1 a page moves
            // right by 0.19·width, and at 1 it moves left by the same amount.
            view.setTranslationX(view.getWidth() * -position *0.19f);
            view.setPivotY(0.5f * view.getHeight());
            view.setPivotX(0.5f * view.getWidth());
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(rotation);
        } else if (position <= 1f) {
            view.setTranslationX(view.getWidth() * -position*0.19f);
            view.setPivotY(0.5f * view.getHeight());
            view.setPivotX(0.5f * view.getWidth());
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(-rotation);
        }
    }
}
