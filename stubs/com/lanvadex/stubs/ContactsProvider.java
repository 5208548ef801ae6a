package com.lanvadex.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.util.List;

/**
 * Stand-in for Android's contacts provider under its legacy authority "contacts", which Robolectric
 * does not have. One in-memory SQLite table of phone rows holds the columns the app reads (_id,
 * person, name, display_name, number, type, starred) and a contact's photo bytes (data).
 * content://contacts/phones queries go to SQLite with the projection, selection, arguments and sort
 * order as given; content://contacts/people/ID/photo answers the stored photo of that person;
 * insert adds a row.
 */
public class ContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, person INTEGER, name TEXT, display_name TEXT,"
                + " number TEXT, type INTEGER, starred INTEGER DEFAULT 0, data BLOB)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 3 && path.get(0).equals("people") && path.get(2).equals("photo")) {
            return db.query("phones", projection, "person=? AND data IS NOT NULL", new String[] {path.get(1)},
                    null, null, null, "1");
        }
        return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("phones", null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, unlike the platform contacts provider, which reports a MIME
        // type for its URIs.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports zero rows, where the platform provider removes the matching
        // rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports zero rows, unlike the platform provider's update.
        return 0;
    }
}
