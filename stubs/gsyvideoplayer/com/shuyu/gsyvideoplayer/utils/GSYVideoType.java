// Stand-in of GSYVideoPlayer for this project (the library is not served): the global way a video
// is fitted into its player (shared by every player, as in the library).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Keep the video's aspect ratio inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Fill the whole player, cropping what does not fit. */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
