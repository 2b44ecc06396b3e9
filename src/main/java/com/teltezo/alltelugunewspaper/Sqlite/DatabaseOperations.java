/*
 * Wraps one SQLite file with a single text column; callers append rows, read them in insertion
 * order and wipe them all, treating the last row as the current value.
 */
package com.teltezo.alltelugunewspaper.Sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the rate-us counter: one table of text rows, read back in the order they were written.
 */
public class DatabaseOperations extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "rate_us.db";
    private static final String TABLE_NAME = "rate_us";
    private static final String COLUMN_INFO = "info";

    public DatabaseOperations(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key of its own; the implicit rowid gives the insertion order that
        // getInformation sorts by.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_INFO + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void putInformation(DatabaseOperations dop, String info) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_INFO, info);
        dop.getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public Cursor getInformation(DatabaseOperations dop) {
        // Sorting by rowid puts the newest row last, which is why readers move to the last row; an
        // empty table gives an empty cursor.
        return dop.getReadableDatabase().query(TABLE_NAME, new String[]{COLUMN_INFO}, null, null, null, null, "rowid");
    }

    public void deleteInformation(DatabaseOperations dop) {
        dop.getWritableDatabase().delete(TABLE_NAME, null, null);
    }
}
