// Stand-in of GSYVideoPlayer's ijk decoder for this project (the library is not served): only its
// log level setting, which is kept.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {

    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
