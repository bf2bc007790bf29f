/*
 * Callbacks for a cast session host: playing-state and position updates, cast start, URL rewriting
 * before casting, and cast button click handling.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.link.entity.ClingDevice;

import org.fourthline.cling.support.model.PositionInfo;

public interface CastListener {
    void onCastPlayingChanged(boolean playing);

    void onCastPositionChanged(PositionInfo positionInfo);

    void onCastStart(ClingDevice device, String url);

    String getCastUrl(String url);

    boolean onCastClick(View view);
}
