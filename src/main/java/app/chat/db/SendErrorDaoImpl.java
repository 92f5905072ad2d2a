/*
 * Implements SendErrorDao on top of Room. A RoomDatabase and two prebuilt adapters turn
 * SendErrorMessageInfo objects into INSERT and DELETE statements, and the two read methods build
 * pooled queries and map cursor rows back into objects. Each public method hands a Callable to
 * CoroutinesRoom.execute, which runs it as a coroutine and resumes the given continuation with the
 * result. To callers they therefore act as suspend functions returning Unit or a List. Writes run
 * inside an explicit transaction and reads do not. The column order bound on insert and read back
 * from cursors must match the constructor order: id, type, errorType, userId, targetId.
 */
package app.chat.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvefen.common.im.bean.SendErrorMessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SendErrorDaoImpl implements SendErrorDao {

    /**
     * Shared by every method: all statements, transactions and queries go through this one
     * database.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor, and its INSERT statement is reused for every insert call.
     */
    public final EntityInsertionAdapter < SendErrorMessageInfo > insertionAdapter;
    public final EntityDeletionOrUpdateAdapter < SendErrorMessageInfo > deletionAdapter;

/**
 * Only creates the adapters; no SQL runs until one of the methods is called.
 */
public SendErrorDaoImpl(@NonNull RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = (EntityInsertionAdapter) (new EntityInsertionAdapter<SendErrorMessageInfo>(database) {
        public String createQuery() {
            // nullif(?, 0) sends an id of 0 as NULL, which leaves the key to the table's own
            // default. Any other id, such as 7, is stored as given. INSERT OR ABORT makes a
            // constraint violation abort the statement and throw instead of replacing the existing
            // row.
            return "INSERT OR ABORT INTO `sendErrorMessageInfo` (`id`,`type`,`errorType`,`userId`,`targetId`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SendErrorMessageInfo value) {
            // Indexes 1 to 5 follow the column list in the query above, so reordering only one
            // side would store values in the wrong columns.
            statement.bindLong(1, (long)value.getId());
            statement.bindLong(2, (long)value.getType());
            statement.bindLong(3, (long)value.getErrorType());
            // A null userId is written as SQL NULL through bindNull, and targetId below is handled
            // the same way.
            if (value.getUserId() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.getUserId());
            }

            if (value.getTargetId() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.getTargetId());
            }

        }
    });
    // Built once like the insertion adapter, and its DELETE statement is reused on each delete
    // call.
    this.deletionAdapter = (EntityDeletionOrUpdateAdapter) (new EntityDeletionOrUpdateAdapter<SendErrorMessageInfo>(database) {
        @NonNull
        protected String createQuery() {
            // Rows are matched by id alone and the entity's other fields are ignored. An id that
            // matches no row deletes nothing and raises no error.
            return "DELETE FROM `sendErrorMessageInfo` WHERE `id` = ?";
        }

        protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull SendErrorMessageInfo entity) {
            statement.bindLong(1, (long)entity.getId());
        }
    });
}

    /**
     * The true flag runs the Callable in a transaction context. The return value is whatever
     * CoroutinesRoom.execute gives back: the suspend marker, or Unit once the work is done.
     */
    @Override
    @Nullable
    public Object insert(@NonNull final SendErrorMessageInfo info, @NonNull Continuation<? super Unit> continuation) {
        return CoroutinesRoom
                .execute(
                        this.database, true,
                        (Callable) (new Callable() {

                            public Unit call() throws Exception {
                                // setTransactionSuccessful must come after the insert and before
                                // endTransaction. If insert throws, the finally still ends the
                                // transaction without that mark, so the insert is rolled back.
                                SendErrorDaoImpl.this.database.beginTransaction();

                                try {
                                    SendErrorDaoImpl.this.insertionAdapter.insert(info);
                                    SendErrorDaoImpl.this.database.setTransactionSuccessful();
                                    return Unit.INSTANCE;
                                } finally {
                                    SendErrorDaoImpl.this.database.endTransaction();
                                }
                            }
                        }),
                        (Continuation) continuation
                );
    }

    @Override
    @Nullable
    public Object delete(@NonNull final SendErrorMessageInfo info, @NonNull Continuation<? super Unit> continuation) {
        return CoroutinesRoom
                .execute(
                        this.database, true,
                        (Callable) (new Callable() {

                            public Unit call() throws Exception {
                                SendErrorDaoImpl.this.database.beginTransaction();

                                try {
                                    // Deletes the row whose id equals info.getId(). It uses the
                                    // same transaction pattern as insert, so a failure rolls the
                                    // delete back.
                                    SendErrorDaoImpl.this.deletionAdapter.handle(info);
                                    SendErrorDaoImpl.this.database.setTransactionSuccessful();
                                    return Unit.INSTANCE;
                                } finally {
                                    SendErrorDaoImpl.this.database.endTransaction();
                                }
                            }
                        }),
                        (Continuation) continuation
                );
    }

    /**
     * Reads every row whose userId equals the argument and returns them in cursor order. The
     * result is an empty list, not null, when nothing matches. Unlike the writes, this runs with
     * inTransaction set to false.
     */
    @Override
    @Nullable
    public Object queryByUserId(String userId, Continuation<? super List<SendErrorMessageInfo>> continuation) {
        // acquire takes a statement with one argument slot from Room's shared pool. It must be
        // released exactly once, which the finally in call does after the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery
                .acquire(
                        "SELECT * FROM senderrormessageinfo WHERE userId= ?",
                        1
                );
        query.bindString(1, userId);

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(
                this.database,
                false, cancellationSignal, (Callable) (new Callable() {

                    @NonNull
                    public List call() throws Exception {
                        // From here on the Callable owns both the cursor and the pooled query, and
                        // it frees both before returning.
                        Cursor cursor = DBUtil.query(SendErrorDaoImpl.this.database, query, false, (CancellationSignal) null);

                        Object result;
                        try {
                            // Column positions are looked up by name once, before the loop.
                            // getColumnIndexOrThrow throws if a column is missing, so a schema
                            // mismatch fails here rather than producing wrong objects.
                            int idIndex = CursorUtil
                                    .getColumnIndexOrThrow(
                                            cursor, "id"
                                    );
                            int typeIndex = CursorUtil
                                    .getColumnIndexOrThrow(
                                            cursor, "type"
                                    );
                            int errorTypeIndex = CursorUtil
                                    .getColumnIndexOrThrow(
                                            cursor, "errorType"
                                    );
                            int userIdIndex = CursorUtil
                                    .getColumnIndexOrThrow(
                                            cursor, "userId"
                                    );
                            int targetIdIndex = CursorUtil
                                    .getColumnIndexOrThrow(
                                            cursor, "targetId"
                                    );
                            // Sized to the row count so that adding rows never has to grow the
                            // list.
                            ArrayList list = new ArrayList(
                                    cursor.getCount()
                            );

                            while (cursor.moveToNext()) {
                                // result does double duty: it first holds each row's object and is
                                // then reassigned to the whole list after the loop. Text columns
                                // are checked with isNull first so that SQL NULL becomes a Java
                                // null.
                                result = (SendErrorMessageInfo) (new SendErrorMessageInfo(
                                        cursor.getInt(idIndex),
                                        cursor.getInt(typeIndex),
                                        cursor.getInt(errorTypeIndex),
                                        cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex),
                                        cursor.isNull(targetIdIndex) ? null : cursor.getString(targetIdIndex)
                                ));
                                list.add(result);
                            }

                            result = (List) list;
                        } finally {
                            // Runs even when mapping throws, so the cursor is closed and the query
                            // returned to the pool before the exception reaches the coroutine.
                            cursor.close();
                            query.release();
                        }

                        return (List) result;
                    }
                }),
                (Continuation) continuation
        );
    }

    /**
     * Follows the same read path as queryByUserId but filters on the integer id, bound with
     * bindLong. It still returns a List, which is empty when no row has that id.
     */
    @Override
    @Nullable

    public Object queryById(int id, Continuation<? super List<SendErrorMessageInfo>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery
                .acquire(
                        "SELECT * FROM senderrormessageinfo WHERE id= ?",
                        1
                );
        query.bindLong(1, (long) id);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom
                .execute(
                        this.database, false, cancellationSignal, (Callable) (new Callable<List<? extends SendErrorMessageInfo>>() {
                            @NonNull
                            public List call() throws Exception {
                                Cursor cursor = DBUtil.query(SendErrorDaoImpl.this.database, query, false, (CancellationSignal) null);

                                Object result;
                                try {
                                    int idIndex = CursorUtil
                                            .getColumnIndexOrThrow(
                                                    cursor, "id"
                                            );
                                    int typeIndex = CursorUtil
                                            .getColumnIndexOrThrow(
                                                    cursor, "type"
                                            );
                                    int errorTypeIndex = CursorUtil
                                            .getColumnIndexOrThrow(
                                                    cursor, "errorType"
                                            );
                                    int userIdIndex = CursorUtil
                                            .getColumnIndexOrThrow(
                                                    cursor, "userId"
                                            );
                                    int targetIdIndex = CursorUtil
                                            .getColumnIndexOrThrow(
                                                    cursor, "targetId"
                                            );
                                    ArrayList list = new ArrayList(
                                            cursor.getCount()
                                    );

                                    // Each matching row is mapped in the same column order as in
                                    // queryByUserId.
                                    while (cursor.moveToNext()) {
                                        result = (SendErrorMessageInfo) (new SendErrorMessageInfo(
                                                cursor.getInt(idIndex),
                                                cursor.getInt(typeIndex),
                                                cursor.getInt(errorTypeIndex),
                                                cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex),
                                                cursor.isNull(targetIdIndex) ? null : cursor.getString(targetIdIndex)
                                        ));
                                        list.add(result);
                                    }

                                    result = (List) list;
                                } finally {
                                    // Closing and releasing here also covers a failed column
                                    // lookup, so the pooled statement is never kept after an
                                    // error.
                                    cursor.close();
                                    query.release();
                                }

                                return (List) result;
                            }
                        }),
                        (Continuation) continuation);
    }

}
