/*
 * Carries a video's base details parsed by fastjson: duration, play URLs per episode, related
 * movies and season data. It also holds two client-side flags that are excluded from JSON in both
 * directions. hasPermissions is derived inside setLookLimit, so parsing look_limit sets it
 * automatically.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoBaseInfoModel {
    //影片时长
    @JSONField(name = "duration")
    private String duration;
    //播放地址
    @JSONField(name = "play")
    private List<VideoUrlModel> urlModelList;
    //相关影片
    @JSONField(name = "tlist")
    private RelationMovieModel relationModel;
    //季集数据
    @JSONField(name = "video")
    private List<MovieSeasonModel> video;
    //观看限制，"0" 时有权限观看
    @JSONField(name = "look_limit")
    private String lookLimit;

    //是否有本地视频
    @JSONField(serialize = false, deserialize = false)
    private boolean hasLocalCache;

    //是否有权限观看
    @JSONField(serialize = false, deserialize = false)
    private boolean hasPermissions = false;

    public String getDuration() {
        return duration;
    }

    public String getLookLimit() {
        return lookLimit;
    }

    /**
     * The getter is named getPlay while the field is urlModelList, matching the play key in the
     * JSON.
     */
    public List<VideoUrlModel> getPlay() {
        return urlModelList;
    }

    public RelationMovieModel getRelationModel() {
        return relationModel;
    }

    public List<MovieSeasonModel> getVideo() {
        return video;
    }

    /**
     * Never filled from JSON; it stays false until the app calls setHasLocalCache.
     */
    public boolean isHasLocalCache() {
        return hasLocalCache;
    }

    public boolean isHasPermissions() {
        return hasPermissions;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHasLocalCache(boolean hasLocalCache) {
        this.hasLocalCache = hasLocalCache;
    }

    public void setHasPermissions(boolean hasPermissions) {
        this.hasPermissions = hasPermissions;
    }

    public void setLookLimit(String lookLimit) {
        this.lookLimit = lookLimit;
        // True only for the exact string "0": "0" gives true, while "1", "" or null give false. If
        // the JSON has no look_limit, this setter never runs and the false initializer stands. A
        // later setHasPermissions call overrides the derived value, and calling setLookLimit again
        // overwrites that override.
        setHasPermissions(!TextUtils.isEmpty(lookLimit) && "0".equals(lookLimit));
    }

    public void setPlay(List<VideoUrlModel> urlModelList) {
        this.urlModelList = urlModelList;
    }

    public void setRelationModel(RelationMovieModel relationModel) {
        this.relationModel = relationModel;
    }

    public void setVideo(List<MovieSeasonModel> video) {
        this.video = video;
    }
}
