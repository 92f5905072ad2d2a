/*
 * Declares the Room operations on send-failure records in the senderrormessageinfo table. Insert
 * and delete each take one record, and two queries return lists filtered by userId or by id. Each
 * method takes a Kotlin Continuation and returns Object, which is the Java form of a suspend
 * function.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.garvefen.common.im.bean.SendErrorMessageInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface SendErrorDao {

    @Insert
    public abstract Object insert(SendErrorMessageInfo info, Continuation<? super Unit> continuation);

    @Delete
    public abstract Object delete(SendErrorMessageInfo info, Continuation<? super Unit> continuation);

    @Query(value = "SELECT * FROM senderrormessageinfo WHERE userId= :user_id")
    public abstract Object queryByUserId(String user_id, Continuation<? super List<SendErrorMessageInfo>> continuation);

    @Query(value = "SELECT * FROM senderrormessageinfo WHERE id= :id")
    public abstract Object queryById(int id, Continuation<? super List<SendErrorMessageInfo>> continuation);
}
