package io.solrelix.valvitor.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.data.dao.TranslationItem;

/**
 * Serves stored translations to the hooked apps, which run in other processes: a query's selection
 * arguments are the query text, package, from and to; an insert stores a new translation.
 */
public class TranslationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return AppDatabase.getInstance(getContext()).translationInfoDao()
                .getCachedResult(selectionArgs[0], selectionArgs[1], selectionArgs[2], selectionArgs[3]);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = AppDatabase.getInstance(getContext()).translationInfoDao().insert(new TranslationItem(0,
                values.getAsString("pkgName"), values.getAsString("query"), values.getAsString("from"),
                values.getAsString("to"), values.getAsString("result")));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
