/*
 * Full-screen image browser. start packs a URL list, a start index and an optional transition flag
 * into a Bundle, initIntent reads them back, and initData fills the HackyViewPager and the
 * "n/total" label. initTitleBar sets up the back, photo tap and page change listeners, each
 * holding this activity. When a shared view is passed on Lollipop or later, both sides use the
 * same transition name so that view animates into the pager.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.StatusBarUtils;
import com.belvoro.player.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotosBrowseActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_index)
    TextView txtIndex;
    /**
     * Read from the boolean extra and false when that extra is absent.
     */
    protected boolean useTransition;
    private int initialPosition;
    List<String> imageUrls;
    uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener photoTapListener;

    @Override
    protected int getLayoutId() {
        return R.layout.act_photo_browse;
    }

    @Override
    protected void initData() {
        // Nothing to show: the browser closes at once.
        if (ListUtils.isEmpty(imageUrls) || initialPosition < 0 || initialPosition >= imageUrls.size()) {
            onBackPressed();
            return;
        }
        viewPager.setAdapter(new PhotosPagerAdapter(this));
        viewPager.setCurrentItem(initialPosition);
        // The shown index is one-based. initialPosition + 1 is summed before the string is joined,
        // so position 2 of five URLs gives "3/5".
        txtIndex.setText(initialPosition +1 + "/" + imageUrls.size());
        if (useTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This name must match the one paired with the shared view in start, or the transition
            // has no target.
            ViewCompat.setTransitionName(viewPager, "PhotosBrowseActivity123");
        }
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys come from the same string resources that start writes with.
            imageUrls = bundle.getStringArrayList(getString(R.string.intent_key_string));
            initialPosition = bundle.getInt(getString(R.string.intent_key_integer));
            useTransition = bundle.getBoolean(getString(R.string.intent_key_boolean), false);
        }
    }

    @Override
    protected void initTitleBar() {
        StatusBarUtils.setTranslucent(activity);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(imgLeft);
        imgLeft.setOnClickListener(new PhotosBackClickListener(this));
        photoTapListener = new PhotosTapListener(this);
        viewPager.addOnPageChangeListener(new PhotosPageChangeListener(this));
    }

    public static void start(Context context, List<String> photos, int index, View element) {
        if (ListUtils.isEmpty(photos)) {
            return;
        }
        // An out-of-range index falls back to the first photo, e.g. index 5 with three photos
        // opens at 0.
        if (index < 0 || index >= photos.size()) {
            index = 0;
        }
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putStringArrayList accepts only that type.
        bundle.putStringArrayList(context.getString(R.string.intent_key_string), new ArrayList<>(photos));
        bundle.putInt(context.getString(R.string.intent_key_integer), index);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && element != null) {
            bundle.putBoolean(context.getString(R.string.intent_key_boolean), true);
            Pair<View, String> p = new Pair<>(element, "PhotosBrowseActivity123");
            // Context must be an Activity here, since it is cast to one to build the scene
            // transition.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, p);
            Intent intent = new Intent(context, PhotosBrowseActivity.class);
            intent.putExtras(bundle);
            ContextCompat.startActivity(context, intent, options.toBundle());
        } else {
            // Without a shared view, or on older releases, the screen opens with no transition and
            // the boolean extra is left unset.
            IntentUtils.startActivity(context, PhotosBrowseActivity.class, bundle);
        }
    }
}
