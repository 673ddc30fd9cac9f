/*
 * Reads and writes fixed costs as Note rows. SQLiteOpenHelper opens the database on first use and
 * runs onCreate or onUpgrade as the stored version requires. getAllNotes returns every row with no
 * filter, so fixed costs are shared by all products. Inserts and updates go through valores, which
 * leaves the id to the database. Updates and deletes find the row by the note's id.
 */
package com.melrobex.pqpro.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed costs, in the database that NotesDBDef defines.
 */
public class NotesDBHelper extends SQLiteOpenHelper {

    public NotesDBHelper(Context context) {
        super(context, NotesDBDef.DATABASE_NAME, null, NotesDBDef.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(NotesDBDef.NOTES_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table loses every stored cost when the version changes.
        db.execSQL(NotesDBDef.NOTES_TABLE_DROP);
        onCreate(db);
    }

    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(NotesDBDef.NOTES.TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are read by index: 0 is the id, 1 the title and 3 the amount. This follows
            // the column order of the table's creation statement.
            Note note = new Note(cursor.getString(1), cursor.getDouble(3));
            note.setId(cursor.getInt(0));
            notes.add(note);
        }
        cursor.close();
        return notes;
    }

    public void insertNote(Note note) {
        // The row id insert produces is not written back, so the passed note keeps id 0.
        getWritableDatabase().insert(NotesDBDef.NOTES.TABLE_NAME, null, valores(note));
    }

    public void updateNote(Note note) {
        getWritableDatabase().update(NotesDBDef.NOTES.TABLE_NAME, valores(note),
                NotesDBDef.NOTES.ID_COL + " = ?", new String[]{String.valueOf(note.getId())});
    }

    public void deleteNote(Note note) {
        getWritableDatabase().delete(NotesDBDef.NOTES.TABLE_NAME,
                NotesDBDef.NOTES.ID_COL + " = ?", new String[]{String.valueOf(note.getId())});
    }

    private ContentValues valores(Note note) {
        ContentValues valores = new ContentValues();
        // No id is put, so the database assigns it on insert and an update keeps the existing one.
        valores.put(NotesDBDef.NOTES.TITLE_COL, note.getTitle());
        valores.put(NotesDBDef.NOTES.DESCRIP_COL, note.getDescription());
        return valores;
    }
}
