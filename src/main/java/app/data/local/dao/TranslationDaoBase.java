/*
 * Stored translations: a live list per package, a cursor for one cached query, package and
 * language pair, an update and an insert.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.dao.TranslationItem;

public interface TranslationDaoBase {
    LiveData<List<TranslationItem>> getTranslations(String pkg);

    Cursor getCachedResult(String query, String pkg, String from, String to);

    void update(TranslationItem item);

    long insert(TranslationItem item);
}
