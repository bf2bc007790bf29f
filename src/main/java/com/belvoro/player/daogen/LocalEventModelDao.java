/*
 * Maps LocalEventModel objects to and from the four-column LOCAL_EVENT_MODEL table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, loads, refreshes and keys entities.
 * Column order is fixed in places that must agree. These are the Properties ordinals, the
 * createTable column list, the bindValues parameter indices (ordinal plus one) and the readEntity
 * cursor indices (offset plus ordinal). Dates travel as epoch milliseconds, and a null field
 * becomes SQL NULL and reads back as null.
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
 * DAO for table "LOCAL_EVENT_MODEL" (statistics events waiting for upload).
 */
public class LocalEventModelDao extends AbstractDao<LocalEventModel, Long> {

    public static final String TABLENAME = "LOCAL_EVENT_MODEL";

    /**
     * Properties of entity LocalEventModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the position readEntity reads at, and one less than the parameter index
         * bindValues writes to.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property eventData = new Property(2, String.class, "eventData", false, "EVENT_DATA");
        public final static Property createTime = new Property(3, java.util.Date.class, "createTime", false, "CREATE_TIME");
    }


    public LocalEventModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalEventModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is the SQLite rowid: an insert with the id left
        // unbound gets a fresh key, which updateKeyAfterInsert copies into the entity. With
        // ifNotExists false the statement fails when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_EVENT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"EVENT_DATA\" TEXT," + // 2: eventData
                "\"CREATE_TIME\" INTEGER);"); // 3: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_EVENT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalEventModel entity) {
        // One statement can be bound for several entities in turn, and a null field below is
        // skipped rather than bound, so clearing first makes each skipped parameter NULL instead
        // of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String eventData = entity.getEventData();
        if (eventData != null) {
            stmt.bindString(3, eventData);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Written as milliseconds since the epoch, e.g. a Date 1000 ms after the epoch is
            // stored as 1000, and readEntity turns 1000 back into an equal Date.
            stmt.bindLong(4, createTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalEventModel entity) {
        // Same bindings as the DatabaseStatement variant above, for the platform SQLiteStatement
        // type; a column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String eventData = entity.getEventData();
        if (eventData != null) {
            stmt.bindString(3, eventData);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and the key is the entity's
        // column 0; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalEventModel readEntity(Cursor cursor, int offset) {
        // isNull is tested first so a NULL column yields null, not a number such as 0 from
        // getLong, keeping unset ids and dates distinguishable.
        LocalEventModel entity = new LocalEventModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eventData
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalEventModel entity, int offset) {
        // Refills an existing instance in place, reading the columns in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEventData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalEventModel entity, long rowId) {
        // rowId is the rowid SQLite used for the insert; since _id is that rowid, the entity's id
        // now equals its row key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalEventModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalEventModel entity) {
        // A null id means no row key is known, so the entity cannot be matched to a row until an
        // insert sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class write into entities, such as the id set by updateKeyAfterInsert
        // after an insert.
        return true;
    }
    
}
