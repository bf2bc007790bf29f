package com.belvoro.player.daogen;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * A movie with at least one downloaded or downloading episode (see LocalCacheMovieModelDao). Its
 * episodes are LocalEpisodeDownModel rows with the same mid.
 */
@Entity(nameInDb = "LOCAL_CACHE_MOVIE_MODEL", active = true)
public class CacheMovie {

    @Id
    private Long id;

    @NotNull
    private String mid;

    private String name;

    private String vcover;

    private String hcover;

    /** 2 for a series */
    private Integer typeid;

    /** episode count of the series, 1 for a single movie */
    private Integer episodes;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient LocalCacheMovieModelDao myDao;

    @Generated
    public CacheMovie(Long id, String mid, String name, String vcover, String hcover, Integer typeid, Integer episodes) {
        this.id = id;
        this.mid = mid;
        this.name = name;
        this.vcover = vcover;
        this.hcover = hcover;
        this.typeid = typeid;
        this.episodes = episodes;
    }

    @Generated
    public CacheMovie() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVcover() {
        return this.vcover;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public String getHcover() {
        return this.hcover;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public Integer getTypeid() {
        return this.typeid;
    }

    public void setTypeid(Integer typeid) {
        this.typeid = typeid;
    }

    public Integer getEpisodes() {
        return this.episodes;
    }

    public void setEpisodes(Integer episodes) {
        this.episodes = episodes;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLocalCacheMovieModelDao() : null;
    }

}
