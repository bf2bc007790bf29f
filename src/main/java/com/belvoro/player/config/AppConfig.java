/*
 * Holds values shared across the whole app in one object: the home tab shown, the unread counts
 * behind the badges, and whether playing on mobile data asks first. The fields are plain public
 * values with no locking.
 */
package com.belvoro.player.config;

/**
 * State the whole app shares while it runs: the home tab shown, the unread counts behind the
 * badges, and whether playing on mobile data still asks first.
 */
public class AppConfig {

    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    /** Id of the home tab shown. */
    public int currentTabId;
    /** Unread messages, as the user info last reported them. */
    public int unread;
    /** Unread notices, as the user info last reported them. */
    public int unreadNotice;
    /** Unread replies to the user's feedback. */
    public int unreadReplyCount;
    /** New pushed movies not yet seen. */
    public int pushMovieNum;
    /** True until the user chooses to keep playing on mobile data; while true, a switch to mobile data pauses with a tip. */
    public boolean askBeforeMobilePlay = true;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
