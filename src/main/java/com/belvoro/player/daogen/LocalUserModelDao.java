/*
 * Maps UserEntity objects to the LOCAL_USER_MODEL table for greenDAO. Properties lists the
 * eighteen columns in a fixed order, and that order must match the CREATE TABLE statement, the
 * 1-based bind indices in both bindValues methods, and the 0-based cursor offsets in the
 * readEntity methods. Writes go through bindValues, reads through readEntity, and after an insert
 * updateKeyAfterInsert copies SQLite's row id back into the entity. Changing a column means
 * editing all of these places together.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LocalUserModelDao extends AbstractDao<UserEntity, Long> {
    /**
     * Table name used in the generated SQL below; the two must stay identical.
     */
    public static final String TABLENAME = "LOCAL_USER_MODEL";

    /**
     * Properties of entity LocalUserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position and must match its bind index minus one and
         * its cursor offset. true marks id as the primary key, and the last argument is the SQL
         * column name that queries use.
         */
        public static final Property id =
                new Property(0, Long.class, "id", true, "_id");
        public static final Property uid =
                new Property(1, String.class, "uid", false, "UID");
        public static final Property phone =
                new Property(2, String.class, "phone", false, "PHONE");
        public static final Property unread =
                new Property(3, Integer.class, "unread", false, "UNREAD");
        public static final Property nick =
                new Property(4, String.class, "nick", false, "NICK");
        public static final Property pwd =
                new Property(5, String.class, "pwd", false, "PWD");
        public static final Property state =
                new Property(6, Integer.class, "state", false, "STATE");
        /**
         * Stored as an INTEGER column but exposed as Boolean. Queries such as isLastUser.eq(true)
         * compare against the stored 1.
         */
        public static final Property isLastUser =
                new Property(7, Boolean.class, "isLastUser", false, "IS_LAST_USER");
        public static final Property image =
                new Property(8, String.class, "image", false, "IMAGE");
        public static final Property weixin =
                new Property(9, Integer.class, "weixin", false, "WEIXIN");
        public static final Property qq =
                new Property(10, Integer.class, "qq", false, "QQ");
        public static final Property weibo =
                new Property(11, Integer.class, "weibo", false, "WEIBO");
        public static final Property rentExp =
                new Property(12, String.class, "rentExp", false, "RENT_EXP");
        public static final Property rentDays =
                new Property(13, Integer.class, "rentDays", false, "RENT_DAYS");
        public static final Property isExpire =
                new Property(14, Integer.class, "isExpire", false, "IS_EXPIRE");
        public static final Property email =
                new Property(15, String.class, "email", false, "EMAIL");
        public static final Property token =
                new Property(16, String.class, "token", false, "TOKEN");
        public static final Property continuePay =
                new Property(17, Integer.class, "continuePay", false, "CONTINUE_PAY");
    }

    public LocalUserModelDao(DaoConfig config) {
        super(config);
    }

    public LocalUserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, every statement gets IF NOT EXISTS, so repeated calls leave an
        // existing table and its indexes alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes _id SQLite's row id, so inserting with no id lets SQLite
        // pick the next value. UID is NOT NULL and, through the unique index below, may appear in
        // only one row.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_USER_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT NOT NULL ," + // 1: uid
                "\"PHONE\" TEXT," + // 2: phone
                "\"UNREAD\" INTEGER," + // 3: unread
                "\"NICK\" TEXT," + // 4: nick
                "\"PWD\" TEXT," + // 5: pwd
                "\"STATE\" INTEGER," + // 6: state
                "\"IS_LAST_USER\" INTEGER," + // 7: isLastUser
                "\"IMAGE\" TEXT," + // 8: image
                "\"WEIXIN\" INTEGER," + // 9: weixin
                "\"QQ\" INTEGER," + // 10: qq
                "\"WEIBO\" INTEGER," + // 11: weibo
                "\"RENT_EXP\" TEXT," + // 12: rentExp
                "\"RENT_DAYS\" INTEGER," + // 13: rentDays
                "\"IS_EXPIRE\" INTEGER," + // 14: isExpire
                "\"EMAIL\" TEXT," + // 15: email
                "\"TOKEN\" TEXT," + // 16: token
                "\"CONTINUE_PAY\" INTEGER);"); // 17: continuePay
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_USER_MODEL__id" +
                " ON \"LOCAL_USER_MODEL\"" +
                " (\"_id\" ASC);");
        // A second row with a UID already present violates this index, so a user should be stored
        // once per uid.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_USER_MODEL_UID" +
                " ON \"LOCAL_USER_MODEL\"" +
                " (\"UID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Null fields are skipped rather than bound, so bindings from the previous entity on a
        // reused statement must be cleared first. Skipped parameters then go in as SQL NULL.
        stmt.clearBindings();

        // Bind positions are the property ordinal plus one. For example, uid, ordinal 1, binds at
        // position 2.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL column. Every entity written must
        // therefore carry a uid.
        stmt.bindString(2, entity.getUid());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        Integer unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(4, unread);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(6, pwd);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(7, state);
        }

        Boolean isLastUser = entity.getIsLastUser();
        if (isLastUser != null) {
            // Booleans are stored as 1 or 0. A null isLastUser is left unbound and stored as NULL.
            stmt.bindLong(8, isLastUser ? 1L : 0L);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(9, image);
        }

        Integer weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindLong(10, weixin);
        }

        Integer qq = entity.getQq();
        if (qq != null) {
            stmt.bindLong(11, qq);
        }

        Integer weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindLong(12, weibo);
        }

        String rentExp = entity.getRentExp();
        if (rentExp != null) {
            stmt.bindString(13, rentExp);
        }

        Integer rentDays = entity.getRentDays();
        if (rentDays != null) {
            stmt.bindLong(14, rentDays);
        }

        Integer isExpire = entity.getIsExpire();
        if (isExpire != null) {
            stmt.bindLong(15, isExpire);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(17, token);
        }

        Integer continuePay = entity.getContinuePay();
        if (continuePay != null) {
            stmt.bindLong(18, continuePay);
        }
    }

    /**
     * Same mapping as the DatabaseStatement form, for callers that hand in Android's own
     * SQLiteStatement. Any change to one method must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUid());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        Integer unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(4, unread);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(6, pwd);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(7, state);
        }

        Boolean isLastUser = entity.getIsLastUser();
        if (isLastUser != null) {
            stmt.bindLong(8, isLastUser ? 1L : 0L);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(9, image);
        }

        Integer weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindLong(10, weixin);
        }

        Integer qq = entity.getQq();
        if (qq != null) {
            stmt.bindLong(11, qq);
        }

        Integer weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindLong(12, weibo);
        }

        String rentExp = entity.getRentExp();
        if (rentExp != null) {
            stmt.bindString(13, rentExp);
        }

        Integer rentDays = entity.getRentDays();
        if (rentDays != null) {
            stmt.bindLong(14, rentDays);
        }

        Integer isExpire = entity.getIsExpire();
        if (isExpire != null) {
            stmt.bindLong(15, isExpire);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(17, token);
        }

        Integer continuePay = entity.getContinuePay();
        if (continuePay != null) {
            stmt.bindLong(18, continuePay);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset lets the entity's columns start
        // later in a wider cursor; a NULL _id reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // Column offsets are the property ordinals plus offset, in constructor argument order.
        // Every nullable column is checked with isNull first, because getInt on NULL would give 0
        // instead of null.
        UserEntity entity = new UserEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // unread
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nick
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pwd
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // state
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isLastUser
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // image
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // weixin
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // qq
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // weibo
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // rentExp
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // rentDays
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // isExpire
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // email
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // token
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // continuePay
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Refills an existing entity instead of creating one, field by field in the same offset
        // order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnread(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsLastUser(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setImage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWeixin(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setQq(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setWeibo(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRentExp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRentDays(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsExpire(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setEmail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setToken(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setContinuePay(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id. Inserting with a null id that SQLite
        // numbers 5 leaves the entity holding 5, which later updates and deletes use as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserEntity entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(UserEntity entity) {
        // Unlike getKey, this has no null guard. An entity without an id yet counts as having no
        // key.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO to rewrite existing rows by key.
        return true;
    }

}
