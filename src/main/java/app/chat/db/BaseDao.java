/*
 * Empty Room DAO interface that declares no queries or operations.
 */
package app.chat.db;

import androidx.room.Dao;

@Dao
public interface BaseDao {

}
