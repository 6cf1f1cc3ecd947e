/*
 * Serves canned JSON to content-resolver queries. Tests fill mJsonByType, and query answers each
 * uri's "type" parameter with a one-column, one-row cursor. getType and the write methods do
 * nothing.
 */
package com.miui.clock;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Plays the weather or health app: one "data" row of JSON per type query parameter. */
public class JsonDataProvider extends ContentProvider {
    /**
     * Keyed by the value of the "type" query parameter and public so tests can fill it directly.
     * HashMap accepts a null key, so a uri without "type" matches whatever was stored under null.
     */
    public final Map<String, String> mJsonByType = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String json = mJsonByType.get(uri.getQueryParameter("type"));
        if (json == null) {
            // An unknown type gets null rather than an empty cursor, so the caller sees no data at
            // all, not an empty result.
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"data"});
        cursor.addRow(new Object[]{json});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
