/*
 * Holds the client configuration that fastjson reads from the server's JSON. Each field is bound
 * to a snake_case key through @JSONField, so Java names can differ from the keys: is_final lands
 * in forAudit, share_movie_url in shareUrlWAP, and activity in activityModel. The nested
 * ActivityModel holds the activity block. The accessors are plain getters and setters with no
 * logic, so values come back exactly as parsed: null for a missing string key and 0 for a missing
 * int key.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 配置
 */

public class UserConfig {
    //公告
    @JSONField(name = "announcement")
    private String announcement;
    /**
     * Deprecated int read from the share key. It stays 0 when the key is missing; the sharing
     * texts and link live in the share_* string fields below.
     */
    @JSONField(name = "share")
    @Deprecated
    private int share;
    //分享公告描述
    @JSONField(name = "share_notice")
    private String shareNotice;
    //分享标题
    @JSONField(name = "share_title")
    private String shareTitle;
    //分享影片描述
    @JSONField(name = "share_movie_desc")
    private String shareMovieDesc;
    //分享收藏描述
    @JSONField(name = "share_favor_desc")
    private String shareFavorDesc;
    //分享影片WAP地址
    @JSONField(name = "share_movie_url")
    private String shareUrlWAP;
    //分辨率
    @JSONField(name = "definition")
    private String definition;
    //尺寸
    @JSONField(name = "screen")
    private String screen;
    //备用url
    @JSONField(name = "spare_url")
    private String spareUrl;
    //用户协议网页
    @JSONField(name = "user_agreement")
    private String userAgreement;
    //隐私保护网页
    @JSONField(name = "privacy_protection")
    private String privacyProtection;
    //红点
    @JSONField(name = "red_point")
    private int redPoint;
    /**
     * Nested object from the activity key. It stays null when the response has no such block, so
     * callers must null-check it before reading splash, jumpType or redirectUrl.
     */
    @JSONField(name = "activity")
    private ActivityModel activityModel;
    //首页背景图
    @JSONField(name = "img_home")
    @Deprecated
    private String imgHome;
    //播放背景图
    @JSONField(name = "img_play")
    @Deprecated
    private String imgPlay;

    /**
     * The JSON key is_final is exposed under the Java name forAudit through getForAudit and
     * setForAudit. It reads 0 when the key is absent.
     */
    @JSONField(name = "is_final")
    private int forAudit;


    /**
     * Kept as the raw string from automatic_fee_deduction; nothing here parses or checks it.
     */
    @JSONField(name = "automatic_fee_deduction")
    private String automaticFeeDeduction;
    @JSONField(name = "credit")
    private String credit;

    public ActivityModel getActivityModel() {
        return activityModel;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getAutomaticFeeDeduction() {
        return automaticFeeDeduction;
    }

    public String getDefinition() {
        return definition;
    }

    public int getForAudit() {
        return forAudit;
    }

    /**
     * Returns the deprecated img_home value unchanged; it is null when the server no longer sends
     * that key.
     */
    public String getImgHome() {
        return imgHome;
    }

    public String getImgPlay() {
        return imgPlay;
    }

    public String getPrivacyProtection() {
        return privacyProtection;
    }

    public int getRedPoint() {
        return redPoint;
    }

    public String getScreen() {
        return screen;
    }

    /**
     * Returns the deprecated share value, which is 0 when the key is absent.
     */
    public int getShare() {
        return share;
    }

    public String getShareFavorDesc() {
        return shareFavorDesc;
    }

    public String getShareMovieDesc() {
        return shareMovieDesc;
    }

    public String getShareNotice() {
        return shareNotice;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Backed by the share_movie_url key, not by a key named after the getter.
     */
    public String getShareUrlWAP() {
        return shareUrlWAP;
    }

    public String getSpareUrl() {
        return spareUrl;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setActivityModel(ActivityModel activityModel) {
        this.activityModel = activityModel;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAutomaticFeeDeduction(String automaticFeeDeduction) {
        this.automaticFeeDeduction = automaticFeeDeduction;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setForAudit(int forAudit) {
        this.forAudit = forAudit;
    }

    public void setImgHome(String imgHome) {
        this.imgHome = imgHome;
    }

    public void setImgPlay(String imgPlay) {
        this.imgPlay = imgPlay;
    }

    public void setPrivacyProtection(String privacyProtection) {
        this.privacyProtection = privacyProtection;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setShareFavorDesc(String shareFavorDesc) {
        this.shareFavorDesc = shareFavorDesc;
    }

    public void setShareMovieDesc(String shareMovieDesc) {
        this.shareMovieDesc = shareMovieDesc;
    }

    public void setShareNotice(String shareNotice) {
        this.shareNotice = shareNotice;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrlWAP(String shareUrlWAP) {
        this.shareUrlWAP = shareUrlWAP;
    }

    public void setSpareUrl(String spareUrl) {
        this.spareUrl = spareUrl;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    /**
     * Static nested type, so it can be created on its own without an enclosing UserConfig
     * instance. Its url key maps to the field splash, so getSplash returns the server's url value.
     */
    public static class ActivityModel{
        @JSONField(name = "url")
        private String splash;
        /**
         * Int from jump_type that defaults to 0 when missing; this class attaches no meaning to
         * its values.
         */
        @JSONField(name = "jump_type")
        private int jumpType;
        /**
         * Stored as received; redirect_url is not validated or resolved here.
         */
        @JSONField(name = "redirect_url")
        private String redirectUrl;

        public int getJumpType() {
            return jumpType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getSplash() {
            return splash;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public void setSplash(String splash) {
            this.splash = splash;
        }
    }
}
