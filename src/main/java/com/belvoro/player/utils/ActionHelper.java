/*
 * Stateless static entry point. A banner's jump type selects which screen to start, and depending
 * on that type the banner url is read either as a web address or as a movie id.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.model.BannerModel;

/**
 * Opens what a banner points at, by its jump type as the splash does it: 0 a web page (url), 1 the
 * membership purchase, 2 a movie's detail (url holds the movie id). Other types open nothing.
 */
public class ActionHelper {

    public static void openBanner(Context context, BannerModel banner) {
        // A null banner opens nothing.
        if (banner == null) {
            return;
        }
        String url = banner.getUrl();
        // Types other than 0, 1 and 2 match no case and do nothing.
        switch (banner.getJumpType()) {
            case 0:
                // Only a non-empty url that begins with http is opened, which also covers https;
                // any other url does nothing.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    WebViewActivity.start(context, url);
                }
                break;
            case 1:
                RentPayActivity.start(context);
                break;
            case 2:
                if (!TextUtils.isEmpty(url)) {
                    // The url is passed as the movie id, so a url of 123 opens that movie's
                    // detail; the other two arguments are an empty string and null.
                    MovieDetailInfoActivity.start(context, url, "", null);
                }
                break;
        }
    }
}
