/*
 * Reads and writes variable costs as Note2 rows, using the same pattern as the fixed-cost helper.
 * Each row has a url column that holds the owning product's id. getAllNotes filters on that
 * column, so each product sees only its own costs. Updates and deletes match on the row id, not on
 * the product.
 */
package com.melrobex.pqpro.modelo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The variable costs, in the database that NotesDBDef2 defines, each row tied to a product id by
 * its url column.
 */
public class NotesDBHelper2 extends SQLiteOpenHelper {

    public NotesDBHelper2(Context context) {
        super(context, NotesDBDef2.DATABASE_NAME, null, NotesDBDef2.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(NotesDBDef2.NOTES_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table loses all variable costs of every product when the
        // version changes.
        db.execSQL(NotesDBDef2.NOTES_TABLE_DROP);
        onCreate(db);
    }

    /**
     * The variable costs of the product with this id.
     */
    public List<Note2> getAllNotes(int id) {
        List<Note2> notes = new ArrayList<>();
        // The id is turned into text for the comparison, so product 1 matches rows whose url is
        // "1".
        Cursor cursor = getReadableDatabase().query(NotesDBDef2.NOTES.TABLE_NAME2, null,
                NotesDBDef2.NOTES.URL_COL2 + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        while (cursor.moveToNext()) {
            // Index 2 is the url and index 3 the amount, in the table's column order.
            Note2 note = new Note2(cursor.getString(1), cursor.getString(2), cursor.getDouble(3));
            note.setId(cursor.getInt(0));
            notes.add(note);
        }
        cursor.close();
        return notes;
    }

    public void insertNote(Note2 note) {
        getWritableDatabase().insert(NotesDBDef2.NOTES.TABLE_NAME2, null, valores(note));
    }

    public void updateNote(Note2 note) {
        getWritableDatabase().update(NotesDBDef2.NOTES.TABLE_NAME2, valores(note),
                NotesDBDef2.NOTES.ID_COL2 + " = ?", new String[]{String.valueOf(note.getId())});
    }

    public void deleteNote(Note2 note) {
        getWritableDatabase().delete(NotesDBDef2.NOTES.TABLE_NAME2,
                NotesDBDef2.NOTES.ID_COL2 + " = ?", new String[]{String.valueOf(note.getId())});
    }

    private ContentValues valores(Note2 note) {
        ContentValues valores = new ContentValues();
        valores.put(NotesDBDef2.NOTES.TITLE_COL2, note.getTitle());
        // getAllNotes finds a row only through this value, so it must hold the product id that the
        // query passes.
        valores.put(NotesDBDef2.NOTES.URL_COL2, note.getUrl());
        valores.put(NotesDBDef2.NOTES.DESCRIP_COL2, note.getDescription());
        return valores;
    }
}
