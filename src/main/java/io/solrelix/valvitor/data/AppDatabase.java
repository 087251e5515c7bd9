/*
 * Builds one shared Room database on first request and exposes its three DAOs. clearAllTables
 * empties each of the three named tables with a plain DELETE.
 */
package io.solrelix.valvitor.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.local.dao.AppInfoDaoBase;
import app.data.local.dao.TranslationDaoBase;
import app.data.local.dao.UserDao;

/**
 * The app's database: hooked and installed apps, stored translations and the user row.
 * AppDatabase_Impl creates and checks its tables.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built database once
     * another thread has set it.
     */
    private static volatile AppDatabase instance;

    public abstract AppInfoDaoBase appInfoDao();

    public abstract TranslationDaoBase translationInfoDao();

    public abstract UserDao userDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again inside the lock because two threads can both pass the outer check,
                // and only the first to get in may build.
                if (instance == null) {
                    // The application context keeps this process-wide instance from holding on to
                    // whichever activity or provider asked first.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "valvitor.db").build();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearAllTables() {
        for (String table : new String[]{"app_infos", "translation_info", "user"}) {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
        }
    }
}
