/*
 * Builds one unit of work over the shared database, holding one DAO per local table. The
 * constructor clones each DAO config from the master's map, gives each clone its own identity
 * scope, builds the DAO on that clone, and registers the DAO under its entity class.
 * clearIdentityScopes empties those per-session caches, and the getters hand the DAOs out to
 * callers.
 */
package com.belvoro.player.daogen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field is this session's own copy, so its identity scope holds only entities seen
     * through this session.
     */
    private final DaoConfig cacheMovieDaoCopy;

    private final DaoConfig episodeDownDaoCopy;

    private final DaoConfig eventDaoCopy;

    private final DaoConfig recordDaoCopy;

    private final DaoConfig searchRecordDaoCopy;

    private final DaoConfig userDaoCopy;

    private final LocalCacheMovieModelDao cacheMovieDao;
    private final LocalEpisodeDownModelDao episodeDownDao;
    private final LocalEventModelDao eventDao;
    private final LocalRecordModelDao recordDao;
    private final LocalSearchRecordModelDao searchRecordDao;
    private final LocalUserModelDao userDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the cache off the master's shared config. Two
        // sessions from one DaoMaster therefore never share cached entities.
        cacheMovieDaoCopy = daoConfigMap.get(LocalCacheMovieModelDao.class).clone();
        cacheMovieDaoCopy.initIdentityScope(type);

        episodeDownDaoCopy = daoConfigMap.get(LocalEpisodeDownModelDao.class).clone();
        episodeDownDaoCopy.initIdentityScope(type);

        eventDaoCopy = daoConfigMap.get(LocalEventModelDao.class).clone();
        eventDaoCopy.initIdentityScope(type);

        recordDaoCopy = daoConfigMap.get(LocalRecordModelDao.class).clone();
        recordDaoCopy.initIdentityScope(type);

        searchRecordDaoCopy = daoConfigMap.get(LocalSearchRecordModelDao.class).clone();
        searchRecordDaoCopy.initIdentityScope(type);

        userDaoCopy = daoConfigMap.get(LocalUserModelDao.class).clone();
        userDaoCopy.initIdentityScope(type);

        // Each DAO is built on its session-local config and given this session, so it reads and
        // writes through the same database and cache.
        cacheMovieDao = new LocalCacheMovieModelDao(cacheMovieDaoCopy, this);
        episodeDownDao = new LocalEpisodeDownModelDao(episodeDownDaoCopy, this);
        eventDao = new LocalEventModelDao(eventDaoCopy, this);
        recordDao = new LocalRecordModelDao(recordDaoCopy, this);
        searchRecordDao = new LocalSearchRecordModelDao(searchRecordDaoCopy, this);
        userDao = new LocalUserModelDao(userDaoCopy, this);

        // The entity classes registered here, such as CacheMovie and SearchHistory, are the keys
        // the session-level entity methods use to find the right DAO.
        registerDao(CacheMovie.class, cacheMovieDao);
        registerDao(LocalEpisodeDownModel.class, episodeDownDao);
        registerDao(LocalEventModel.class, eventDao);
        registerDao(LocalRecordModel.class, recordDao);
        registerDao(SearchHistory.class, searchRecordDao);
        registerDao(UserEntity.class, userDao);
    }

    /**
     * Forgets every cached entity in all six scopes. Later loads rebuild objects from the database
     * rather than returning previously loaded instances.
     */
    public void clearIdentityScopes() {
        cacheMovieDaoCopy.clearIdentityScope();
        episodeDownDaoCopy.clearIdentityScope();
        eventDaoCopy.clearIdentityScope();
        recordDaoCopy.clearIdentityScope();
        searchRecordDaoCopy.clearIdentityScope();
        userDaoCopy.clearIdentityScope();
    }

    public LocalCacheMovieModelDao getLocalCacheMovieModelDao() {
        return cacheMovieDao;
    }

    public LocalEpisodeDownModelDao getLocalEpisodeDownModelDao() {
        return episodeDownDao;
    }

    public LocalEventModelDao getLocalEventModelDao() {
        return eventDao;
    }

    public LocalRecordModelDao getLocalRecordModelDao() {
        return recordDao;
    }

    public LocalSearchRecordModelDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public LocalUserModelDao getUserEntityDao() {
        return userDao;
    }

}
