package com.belvoro.player.daogen;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends org.greenrobot.greendao.c_2 {

    private final org.greenrobot.greendao.d.a_2 cacheMovieDaoCopy;

    private final org.greenrobot.greendao.d.a_2 episodeDownDaoCopy;

    private final org.greenrobot.greendao.d.a_2 eventDaoCopy;

    private final org.greenrobot.greendao.d.a_2 recordDaoCopy;

    private final org.greenrobot.greendao.d.a_2 searchRecordDaoCopy;

    private final org.greenrobot.greendao.d.a_2 userDaoCopy;

    private final LocalCacheMovieModelDao cacheMovieDao;
    private final LocalEpisodeDownModelDao episodeDownDao;
    private final LocalEventModelDao eventDao;
    private final LocalRecordModelDao recordDao;
    private final LocalSearchRecordModelDao searchRecordDao;
    private final LocalUserModelDao userDao;

    /**
     * daoConfigMap must hold an entry for each DAO class below. A missing one makes get return
     * null, and the clone call then fails.
     */
    public DaoSession(org.greenrobot.greendao.c.a_2 db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.d.a_2>
            daoConfigMap) {
        super(db);

        // Each session clones the shared config, so identity scopes are never shared between
        // sessions.
        cacheMovieDaoCopy = daoConfigMap.get(LocalCacheMovieModelDao.class).clone();
        cacheMovieDaoCopy.a(type);

        episodeDownDaoCopy = daoConfigMap.get(LocalEpisodeDownModelDao.class).clone();
        episodeDownDaoCopy.a(type);

        eventDaoCopy = daoConfigMap.get(LocalEventModelDao.class).clone();
        eventDaoCopy.a(type);

        recordDaoCopy = daoConfigMap.get(LocalRecordModelDao.class).clone();
        recordDaoCopy.a(type);

        searchRecordDaoCopy = daoConfigMap.get(LocalSearchRecordModelDao.class).clone();
        searchRecordDaoCopy.a(type);

        userDaoCopy = daoConfigMap.get(LocalUserModelDao.class).clone();
        userDaoCopy.a(type);

        cacheMovieDao = new LocalCacheMovieModelDao(cacheMovieDaoCopy, this);
        episodeDownDao = new LocalEpisodeDownModelDao(episodeDownDaoCopy, this);
        eventDao = new LocalEventModelDao(eventDaoCopy, this);
        recordDao = new LocalRecordModelDao(recordDaoCopy, this);
        searchRecordDao = new LocalSearchRecordModelDao(searchRecordDaoCopy, this);
        userDao = new LocalUserModelDao(userDaoCopy, this);

        // Maps each entity class to its DAO, so generic session calls can find the DAO for an
        // entity.
        a(CacheMovie.class, cacheMovieDao);
        a(LocalEpisodeDownModel.class, episodeDownDao);
        a(LocalEventModel.class, eventDao);
        a(LocalRecordModel.class, recordDao);
        a(SearchHistory.class, searchRecordDao);
        a(UserEntity.class, userDao);
    }

    /**
     * Drops the cached entities, so later loads read fresh rows from the database.
     */
    public void clearIdentityScopes() {
        cacheMovieDaoCopy.a();
        episodeDownDaoCopy.a();
        eventDaoCopy.a();
        recordDaoCopy.a();
        searchRecordDaoCopy.a();
        userDaoCopy.a();
    }

    public LocalCacheMovieModelDao getCacheMovieDao() {
        return cacheMovieDao;
    }

    public LocalEpisodeDownModelDao getEpisodeDownDao() {
        return episodeDownDao;
    }

    public LocalEventModelDao getEventDao() {
        return eventDao;
    }

    public LocalRecordModelDao getRecordDao() {
        return recordDao;
    }

    public LocalSearchRecordModelDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public LocalUserModelDao getUserDao() {
        return userDao;
    }

}
