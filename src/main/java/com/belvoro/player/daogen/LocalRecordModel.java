package com.belvoro.player.daogen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import java.util.Date;

/**
 * Play position of one episode for one user (see LocalRecordModelDao). Rows with uploaded false are
 * sent to the server by DownloadManager.uploadPlayRecords; deleted rows are kept and sent as deleted.
 */
@Entity(nameInDb = "LOCAL_RECORD_MODEL")
public class LocalRecordModel {

    @Id
    private Long id;

    private String uid;

    private String mid;

    private String vid;

    /** play position in seconds */
    private Integer position;

    /** length in seconds */
    private Integer duration;

    private Boolean deleted;

    private Boolean uploaded;

    private Date createTime;

    private Date updateTime;

    @Generated
    public LocalRecordModel(Long id, String uid, String mid, String vid, Integer position, Integer duration, Boolean deleted, Boolean uploaded, Date createTime, Date updateTime) {
        this.id = id;
        this.uid = uid;
        this.mid = mid;
        this.vid = vid;
        this.position = position;
        this.duration = duration;
        this.deleted = deleted;
        this.uploaded = uploaded;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Generated
    public LocalRecordModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public Integer getPosition() {
        return this.position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getUploaded() {
        return this.uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

}
