package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.link.entity.ClingDevice;

import org.fourthline.cling.support.model.PositionInfo;

/**
 * Callbacks for casting: loading, position, device playback, URL resolution and control touches.
 */
public interface CastListener {
    void onLoadingChanged(boolean isLoading);

    void onPositionChanged(PositionInfo positionInfo);

    void playOnDevice(ClingDevice device, String url);

    String resolveUrl(String url);

    boolean onControlTouch(View view);
}
