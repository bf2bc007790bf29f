/*
 * Upgrades the greenDAO schema. When the stored version is 12 or lower it drops the
 * LocalRecordModelDao table, and on every upgrade it then passes all six DAO classes to
 * MigrationHelper.migrate. The drop has to happen before migrate, because migrate is the step that
 * handles that table afterwards.
 */
package com.belvoro.player.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * @Description: 数据库版本升级, 删除重建部分表
 */
public class UpgradeOpenHelper extends DaoMaster.OpenHelper {
    public UpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Versions 1 through 12 all fall through to the same single drop, so an upgrade from 5
        // does exactly what an upgrade from 12 does; newVersion is never consulted.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // 删除历史记录重建
                LocalRecordModelDao.dropTable(new StandardDatabase(db), false);
                break;
            default:break;
        }

        // 以上重新创建的表, 需要调用MigrationHelper.migrate进行数据初始化

        MigrationHelper.DEBUG = false;
        // This runs whatever the old version was, including 13 and above where nothing was
        // dropped.
        MigrationHelper.migrate(
                db,
                LocalUserModelDao.class,
                LocalRecordModelDao.class,
                LocalSearchRecordModelDao.class,
                LocalEventModelDao.class,
                LocalCacheMovieModelDao.class,
                LocalEpisodeDownModelDao.class
        );
    }

}
