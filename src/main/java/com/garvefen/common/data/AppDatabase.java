/*
 * Holds the single Room database for the two chat tables, stored in the file cxydClient.db.
 * Callers get it through Companion.getInstance, which builds it once and caches it in INSTANCE;
 * DAO access then goes through getMessageDao. An upgrade from version 1 runs MIGRATION_1_2, and a
 * version change with no migration path drops and recreates the tables.
 */
package com.garvefen.common.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.chat.db.SendErrorDao;

import com.garvefen.common.im.bean.HealthCustomerMessageDataBean;
import com.garvefen.common.im.bean.SendErrorMessageInfo;

@Database(entities = {HealthCustomerMessageDataBean.class, SendErrorMessageInfo.class}, version = 2, exportSchema = true)
public abstract class AppDatabase extends RoomDatabase {
    // Written only inside the synchronized block in getInstance; volatile so other threads see the
    // built database without taking the lock.
    public static volatile AppDatabase INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract SendErrorDao getMessageDao();

    public static final class Companion {

        public final AppDatabase getInstance(Context context) {
            // Double-checked locking: the unlocked read skips the monitor once the database is
            // built, and the second read under the lock stops two racing threads from building two
            // databases on the same file.
            AppDatabase instance = AppDatabase.INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    instance = AppDatabase.INSTANCE;
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                                context,
                                AppDatabase.class, "cxydClient.db"
                        )
                                /*
                                 * 当传入起始及需要迁移到的
                                 * 版本号时
                                 * 遵循迁移路径并在必要时
                                 * 增量运行迁移即可
                                 */
                                //版本不一致就删除表，然后再建表
                                .fallbackToDestructiveMigration()
                                .addMigrations(MIGRATION_1_2.INSTANCE)
                                /*如果没有版本号是1-2的迁移，则回去执行fallbackToDestructiveMigration()*/
                                /*
                                 * 在主线程也能执行
                                 * 但主线程是最后的方法，为避免阻塞，应该在子线程
                                 */
                                .allowMainThreadQueries()
                                .addCallback(new RoomDatabase.Callback() {
                                    // Room calls this from dropAllTables during a destructive
                                    // migration, before the tables are recreated.
                                    @Override
                                    public void onDestructiveMigration(SupportSQLiteDatabase db) {
                                        // nothing to do after the tables are dropped
                                    }
                                }).build();
                        // Published only after build returns, so a reader never sees a
                        // half-configured instance.
                        AppDatabase.INSTANCE = instance;
                    }
                }
            }
            return instance;
        }
    }
}
