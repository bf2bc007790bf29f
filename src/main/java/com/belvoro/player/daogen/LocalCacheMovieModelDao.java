/*
 * Maps CacheMovie entities to the LOCAL_CACHE_MOVIE_MODEL table of seven columns, using greenDAO's
 * AbstractDao. Each Property ordinal is the cursor offset used by readEntity, and one less than
 * the bind index used by bindValues, so these three places must stay in the same column order.
 * createTable builds the table and unique indexes on _id and MID, so no two rows can share a mid.
 * bindValues fills insert and update statements, readEntity turns cursor rows back into entities,
 * and attachEntity hands the DaoSession to each entity it manages.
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
 * DAO for table "LOCAL_CACHE_MOVIE_MODEL".
 */
public class LocalCacheMovieModelDao extends AbstractDao<CacheMovie, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_CACHE_MOVIE_MODEL";

    /**
     * Properties of entity CacheMovie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 to 6 here is the cursor offset and the statement index minus one. Reordering a
         * property means changing createTable, both bindValues overloads and both readEntity
         * methods too.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Vcover = new Property(3, String.class, "vcover", false, "VCOVER");
        public final static Property Hcover = new Property(4, String.class, "hcover", false, "HCOVER");
        public final static Property Typeid = new Property(5, Integer.class, "typeid", false, "TYPEID");
        public final static Property Episodes = new Property(6, Integer.class, "episodes", false, "EPISODES");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then gives each entity
     * a null session.
     */
    private DaoSession session;


    public LocalCacheMovieModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalCacheMovieModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for both index statements, so calling with ifNotExists true
        // can be repeated without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CACHE_MOVIE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT NOT NULL ," + // 1: mid
                "\"NAME\" TEXT," + // 2: name
                "\"VCOVER\" TEXT," + // 3: vcover
                "\"HCOVER\" TEXT," + // 4: hcover
                "\"TYPEID\" INTEGER," + // 5: typeid
                "\"EPISODES\" INTEGER);"); // 6: episodes
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_CACHE_MOVIE_MODEL__id ON \"LOCAL_CACHE_MOVIE_MODEL\"" +
                " (\"_id\" ASC);");
        // Because MID is unique, SQLite rejects inserting a second row with a mid that is already
        // stored.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_CACHE_MOVIE_MODEL_MID ON \"LOCAL_CACHE_MOVIE_MODEL\"" +
                " (\"MID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CACHE_MOVIE_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheMovie entity) {
        // The statement is reused, so clearing first stops a null field in this entity from
        // keeping the value bound for the previous entity; unbound slots are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite gives the row a new rowid through the INTEGER
            // PRIMARY KEY.
            stmt.bindLong(1, id);
        }
        // mid is bound with no null check, matching its NOT NULL column, so every entity must
        // carry a mid before it is saved.
        stmt.bindString(2, entity.getMid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String vcover = entity.getVcover();
        if (vcover != null) {
            stmt.bindString(4, vcover);
        }
 
        String hcover = entity.getHcover();
        if (hcover != null) {
            stmt.bindString(5, hcover);
        }
 
        Integer typeid = entity.getTypeid();
        if (typeid != null) {
            // Integer columns are widened to long because the statement only binds long values.
            stmt.bindLong(6, typeid);
        }
 
        Integer episodes = entity.getEpisodes();
        if (episodes != null) {
            stmt.bindLong(7, episodes);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheMovie entity) {
        // Mirrors the DatabaseStatement overload line for line; a change to one must be made in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getMid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String vcover = entity.getVcover();
        if (vcover != null) {
            stmt.bindString(4, vcover);
        }
 
        String hcover = entity.getHcover();
        if (hcover != null) {
            stmt.bindString(5, hcover);
        }
 
        Integer typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindLong(6, typeid);
        }
 
        Integer episodes = entity.getEpisodes();
        if (episodes != null) {
            stmt.bindLong(7, episodes);
        }
    }

    @Override
    protected final void attachEntity(CacheMovie entity) {
        super.attachEntity(entity);
        // The base class is called first, then the session is set, so each entity attached to this
        // DAO can reach the session.
        entity.setDaoSession(session);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 0 and is null when that column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheMovie readEntity(Cursor cursor, int offset) {
        // offset is added to every column index, so these seven columns can be read from a cursor
        // where they do not start at position 0.
        CacheMovie entity = new CacheMovie( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vcover
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hcover
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // typeid
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // episodes
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheMovie entity, int offset) {
        // Every field is overwritten, including with null, so no value from the entity's earlier
        // state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check, like mid in the other readEntity, because the column is
        // NOT NULL.
        entity.setMid(cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVcover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHcover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTypeid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEpisodes(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CacheMovie entity, long rowId) {
        // The rowid that SQLite assigned is written back into the entity, so later updates and
        // deletes can find the row by id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CacheMovie entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CacheMovie entity) {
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
