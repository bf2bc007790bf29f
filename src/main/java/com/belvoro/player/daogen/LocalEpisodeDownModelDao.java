/*
 * Maps LocalEpisodeDownModel entities to the sixteen-column LOCAL_EPISODE_DOWN_MODEL table through
 * greenDAO's AbstractDao. Several Java property names differ from their column names, such as url
 * stored as M3U8_RESOURCE and tsStatus as DOWN_STATUS, so queries and hand-written SQL must use
 * the column names. A unique index over MID, VID and M3U8_RESOURCE together stops the same three
 * values from being stored twice. bindValues writes rows and readEntity reads them, both in the
 * Property ordinal order, and findByMid runs one cached query built on first use.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "LOCAL_EPISODE_DOWN_MODEL".
 */
public class LocalEpisodeDownModelDao extends AbstractDao<LocalEpisodeDownModel, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_EPISODE_DOWN_MODEL";

    /**
     * Properties of entity LocalEpisodeDownModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 to 15 is the cursor offset in readEntity and the bind index minus one in
         * bindValues. All of these places must keep the same column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Vid = new Property(2, String.class, "vid", false, "VID");
        public final static Property Typeid = new Property(3, Integer.class, "typeid", false, "TYPEID");
        public final static Property Episode = new Property(4, Integer.class, "episode", false, "EPISODE");
        /**
         * tsUrl is stored in VIDEO_RESOURCE and url in M3U8_RESOURCE, so the column name is not
         * derived from the property name here.
         */
        public final static Property TsUrl = new Property(5, String.class, "tsUrl", false, "VIDEO_RESOURCE");
        public final static Property Url = new Property(6, String.class, "url", false, "M3U8_RESOURCE");
        /**
         * tsSavePath goes to VIDEO_SAVE_PATH and savePath to M3U8_SAVE_PATH, following the same
         * ts-to-video and plain-to-m3u8 naming as the two URLs.
         */
        public final static Property TsSavePath = new Property(7, String.class, "tsSavePath", false, "VIDEO_SAVE_PATH");
        public final static Property SavePath = new Property(8, String.class, "savePath", false, "M3U8_SAVE_PATH");
        /**
         * tsStatus is stored in DOWN_STATUS and status in M3U8_DOWN_STATUS.
         */
        public final static Property TsStatus = new Property(9, Integer.class, "tsStatus", false, "DOWN_STATUS");
        public final static Property Status = new Property(10, Integer.class, "status", false, "M3U8_DOWN_STATUS");
        /**
         * fileSize is a Long, so sizes above the int range are kept whole.
         */
        public final static Property FileSize = new Property(11, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property SourceType = new Property(12, Integer.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property Duration = new Property(13, Integer.class, "duration", false, "DURATION");
        public final static Property Hcover = new Property(14, String.class, "hcover", false, "HCOVER");
        /**
         * The Date is stored as INTEGER milliseconds since the epoch and rebuilt from that number
         * when read.
         */
        public final static Property CompleteTime = new Property(15, java.util.Date.class, "completeTime", false, "COMPLETE_TIME");
    }

    /**
     * Built only on the first findByMid call and shared after that, and it is created under this
     * DAO's lock.
     */
    private Query<LocalEpisodeDownModel> midQuery;


    public LocalEpisodeDownModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalEpisodeDownModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for both index statements, so calling with ifNotExists true
        // can be repeated without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_EPISODE_DOWN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT NOT NULL ," + // 1: mid
                "\"VID\" TEXT NOT NULL ," + // 2: vid
                "\"TYPEID\" INTEGER," + // 3: typeid
                "\"EPISODE\" INTEGER," + // 4: episode
                "\"VIDEO_RESOURCE\" TEXT," + // 5: tsUrl
                "\"M3U8_RESOURCE\" TEXT NOT NULL ," + // 6: url
                "\"VIDEO_SAVE_PATH\" TEXT," + // 7: tsSavePath
                "\"M3U8_SAVE_PATH\" TEXT," + // 8: savePath
                "\"DOWN_STATUS\" INTEGER," + // 9: tsStatus
                "\"M3U8_DOWN_STATUS\" INTEGER," + // 10: status
                "\"FILE_SIZE\" INTEGER," + // 11: fileSize
                "\"SOURCE_TYPE\" INTEGER," + // 12: sourceType
                "\"DURATION\" INTEGER," + // 13: duration
                "\"HCOVER\" TEXT," + // 14: hcover
                "\"COMPLETE_TIME\" INTEGER);"); // 15: completeTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_EPISODE_DOWN_MODEL__id ON \"LOCAL_EPISODE_DOWN_MODEL" +
                "\" (\"_id\" ASC);");
        // The index is unique over the triple only. Rows (m1, v1, u1) and (m1, v1, u2) can both
        // exist, but a second (m1, v1, u1) is rejected by SQLite.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_EPISODE_DOWN_MODEL_MID_VID_M3U8_RESOURCE ON \"LOCAL" +
                "_EPISODE_DOWN_MODEL\" (\"MID\" ASC,\"VID\" ASC,\"M3U8_RESOURCE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_EPISODE_DOWN_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalEpisodeDownModel entity) {
        // The statement is reused, so clearing first stops a null field from keeping the previous
        // entity's value; unbound slots are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite gives the row a new rowid through the INTEGER
        // PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // mid, vid and url are bound with no null check because their columns are NOT NULL, so all
        // three must be set before the entity is saved.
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
 
        String tsUrl = entity.getTsUrl();
        if (tsUrl != null) {
            stmt.bindString(6, tsUrl);
        }
        // url fills slot 7, between tsUrl and tsSavePath, following ordinal 6 in Properties rather
        // than the order of the Java fields.
        stmt.bindString(7, entity.getUrl());
 
        String tsSavePath = entity.getTsSavePath();
        if (tsSavePath != null) {
            stmt.bindString(8, tsSavePath);
        }
 
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(9, savePath);
        }
 
        Integer tsStatus = entity.getTsStatus();
        if (tsStatus != null) {
            stmt.bindLong(10, tsStatus);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            // The size is bound as a long without narrowing.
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
 
        // Slot 16 holds completeTime as epoch milliseconds; a Date 1500 ms after the epoch is
        // stored as 1500, and a null Date leaves the slot NULL.
        java.util.Date completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(16, completeTime.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalEpisodeDownModel entity) {
        // Mirrors the DatabaseStatement overload line for line; a change to one must be made in
        // both.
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
 
        String tsUrl = entity.getTsUrl();
        if (tsUrl != null) {
            stmt.bindString(6, tsUrl);
        }
        stmt.bindString(7, entity.getUrl());
 
        String tsSavePath = entity.getTsSavePath();
        if (tsSavePath != null) {
            stmt.bindString(8, tsSavePath);
        }
 
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(9, savePath);
        }
 
        Integer tsStatus = entity.getTsStatus();
        if (tsStatus != null) {
            stmt.bindLong(10, tsStatus);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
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
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 0 and is null when that column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalEpisodeDownModel readEntity(Cursor cursor, int offset) {
        // Only mid, vid and url are read without null checks, matching their NOT NULL
        // columns.
        LocalEpisodeDownModel entity = new LocalEpisodeDownModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // mid
            cursor.getString(offset + 2), // vid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // typeid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // episode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tsUrl
            cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tsSavePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // savePath
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // tsStatus
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // fileSize
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sourceType
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // duration
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hcover
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)) // completeTime
        );
        // Constructor arguments follow column order, so adding a column means changing the entity
        // constructor in step.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalEpisodeDownModel entity, int offset) {
        // Every field is overwritten, including with null, so no value from the entity's earlier
        // state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // mid, vid and url are read without isNull checks, matching their NOT NULL columns.
        entity.setMid(cursor.getString(offset + 1));
        entity.setVid(cursor.getString(offset + 2));
        entity.setTypeid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setEpisode(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTsUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.getString(offset + 6));
        entity.setTsSavePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSavePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTsStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFileSize(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSourceType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDuration(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setHcover(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Turns the stored milliseconds back into a Date; a stored 1500 gives a Date 1500 ms after
        // the epoch.
        entity.setCompleteTime(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalEpisodeDownModel entity, long rowId) {
        // The rowid that SQLite assigned is written back into the entity, so later updates and
        // deletes can find the row by id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalEpisodeDownModel entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Loads the entities with the given mid, reusing a cached query. */
    public List<LocalEpisodeDownModel> findByMid(String mid) {
        // Only creating the cached query is locked, so two first callers cannot both build it, and
        // later calls skip the build.
        synchronized (this) {
            if (midQuery == null) {
                QueryBuilder<LocalEpisodeDownModel> queryBuilder = queryBuilder();
                // eq(null) makes a placeholder parameter at index 0, which each call fills with
                // setParameter before running the query.
                queryBuilder.where(Properties.Mid.eq(null));
                midQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for this thread, so setting its parameter here
        // does not change the query another thread is running.
        Query<LocalEpisodeDownModel> query = midQuery.forCurrentThread();
        query.setParameter(0, mid);
        // Returns every row whose MID matches, and an empty list when none do.
        return query.list();
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalEpisodeDownModel entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write changed fields of stored entities back with
        // UPDATE.
        return true;
    }
    
}
