/*
 * A ViewPager transformer that shrinks and fades pages as they move away from the center. Pages
 * within one width of the center scale with distance down to minScale, and their alpha follows the
 * scale. Pages farther out are hidden at edgeScale and shifted half a width toward the center.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private float minScale = 0.9f;
    private float minAlpha = 0.5f;
    private float edgeScale = 0.9f;

    public ScalePageTransformer() {

    }

    /**
     * minScale must stay below 1, because the alpha formula divides by 1 - minScale.
     */
    public ScalePageTransformer(float minScale, float minAlpha, float edgeScale) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.edgeScale = edgeScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position < -1) {
            page.setAlpha(0);
            page.setScaleX(edgeScale);
            page.setScaleY(edgeScale);
            // A page beyond the left edge is pushed right by half its width; the last branch
            // mirrors this to the left.
            page.setTranslationX(pageWidth / 2);
        } else if (position <= 1) {

            // With minScale 0.9, position 0.05 gives 0.95 and position 0.5 gives 0.9. With the
            // default minAlpha, the alpha line below maps scale 0.9 to alpha 0.5 and scale 1 to
            // alpha 1.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            // A shrunken page is pulled back toward the center by its lost half-width minus a
            // quarter of its lost height. For example, width 1000 and height 600 at scale 0.9 give
            // hMargin 50 and vMargin 30, so a page on the left moves right by 35.
            float vMargin = pageHeight * (1 - scaleFactor) / 2;
            float hMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(hMargin - vMargin / 2);
            } else {
                page.setTranslationX(-hMargin + vMargin / 2);
            }

            // Scale the page down (between minScale and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));

        } else {
            page.setAlpha(0);
            page.setScaleX(edgeScale);
            page.setScaleY(edgeScale);
            page.setTranslationX(pageWidth / -2);
        }
    }
}
