/*
 * Converts LocalRecordModel objects to and from the ten-column LOCAL_RECORD_MODEL table for
 * greenDAO's AbstractDao, which drives insert, load, refresh and key handling through these
 * overrides. Every field is nullable on both sides: a null field leaves its parameter unbound, and
 * a NULL column reads back as null. Booleans are stored as 0 or 1 integers and Dates as epoch
 * milliseconds. The Properties ordinals, the createTable column order, the bind indices (ordinal
 * plus one) and the cursor offsets (offset plus ordinal) must stay in step when a column is added
 * or moved.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_RECORD_MODEL" (play positions).
 */
public class LocalRecordModelDao extends AbstractDao<LocalRecordModel, Long> {

    public static final String TABLENAME = "LOCAL_RECORD_MODEL";

    /**
     * Properties of entity LocalRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal used for cursor and bind positions; the true flag
         * marks Id as the only primary-key property, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Mid = new Property(2, String.class, "mid", false, "MID");
        public final static Property Vid = new Property(3, String.class, "vid", false, "VID");
        /**
         * Position and Duration are Integer properties over INTEGER columns; bindValues widens
         * them to long and readEntity narrows them back with getInt.
         */
        public final static Property Position = new Property(4, Integer.class, "position", false, "POSITION");
        public final static Property Duration = new Property(5, Integer.class, "duration", false, "DURATION");
        /**
         * Deleted and Uploaded are Boolean properties over INTEGER columns; see bindValues and
         * readEntity for the 1/0 mapping.
         */
        public final static Property Deleted = new Property(6, Boolean.class, "deleted", false, "DELETED");
        public final static Property Uploaded = new Property(7, Boolean.class, "uploaded", false, "UPLOADED");
        public final static Property CreateTime = new Property(8, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(9, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }


    public LocalRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL or a default, so any field may be stored as NULL; _id as INTEGER
        // PRIMARY KEY is the rowid and is assigned on insert when the id is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"MID\" TEXT," + // 2: mid
                "\"VID\" TEXT," + // 3: vid
                "\"POSITION\" INTEGER," + // 4: position
                "\"DURATION\" INTEGER," + // 5: duration
                "\"DELETED\" INTEGER," + // 6: deleted
                "\"UPLOADED\" INTEGER," + // 7: uploaded
                "\"CREATE_TIME\" INTEGER," + // 8: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 9: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalRecordModel entity) {
        // Bindings are cleared before each entity because null fields are skipped below; without
        // this a skipped index would keep the value bound for the previous entity instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(4, vid);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            // The Integer is widened to long for binding; any int fits, so the value comes back
            // unchanged through getInt.
            stmt.bindLong(5, position);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // true is bound as 1 and false as 0, while null is left unbound so the column holds
            // NULL. That keeps three states: e.g. null for not set, 0 for kept, 1 for deleted.
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(8, uploaded ? 1L: 0L);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // getTime gives milliseconds since the epoch, the same unit readEntity passes to new
            // Date, so the stored instant round-trips exactly.
            stmt.bindLong(9, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalRecordModel entity) {
        // Mirror of the method above for the platform SQLiteStatement; the base class may use
        // either overload, so both must bind the same columns at the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(3, mid);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(4, vid);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(5, position);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(6, duration);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(7, deleted ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(8, uploaded ? 1L: 0L);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is its column 0, and
        // NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalRecordModel readEntity(Cursor cursor, int offset) {
        // Every value is guarded by isNull so NULL stays null rather than 0 or false. Any nonzero
        // stored flag counts as true: e.g. 1 or 2 in DELETED both read as deleted true, 0 reads as
        // false.
        LocalRecordModel entity = new LocalRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // deleted
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // uploaded
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // createTime
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalRecordModel entity, int offset) {
        // Same column mapping as the constructor call above, written through setters into an
        // instance the caller already holds, so that object is updated rather than replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDeleted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setUploaded(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalRecordModel entity, long rowId) {
        // rowId is the rowid SQLite used; because _id is that rowid, this keeps the entity's id
        // equal to its row key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalRecordModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalRecordModel entity) {
        // A null id marks an entity with no known row, which is the case before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the base class to write into entities, which the id assignment in
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
