/*
 * Keeps the Room database for the user DAO, which declares no queries.
 */
package app.data.local.dao;

import androidx.room.RoomDatabase;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase db;

    public UserDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
