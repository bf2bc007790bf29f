package com.belvoro.player.daogen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import java.util.Date;

/**
 * One downloaded episode (see LocalEpisodeDownModelDao). url, savePath and status belong to the
 * older m3u8 download of the episode; tsUrl, tsSavePath and tsStatus to the .ts task that the
 * download engine runs now. Statuses: 0 pending, 1 running, 2 completed, 3 canceled, 4 error.
 */
@Entity(nameInDb = "LOCAL_EPISODE_DOWN_MODEL")
public class LocalEpisodeDownModel {

    @Id
    private Long id;

    @NotNull
    private String mid;

    @NotNull
    private String vid;

    private Integer typeid;

    private Integer episode;

    /** link of the .ts task */
    private String tsUrl;

    @NotNull
    /** original .m3u8 link, the lookup key of the row */
    private String url;

    /** file of the .ts task */
    private String tsSavePath;

    /** file of the m3u8 download */
    private String savePath;

    /** status of the .ts task */
    private Integer tsStatus;

    /** status of the m3u8 download */
    private Integer status;

    private Long fileSize;

    private Integer sourceType;

    /** length in seconds */
    private Integer duration;

    private String hcover;

    private Date completeTime;

    @Generated
    public LocalEpisodeDownModel(Long id, String mid, String vid, Integer typeid, Integer episode, String tsUrl, String url, String tsSavePath, String savePath, Integer tsStatus, Integer status, Long fileSize, Integer sourceType, Integer duration, String hcover, Date completeTime) {
        this.id = id;
        this.mid = mid;
        this.vid = vid;
        this.typeid = typeid;
        this.episode = episode;
        this.tsUrl = tsUrl;
        this.url = url;
        this.tsSavePath = tsSavePath;
        this.savePath = savePath;
        this.tsStatus = tsStatus;
        this.status = status;
        this.fileSize = fileSize;
        this.sourceType = sourceType;
        this.duration = duration;
        this.hcover = hcover;
        this.completeTime = completeTime;
    }

    @Generated
    public LocalEpisodeDownModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Integer getTypeid() {
        return this.typeid;
    }

    public void setTypeid(Integer typeid) {
        this.typeid = typeid;
    }

    public Integer getEpisode() {
        return this.episode;
    }

    public void setEpisode(Integer episode) {
        this.episode = episode;
    }

    public String getTsUrl() {
        return this.tsUrl;
    }

    public void setTsUrl(String tsUrl) {
        this.tsUrl = tsUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTsSavePath() {
        return this.tsSavePath;
    }

    public void setTsSavePath(String tsSavePath) {
        this.tsSavePath = tsSavePath;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public Integer getTsStatus() {
        return this.tsStatus;
    }

    public void setTsStatus(Integer tsStatus) {
        this.tsStatus = tsStatus;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getHcover() {
        return this.hcover;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public Date getCompleteTime() {
        return this.completeTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

}
