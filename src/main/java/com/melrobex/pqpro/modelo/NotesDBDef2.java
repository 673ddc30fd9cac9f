/*
 * Repeats the notes table layout under a second database name. The table and column names match
 * the first definition, and only the database name differs.
 */
package com.melrobex.pqpro.modelo;

public class NotesDBDef2 {
    public static final String DATABASE_NAME ="ECTEveNotesDB2";
    /** Versión de la base de datos, versionado de apps **/
    public static final int DATABASE_VERSION = 1;

    /**
     * Produces a table with an autoincrementing integer id key, followed by title, url and
     * description columns.
     */
    public static final String NOTES_TABLE_CREATE =
            "CREATE TABLE " + NotesDBDef2.NOTES.TABLE_NAME2 + " ("
                    + NotesDBDef2.NOTES.ID_COL2 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + NotesDBDef2.NOTES.TITLE_COL2 + " TEXT, " + NotesDBDef2.NOTES.URL_COL2 + " TEXT, " + NotesDBDef2.NOTES.DESCRIP_COL2 + " DOUBLE);";

    /**
     * Drops only the table and does not touch the database itself.
     */
    public static final String NOTES_TABLE_DROP = "DROP TABLE IF EXISTS " + NotesDBDef2.NOTES.TABLE_NAME2;

    public static class NOTES {
        public static final String TABLE_NAME2 = "notes";
        public static final String ID_COL2 = "id";
        public static final String TITLE_COL2 = "title";
        public static final String URL_COL2= "url";
        public static final String DESCRIP_COL2 = "description";
    }
}
