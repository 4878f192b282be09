/*
 * Abstract Room database whose only data access is the search-tag DAO.
 */
package cn.callazo.jucat.dao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract SearchDao searchDao();
}
