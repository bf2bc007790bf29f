/*
 * Keeps a single process-wide DaoMaster and current DaoSession over the app's database and offers
 * static shortcuts for common reads and writes. Every static helper goes through getInstance, so
 * the first call of any of them opens the database. Login state is derived from the user table:
 * the newest row flagged as last user must carry both a uid and a token. Events are stored as JSON
 * text stamped with the save time.
 */
package com.belvoro.player.daogen;

import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.ListUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据库管理
 * 1、对本地记录的增删改查
 */
public class DatabaseManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DatabaseManager instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DatabaseManager() {
        // The database file name comes from a string resource, and the helper is opened writable
        // once; the master and session built from it are reused afterwards.
        SQLiteOpenHelper helper = new UpgradeOpenHelper(App.getContext(), App.getContext().getString(R.string.date_base_name));
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static void clearSearchRecords() {
        DatabaseManager mgr = getInstance();
        mgr.getDaoSession().getSearchRecordDao().deleteAll();
    }

    public static DatabaseManager getInstance() {
        if (instance == null)
            instance = new DatabaseManager();
        return instance;
    }

    public static boolean isLoggedIn() {
        UserEntity user = DatabaseManager.getLastLoginUser();
        // A user row only counts as logged in when both uid and token are non-empty. A stored user
        // with a cleared token reads as logged out.
        return user != null && !TextUtils.isEmpty(user.getUid()) && !TextUtils.isEmpty(user.getToken());
    }

    public static boolean isLoggedOut() {
        return !isLoggedIn();
    }

    public static UserEntity getFirstUser() {
        DatabaseManager mgr = getInstance();
        // Ordering by id descending with limit 1 returns the row with the largest id. unique()
        // gives null when the table is empty.
        return mgr.getDaoSession().getUserEntityDao().queryBuilder().orderDesc(LocalUserModelDao.Properties.id).limit(1).unique();
    }

    public static List<LocalEventModel> getEvents() {
        DatabaseManager mgr = getInstance();
        return mgr.getDaoSession().getLocalEventModelDao().loadAll();
    }

    public static UserEntity getLastLoginUser() {
        DatabaseManager mgr = getInstance();
        // Only rows flagged isLastUser are considered. If several are flagged, the one with the
        // largest id wins.
        return mgr.getDaoSession().getUserEntityDao().queryBuilder()
                .where(LocalUserModelDao.Properties.isLastUser.eq(true))
                .orderDesc(LocalUserModelDao.Properties.id).limit(1).unique();
    }

    public static List<SearchHistory> getSearchRecords() {
        DatabaseManager mgr = getInstance();
        List<SearchHistory> history = mgr.getDaoSession().getSearchRecordDao().queryBuilder()
                .orderDesc(LocalSearchRecordModelDao.Properties.lastUpdate).list();
        // An empty result becomes null rather than an empty list, so callers must null-check.
        // Records come newest lastUpdate first.
        if (!ListUtils.isNotEmpty(history)) {
            return null;
        }
        return history;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * Replaces the stored session, so later getDaoSession calls use a fresh identity scope.
     * Sessions handed out earlier keep their own caches.
     */
    public DaoSession newDaoSession() {
        daoSession = daoMaster.newSession();
        return daoSession;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Returns false only for a null object. Otherwise the event row is always inserted, even if
     * adding the time key fails.
     */
    public static boolean saveEvent(JSONObject object) {
        if (object == null) {
            return false;
        }
        LocalEventModel event = new LocalEventModel();
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user != null) {
            event.setUid(user.getUid());
        }
        // A single clock reading is used for both stamps. The row keeps it in milliseconds, while
        // the JSON gets whole seconds: 12345678 ms is stored as time 12345.
        long now = System.currentTimeMillis();
        event.setCreateTime(new Date(now));
        try {
            object.put("time", now / 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialised after the time key is added, so the stored text includes it. The caller's
        // JSONObject is changed in place.
        event.setEventData(object.toString());

        DatabaseManager.getInstance().getDaoSession().getLocalEventModelDao().insert(event);
        return true;
    }

}
