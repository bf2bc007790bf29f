// Stand-in of GSYVideoPlayer for this project (the library is not served): the surface a video is
// drawn on. Nothing is decoded, so it is a black view sized by the player's show type.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class GSYRenderView extends View {

    public GSYRenderView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}
