// Stand-in of GSYVideoPlayer for this project (the library is not served): chooses the decoder
// implementation. The stand-in decodes nothing; the choice is only kept.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager;

    public static void setPlayManager(Class<?> managerClass) {
        playManager = managerClass;
    }

    /**
     * Gives the stored class, null until set; the library returns a decoder instance, ijk by
     * default.
     */
    public static Class<?> getPlayManager() {
        return playManager;
    }
}
