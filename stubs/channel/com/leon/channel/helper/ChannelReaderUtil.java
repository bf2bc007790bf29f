/*
 * Stand-in for the channel reader (com.leon.channel.helper) of this project: the library reads a
 * distribution channel written into the signed APK's signing block. This build writes no channel
 * block, so there is never a channel to read and the callers' own fallback applies.
 */
package com.leon.channel.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /**
     * Returns the channel stored in the installed APK, or null when it carries none (always, here).
     */
    public static String getChannel(Context context) {
        return null;
    }
}
