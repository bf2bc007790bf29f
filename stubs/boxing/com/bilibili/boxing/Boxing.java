/*
 * Stand-in of the image picker's entry point (com.bilibili.boxing) for this project: starts the
 * picker screen (boxing_impl.ui.BoxingActivity) with a configuration and the images already
 * chosen, and reads the chosen images from its result.
 */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Boxing {

    /** Intent extra: the BoxingConfig. */
    public static final String EXTRA_CONFIG = "com.bilibili.boxing.Boxing.config";
    /** Intent extra: paths of the images already chosen (ArrayList of String). */
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";
    /** Result extra: paths of the chosen images (ArrayList of String). */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        return withIntent(context, cls, null);
    }

    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selectedMedias) {
        intent = new Intent(context, cls);
        intent.putExtra(EXTRA_CONFIG, config);
        if (selectedMedias != null) {
            ArrayList<String> paths = new ArrayList<>();
            for (BaseMedia media : selectedMedias) {
                paths.add(media.getPath());
            }
            intent.putStringArrayListExtra(EXTRA_SELECTED_MEDIA, paths);
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The images chosen in the picker, from its result Intent; null when there is none. */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths == null) {
            return null;
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (String path : paths) {
            medias.add(new ImageMedia(new File(path)));
        }
        return medias;
    }
}
