/*
 * Implements AppDatabase on top of Room's open helper, creating, dropping and checking the tables
 * HealthCustomerMessageData and sendErrorMessageInfo at schema version 2. On open, the helper
 * compares the stored identity hash and, after creation or migration, validates each table's
 * columns against the expected layout. Open-helper events are forwarded to the callbacks
 * registered on the builder, including AppDatabase's destructive-migration callback. The DAO is
 * created lazily once per database, and clearAllTables empties both tables in one transaction.
 */
package com.garvefen.common.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.db.BaseDao;
import app.chat.db.SendErrorDao;
import app.chat.db.SendErrorDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set lazily by getMessageDao; volatile so the unlocked fast-path read sees a fully
     * constructed DAO.
     */
    public volatile SendErrorDao messageDao;

    @Override
    public SendErrorDao getMessageDao() {
        if (this.messageDao != null) {
            return this.messageDao;
        }
        // Lock and re-check so concurrent first calls still create only one SendErrorDaoImpl for
        // this database.
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new SendErrorDaoImpl(this);
            }
            return this.messageDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room enforces this only when main-thread queries were not allowed; AppDatabase's builder
        // allows them.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on an
            // exception, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `HealthCustomerMessageData`");
            writableDatabase.execSQL("DELETE FROM `sendErrorMessageInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction ends, whether or not the deletes succeeded;
            // the full WAL checkpoint writes the log back into the main file, and the cursor is
            // closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open; it then shrinks the file after the deletes.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; the two listed tables
        // are the ones whose changes notify observers.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "HealthCustomerMessageData", "sendErrorMessageInfo");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Wraps Room's open helper with the version-2 delegate below and two hashes: the identity
        // hash stored in room_master_table is compared with the first to detect a schema change,
        // and the second is accepted as an older form of it.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Columns must match onValidateSchema; only id, customer_id, serviceId and
                // send_time are NOT NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HealthCustomerMessageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pass_date` TEXT, `remind` TEXT, `fdt_id` TEXT, `customer_id` TEXT NOT NULL, `operate` TEXT, `serviceId` INTEGER NOT NULL, `send_time` INTEGER NOT NULL, `friend_id` TEXT, `type` TEXT, `title` TEXT, `image` TEXT, `text` TEXT, `url` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `sendErrorMessageInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `errorType` INTEGER NOT NULL, `userId` TEXT NOT NULL, `targetId` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema's identity hash, which later opens compare before accepting
                // the file.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2777ab80b8d7ad12b8eab67cb5cd0ea3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the two entity tables are dropped while room_master_table stays; each
                // registered callback, such as AppDatabase's, is then told of the destructive
                // migration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HealthCustomerMessageData`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `sendErrorMessageInfo`");
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database and invalidation tracker are set before user callbacks run, so
                // queries made from onOpen find them ready.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops full-text-search sync triggers before migrating; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected layout of HealthCustomerMessageData: each Column gives name, type, NOT
                // NULL flag and primary-key position, so only id has position 1, while
                // customer_id, for example, is TEXT, not null, position 0.
                HashMap hashMap = new HashMap(14);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("pass_date", new TableInfo.Column("pass_date", "TEXT", false, 0, null, 1));
                hashMap.put("remind", new TableInfo.Column("remind", "TEXT", false, 0, null, 1));
                hashMap.put("fdt_id", new TableInfo.Column("fdt_id", "TEXT", false, 0, null, 1));
                hashMap.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 0, null, 1));
                hashMap.put("operate", new TableInfo.Column("operate", "TEXT", false, 0, null, 1));
                hashMap.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, 1));
                hashMap.put("send_time", new TableInfo.Column("send_time", "INTEGER", true, 0, null, 1));
                hashMap.put("friend_id", new TableInfo.Column("friend_id", "TEXT", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("HealthCustomerMessageData", hashMap, hashSet, hashSet2);
                // Reads the actual columns from the open file; any difference in name, type,
                // nullability or key position fails validation.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "HealthCustomerMessageData");
                if (!tableInfo.equals(read)) {
                    // Returns at the first mismatching table with an Expected/Found message, so
                    // sendErrorMessageInfo is not checked when this table already fails.
                    return new RoomOpenHelper.ValidationResult(false, "HealthCustomerMessageData(com.garvefen.common.im.bean.HealthCustomerMessageDataBean).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Must agree with the CREATE statement in createAllTables and MIGRATION_1_2, or a
                // database upgraded from version 1 fails validation.
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap2.put("errorType", new TableInfo.Column("errorType", "INTEGER", true, 0, null, 1));
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap2.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("sendErrorMessageInfo", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "sendErrorMessageInfo");
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "sendErrorMessageInfo(com.garvefen.common.im.bean.SendErrorMessageInfo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "2777ab80b8d7ad12b8eab67cb5cd0ea3", "a087fe89bda0a3c97a9bf89a6ed425de")).build());
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO maps to an empty list, so no type converters are required.
        hashMap.put(BaseDao.class, Collections.emptyList());
        hashMap.put(SendErrorDao.class, Collections.emptyList());
        return hashMap;
    }
}
