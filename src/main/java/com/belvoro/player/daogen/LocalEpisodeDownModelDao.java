package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/** 
 * DAO for table "LOCAL_EPISODE_DOWN_MODEL".
 */
public class LocalEpisodeDownModelDao extends org.greenrobot.greendao.a_2<LocalEpisodeDownModel, Long> {

    public static final String TABLENAME = "LOCAL_EPISODE_DOWN_MODEL";

    /**
     * Properties of entity LocalEpisodeDownModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 15 must match the CREATE TABLE order, the bind slots (index + 1) and cursor
         * offsets.
         */
        public final static org.greenrobot.greendao.h id = new org.greenrobot.greendao.h(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.h mid = new org.greenrobot.greendao.h(1, String.class, "mid", false, "MID");
        public final static org.greenrobot.greendao.h vid = new org.greenrobot.greendao.h(2, String.class, "vid", false, "VID");
        public final static org.greenrobot.greendao.h typeid = new org.greenrobot.greendao.h(3, Integer.class, "typeid", false, "TYPEID");
        public final static org.greenrobot.greendao.h episode = new org.greenrobot.greendao.h(4, Integer.class, "episode", false, "EPISODE");
        public final static org.greenrobot.greendao.h videoResource = new org.greenrobot.greendao.h(5, String.class, "videoResource", false, "VIDEO_RESOURCE");
        public final static org.greenrobot.greendao.h m3u8Resource = new org.greenrobot.greendao.h(6, String.class, "m3u8Resource", false, "M3U8_RESOURCE");
        public final static org.greenrobot.greendao.h videoSavePath = new org.greenrobot.greendao.h(7, String.class, "videoSavePath", false, "VIDEO_SAVE_PATH");
        public final static org.greenrobot.greendao.h m3u8SavePath = new org.greenrobot.greendao.h(8, String.class, "m3u8SavePath", false, "M3U8_SAVE_PATH");
        public final static org.greenrobot.greendao.h downStatus = new org.greenrobot.greendao.h(9, Integer.class, "downStatus", false, "DOWN_STATUS");
        public final static org.greenrobot.greendao.h m3u8DownStatus = new org.greenrobot.greendao.h(10, Integer.class, "m3u8DownStatus", false, "M3U8_DOWN_STATUS");
        public final static org.greenrobot.greendao.h fileSize = new org.greenrobot.greendao.h(11, Long.class, "fileSize", false, "FILE_SIZE");
        public final static org.greenrobot.greendao.h sourceType = new org.greenrobot.greendao.h(12, Integer.class, "sourceType", false, "SOURCE_TYPE");
        public final static org.greenrobot.greendao.h duration = new org.greenrobot.greendao.h(13, Integer.class, "duration", false, "DURATION");
        public final static org.greenrobot.greendao.h hcover = new org.greenrobot.greendao.h(14, String.class, "hcover", false, "HCOVER");
        public final static org.greenrobot.greendao.h completeTime = new org.greenrobot.greendao.h(15, java.util.Date.class, "completeTime", false, "COMPLETE_TIME");
    }

    /**
     * Built once and reused by findByMid; guarded by synchronized(this).
     */
    private org.greenrobot.greendao.e.n<LocalEpisodeDownModel> midQuery;


    public LocalEpisodeDownModelDao(org.greenrobot.greendao.d.a_2 config) {
        super(config);
    }
    
    public LocalEpisodeDownModelDao(org.greenrobot.greendao.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.c.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.a("CREATE TABLE " + constraint + "\"LOCAL_EPISODE_DOWN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT NOT NULL ," + // 1: mid
                "\"VID\" TEXT NOT NULL ," + // 2: vid
                "\"TYPEID\" INTEGER," + // 3: typeid
                "\"EPISODE\" INTEGER," + // 4: episode
                "\"VIDEO_RESOURCE\" TEXT," + // 5: videoResource
                "\"M3U8_RESOURCE\" TEXT NOT NULL ," + // 6: m3u8Resource
                "\"VIDEO_SAVE_PATH\" TEXT," + // 7: videoSavePath
                "\"M3U8_SAVE_PATH\" TEXT," + // 8: m3u8SavePath
                "\"DOWN_STATUS\" INTEGER," + // 9: downStatus
                "\"M3U8_DOWN_STATUS\" INTEGER," + // 10: m3u8DownStatus
                "\"FILE_SIZE\" INTEGER," + // 11: fileSize
                "\"SOURCE_TYPE\" INTEGER," + // 12: sourceType
                "\"DURATION\" INTEGER," + // 13: duration
                "\"HCOVER\" TEXT," + // 14: hcover
                "\"COMPLETE_TIME\" INTEGER);"); // 15: completeTime
        // Add Indexes
        db.a("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_EPISODE_DOWN_MODEL__id ON \"LOCAL_EPISODE_DOWN_MODEL" +
                "\" (\"_id\" ASC);");
        // A row is unique by the mid, vid and m3u8 resource together; the same mid and vid may
        // repeat with another m3u8 resource.
        db.a("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_EPISODE_DOWN_MODEL_MID_VID_M3U8_RESOURCE ON \"LOCAL" +
                "_EPISODE_DOWN_MODEL\" (\"MID\" ASC,\"VID\" ASC,\"M3U8_RESOURCE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.c.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_EPISODE_DOWN_MODEL\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.greenrobot.greendao.c.c_2 stmt, LocalEpisodeDownModel entity) {
        // Bindings are cleared first because null fields are skipped, so stale values from a
        // previous entity would otherwise remain.
        stmt.d();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        // MID, VID and M3U8_RESOURCE are NOT NULL and bound without checks, so they must be set
        // before saving.
        stmt.a(2, entity.getMid());
        stmt.a(3, entity.getVid());
 
        Integer typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.a(4, typeid);
        }
 
        Integer episode = entity.getEpisode();
        if (episode != null) {
            stmt.a(5, episode);
        }
 
        String videoResource = entity.getVideoResource();
        if (videoResource != null) {
            stmt.a(6, videoResource);
        }
        stmt.a(7, entity.getM3u8Resource());
 
        String videoSavePath = entity.getVideoSavePath();
        if (videoSavePath != null) {
            stmt.a(8, videoSavePath);
        }
 
        String m3u8SavePath = entity.getM3u8SavePath();
        if (m3u8SavePath != null) {
            stmt.a(9, m3u8SavePath);
        }
 
        Integer downStatus = entity.getDownStatus();
        if (downStatus != null) {
            stmt.a(10, downStatus);
        }
 
        Integer m3u8DownStatus = entity.getM3u8DownStatus();
        if (m3u8DownStatus != null) {
            stmt.a(11, m3u8DownStatus);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.a(12, fileSize);
        }
 
        Integer sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.a(13, sourceType);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.a(14, duration);
        }
 
