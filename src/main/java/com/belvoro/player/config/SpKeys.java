/*
 * Central list of string keys for stored preferences; callers read and write by these values, so
 * the string, not the constant name, is what ends up in storage.
 */
package com.belvoro.player.config;

/**
 * Sharedpreferences 使用对象
 */
public class SpKeys {

    /**
     * Renaming a constant is harmless, but editing its string leaves data already stored under the
     * old key unreachable through this constant.
     */
    public static final String USER_AGREEMENT = "user_agreement";
    public static final String AUTO_FEE_DEDUCTION = "automatic_fee_deduction";
    public static final String PRIVACY_PROTECTION = "privacy_protection";
    public static final String SHARE_TITLE_ACTIVITY = "share_title_activity";
    public static final String SHARE_TITLE_MOVIE = "share_title_movie";

    /**
     * Value styles are mixed (snake_case, camelCase and upper case) and keys are case-sensitive,
     * so each must be copied exactly; all 40 values here are distinct.
     */
    public static final String RUN_RECORD_STORE = "runRecordStore";
    public static final String ACTIVE_DEVICE_CODE = "activeDeviceCode";
    public static final String APP_STORE_DIALOG_STORE = "appStoreDialogStore";
    public static final String APP_STORE_DIALOG_RECORD = "appStoreDialogRecord";
    /**
     * The value differs from the constant name (appStoreDialogHasShow), so search by value when
     * tracing stored data; the same holds for AUTO_FEE_DEDUCTION, SHARE_BASE_WAP_URL and
     * ANNOUNCEMENT_DESC.
     */
    public static final String APP_STORE_DIALOG_SHOWN = "appStoreDialogHasShow";
    public static final String EXPIRE_DIALOG_STORE = "expireDialogStore"; // 过期弹框提示内容
    public static final String EXPIRE_DIALOG_NO_MORE = "expireDialogNoMore";
    public static final String MESSAGE_OPEN_RECORD = "messageOpenRecord";
    public static final String VIDEO_PLAYER_SETTING = "VideoPlayerSetting";
    public static final String LANGUAGE = "language";
    /**
     * Several values carry a version suffix such as _v1 or _v2; changing the suffix moves lookups
     * to a fresh key and ignores whatever was stored under the old one.
     */
    public static final String DENSITY = "density_v1";
    public static final String SUBTITLE = "subtitle";
    public static final String MOBILE_PLAYER_ALTER = "mobile_player_alter";
    public static final String PLAYER_SETTING_SKIP = "player_setting_skip";
    public static final String PLAYER_SETTING_CONTINUE = "player_setting_continue";
    public static final String VIDEO_PLAYER_LIMIT_DENSITY = "VIDEO_PLAYER_LIMIT_DENSITY_v1";
    public static final String FINGERPRINT_SWITCH = "SETTING_FINGERPRINT_SWITCH_v1";
    public static final String GUIDE_VIEW_SP = "spGuideView"; // 使用引导页的SP
    public static final String VIDEO_PLAYER_ACTIVITY = "VideoPlayerActivity";
    public static final String MOVIE_DETAIL_ACTIVITY = "MultipleMovieDetailActivity_v2";
    public static final String APP_CONFIG_STORE = "appConfigStore";
    public static final String APP_CONFIG_AUDIT = "APP_CONFIG_FOR_AUDIT";
    public static final String SHARE_FAVOR_DESC = "share_favor_desc";
    public static final String SHARE_MOVIE_DESC = "share_movie_desc";
    public static final String SPLASH_LOCAL_PATH = "splash_local_path";
    public static final String SPLASH_ACTIVITY_URL = "splash_activity_url";
    public static final String SPLASH_ACTIVITY_JUMP_TYPE = "SPLASH_ACTIVITY_JUMP_TYPE";
    public static final String CAST_SCREEN_URL = "cast_screen_url";
    public static final String SHARE_MINI_PROGRAM = "share_mini_program";
    public static final String SHARE_BASE_WAP_URL = "share_base_wap_url_save";
    public static final String EXPIRE_BG_VERTICAL = "expire_bg_vertical";
    public static final String EXPIRE_BG_HORIZONTAL = "expire_bg_horizontal";
    public static final String USER_CENTER_RED_POINT = "user_center_red_point"; // 用户中心的小红点
    public static final String ANNOUNCEMENT_DESC = "announcement_des";
    public static final String ANNOUNCEMENT_SPARE_URL = "announcement_spare_url";

}
