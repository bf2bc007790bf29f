/*
 * Defines the database schema for the six local DAO tables and the open helpers that create it.
 * createAllTables and dropAllTables call each DAO's static table method in the same fixed order.
 * OpenHelper builds the tables on first open; DevOpenHelper handles any version change by dropping
 * every table and rebuilding. A DaoMaster registers the same six DAO classes so the sessions it
 * hands out can find a config for each.
 */
package com.belvoro.player.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 14): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helper constructors. Opening an existing database stored under a different
     * number makes the helper run onUpgrade before use.
     */
    public static final int SCHEMA_VERSION = 14;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each statement is a plain CREATE TABLE, so running this against a
        // database that already holds one of these tables fails.
        LocalCacheMovieModelDao.createTable(db, ifNotExists);
        LocalEpisodeDownModelDao.createTable(db, ifNotExists);
        LocalEventModelDao.createTable(db, ifNotExists);
        LocalRecordModelDao.createTable(db, ifNotExists);
        LocalSearchRecordModelDao.createTable(db, ifNotExists);
        LocalUserModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        LocalCacheMovieModelDao.dropTable(db, ifExists);
        LocalEpisodeDownModelDao.dropTable(db, ifExists);
        LocalEventModelDao.dropTable(db, ifExists);
        LocalRecordModelDao.dropTable(db, ifExists);
        LocalSearchRecordModelDao.dropTable(db, ifExists);
        LocalUserModelDao.dropTable(db, ifExists);
    }

    /**
     * Only onCreate is supplied here. Subclasses must decide what onUpgrade does with existing
     * data.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a brand-new database file, so the tables cannot exist yet and
            // the IF NOT EXISTS guard is not needed.
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables on upgrade.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the database writable through DevOpenHelper, so a version mismatch wipes every
        // table before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in all six tables is lost on upgrade. onCreate then recreates empty tables
            // at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the plain Android database in greenDAO's StandardDatabase so the Database-based
     * constructor can be reused.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO class must be registered here before newSession. DaoSession looks up all six
        // configs by class, and a missing one would leave its lookup null.
        registerDaoClass(LocalCacheMovieModelDao.class);
        registerDaoClass(LocalEpisodeDownModelDao.class);
        registerDaoClass(LocalEventModelDao.class);
        registerDaoClass(LocalRecordModelDao.class);
        registerDaoClass(LocalSearchRecordModelDao.class);
        registerDaoClass(LocalUserModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses session identity scope, so entities loaded through one session
        // are cached and reused within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