        String hcover = entity.getHcover();
        if (hcover != null) {
            stmt.a(15, hcover);
        }
 
        java.util.Date completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            // The date is stored as epoch milliseconds and read back with new Date(long) below.
            stmt.a(16, completeTime.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, LocalEpisodeDownModel entity) {
        // Platform-statement twin of the binder above; keep slot numbers identical in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getMid());
        stmt.bindString(3, entity.getVid());
 
        Integer typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindLong(4, typeid);
        }
 
        Integer episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindLong(5, episode);
        }
 
        String videoResource = entity.getVideoResource();
        if (videoResource != null) {
            stmt.bindString(6, videoResource);
        }
        stmt.bindString(7, entity.getM3u8Resource());
 
        String videoSavePath = entity.getVideoSavePath();
        if (videoSavePath != null) {
            stmt.bindString(8, videoSavePath);
        }
 
        String m3u8SavePath = entity.getM3u8SavePath();
        if (m3u8SavePath != null) {
            stmt.bindString(9, m3u8SavePath);
        }
 
        Integer downStatus = entity.getDownStatus();
        if (downStatus != null) {
            stmt.bindLong(10, downStatus);
        }
 
        Integer m3u8DownStatus = entity.getM3u8DownStatus();
        if (m3u8DownStatus != null) {
            stmt.bindLong(11, m3u8DownStatus);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(12, fileSize);
        }
 
        Integer sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindLong(13, sourceType);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(14, duration);
        }
 
        String hcover = entity.getHcover();
        if (hcover != null) {
            stmt.bindString(15, hcover);
        }
 
        java.util.Date completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(16, completeTime.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalEpisodeDownModel a(Cursor cursor, int offset) {
        // Only mid, vid and m3u8Resource are read without null checks, matching their NOT NULL
        // columns.
        LocalEpisodeDownModel entity = new LocalEpisodeDownModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // mid
            cursor.getString(offset + 2), // vid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // typeid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // episode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoResource
            cursor.getString(offset + 6), // m3u8Resource
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoSavePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // m3u8SavePath
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // downStatus
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // m3u8DownStatus
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // fileSize
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sourceType
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // duration
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hcover
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)) // completeTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void a(Cursor cursor, LocalEpisodeDownModel entity, int offset) {
        // Refreshes an existing object in place using the same column offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.getString(offset + 1));
        entity.setVid(cursor.getString(offset + 2));
        entity.setTypeid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setEpisode(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVideoResource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setM3u8Resource(cursor.getString(offset + 6));
        entity.setVideoSavePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setM3u8SavePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setM3u8DownStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFileSize(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSourceType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDuration(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setHcover(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCompleteTime(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long a(LocalEpisodeDownModel entity, long rowId) {
        // The row id from the insert becomes the entity id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long e(LocalEpisodeDownModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Loads the entities with the given mid, reusing a cached query. */
    public List<LocalEpisodeDownModel> findByMid(String mid) {
        // The lock covers only building the shared query; each call then works on its own copy.
        synchronized (this) {
            if (midQuery == null) {
                org.greenrobot.greendao.e.o<LocalEpisodeDownModel> queryBuilder = p();
                // The null is only a placeholder for parameter 0, which is set on each call.
                queryBuilder.a(Properties.mid.a((Object)null));
                midQuery = queryBuilder.a();
            }
        }
        // A per-call copy is used so concurrent callers do not overwrite each other's parameter.
        org.greenrobot.greendao.e.n<LocalEpisodeDownModel> query = midQuery.d();
        // Parameter 0 is the mid condition added when the query was built.
        query.a(0, mid);
        return query.e();
    }

    /** @inheritdoc */
    @Override
    public boolean g(LocalEpisodeDownModel entity) {
        // An entity counts as having a key once its id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean n() {
        return true;
    }
    
}
