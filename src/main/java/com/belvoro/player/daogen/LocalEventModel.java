package com.belvoro.player.daogen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import java.util.Date;

/**
 * A statistics event waiting for upload (see LocalEventModelDao, DatabaseManager.saveEvent and
 * SyncDataService).
 */
@Entity(nameInDb = "LOCAL_EVENT_MODEL")
public class LocalEventModel {

    @Id
    private Long id;

    private String uid;

    /** the event as JSON text */
    private String eventData;

    private Date createTime;

    @Generated
    public LocalEventModel(Long id, String uid, String eventData, Date createTime) {
        this.id = id;
        this.uid = uid;
        this.eventData = eventData;
        this.createTime = createTime;
    }

    @Generated
    public LocalEventModel() {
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

    public String getEventData() {
        return this.eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
