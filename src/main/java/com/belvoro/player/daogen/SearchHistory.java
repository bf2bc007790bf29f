package com.belvoro.player.daogen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import java.util.Date;

/**
 * A search word the user entered (see LocalSearchRecordModelDao); the newest lastUpdate comes first.
 */
@Entity(nameInDb = "LOCAL_SEARCH_RECORD_MODEL")
public class SearchHistory {

    @Id
    private Long id;

    private String keyword;

    private Date lastUpdate;

    @Generated
    public SearchHistory(Long id, String keyword, Date lastUpdate) {
        this.id = id;
        this.keyword = keyword;
        this.lastUpdate = lastUpdate;
    }

    @Generated
    public SearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Date getLastUpdate() {
        return this.lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

}
