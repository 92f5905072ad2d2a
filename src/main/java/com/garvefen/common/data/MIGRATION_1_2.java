/*
 * Upgrades a version-1 database to version 2 by adding the sendErrorMessageInfo table; AppDatabase
 * registers INSTANCE on its builder.
 */
package com.garvefen.common.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;

public final class MIGRATION_1_2 extends Migration {
    public static final MIGRATION_1_2 INSTANCE = new MIGRATION_1_2();

    private MIGRATION_1_2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        LogUtils.d("执行数据库的升级操作---");
        // Same statement as createAllTables, so the migrated table passes validation, and IF NOT
        // EXISTS keeps a rerun harmless.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `sendErrorMessageInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `errorType` INTEGER NOT NULL, `userId` TEXT NOT NULL, `targetId` TEXT NOT NULL)");
    }
}
