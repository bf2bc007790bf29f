/*
 * migrate runs four passes over the same DAO classes in a fixed order. It copies every existing
 * table aside, drops them all, recreates each from its DAO's createTable, then refills each from
 * its copy. The copy names are kept in a list indexed like daoClasses, with null where nothing was
 * copied. The table methods are found by reflection, so each DAO class must declare public static
 * createTable and dropTable taking a Database and a boolean.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the data: each table is copied to a temporary table, all tables are
 * dropped and created anew from the DAOs, and the columns the old and new table have in common are
 * copied back. A table that does not exist yet (or was dropped before the call) starts empty.
 */
public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";

    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * Logs each step when true.
     */
    public static boolean DEBUG = false;

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Wraps the platform database in greenDAO's Database type, which DaoConfig and the DAOs'
        // static table methods take.
        Database database = new StandardDatabase(db);
        List<String> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // Every table is copied before any is dropped; a null entry keeps the list aligned
            // with daoClasses for the restore loop below.
            copied.add(copyToTempTable(database, new DaoConfig(database, daoClass)));
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // true gives DROP TABLE IF EXISTS, so a table that never existed does not fail the
            // drop.
            callTableMethod(daoClass, "dropTable", database, true);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // false omits IF NOT EXISTS; the tables were just dropped, so each is created from the
            // current DAO schema.
            callTableMethod(daoClass, "createTable", database, false);
        }
        for (int i = 0; i < daoClasses.length; i++) {
            if (copied.get(i) != null) {
                restoreFromTempTable(database, new DaoConfig(database, daoClasses[i]), copied.get(i));
            }
        }
    }

    /**
     * Returns the name of the temporary table, or null when the table does not exist.
     */
    private static String copyToTempTable(Database db, DaoConfig config) {
        if (!tableExists(db, config.tablename)) {
            log("no table " + config.tablename + ", nothing to keep");
            return null;
        }
        String tempTable = config.tablename + TEMP_SUFFIX;
        // A leftover table with the temp name is removed first, since CREATE TABLE fails when the
        // name is taken.
        db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
        // CREATE TABLE AS copies the rows and column names but not the primary key or other
        // constraints, which the temp table does not need because it only holds data until the
        // restore.
        db.execSQL("CREATE TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + config.tablename + "\"");
        log("copied " + config.tablename + " to " + tempTable);
        return tempTable;
    }

    private static void restoreFromTempTable(Database db, DaoConfig config, String tempTable) {
        List<String> oldColumns = getColumns(db, tempTable);
        List<String> common = new ArrayList<>();
        // Only columns present in both schemas are copied, compared by exact name. E.g. old _id,
        // UID, EVENT_DATA and new _id, UID, EVENT_DATA, CREATE_TIME copies three columns, and
        // CREATE_TIME stays NULL; an old column the new schema lacks is lost with the temp table.
        for (String column : config.allColumns) {
            if (oldColumns.contains(column)) {
                common.add("\"" + column + "\"");
            }
        }
        // With no column in common no rows are inserted, yet the temp table is still dropped, so
        // that table ends up empty.
        if (!common.isEmpty()) {
            String columns = TextUtils.join(",", common);
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columns + ") SELECT " + columns
                    + " FROM \"" + tempTable + "\"");
        }
        db.execSQL("DROP TABLE \"" + tempTable + "\"");
        log("restored " + config.tablename + " columns " + common);
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            // COUNT(*) returns one row; a count above 0 means a table of that name exists, and
            // type = 'table' keeps views and indexes of the same name from counting.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        // LIMIT 0 returns no rows but the cursor still reports the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }

    private static void callTableMethod(Class<? extends AbstractDao<?, ?>> daoClass, String name, Database db, boolean flag) {
        try {
            // getMethod finds only public methods, and invoke with a null receiver works only
            // because the method is static.
            Method method = daoClass.getMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            // Any lookup or invocation failure, including an SQL error thrown inside the DAO
            // method, stops the migration, with the DAO and method named in the message.
            throw new IllegalStateException(daoClass.getSimpleName() + "." + name + " failed", e);
        }
    }

    private static void log(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }
}
