/*
 * Pager adapter for a full-screen photo browser. Each page is a frame built in code, holding a
 * zoomable PhotoView with a progress wheel centered over it. Glide loads the image from the
 * activity's URL list, and the page count follows that list. The activity's tap listener is
 * attached to every photo, and pages are removed from the container when the pager destroys them.
 */
package com.belvoro.player.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvoro.player.utils.LogUtil;
import com.belvoro.player.utils.imagedisplay.GlideRequestBuilder;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.ProgressWheel;

import uk.co.senab.photoview.PhotoView;

class PhotosPagerAdapter extends PagerAdapter {

    final PhotosBrowseActivity activity;

    PhotosPagerAdapter(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, since instantiateItem returns the same frame it
        // adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout rootView = new FrameLayout(activity.activity);
        PhotoView photoView = new PhotoView(activity.activity);
        ProgressWheel wheel = new ProgressWheel(activity.activity);
        rootView.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressLayoutParams.gravity = Gravity.CENTER;
        rootView.addView(wheel, progressLayoutParams);
        photoView.setOnPhotoTapListener(activity.photoTapListener);
        // The two -1 values are width and height, equal to MATCH_PARENT, so the page fills the
        // pager.
        container.addView(rootView, -1, -1);
        String url = ImageLoader.getImageUrl(activity.imageUrls.get(position));
        LogUtil.log(url);
        GlideRequestBuilder.with(activity.activity)
                .load(url)
                .listener(new ImageLoadListener(this, wheel))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
