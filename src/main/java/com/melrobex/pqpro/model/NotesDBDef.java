/*
 * Holds the names and SQL for a single-table notes database. The create and drop statements are
 * built from the nested column constants, so a name changed there also changes the SQL.
 */
package com.melrobex.pqpro.model;

public class NotesDBDef {

    /** El nombre de la base de datos */
    public static final String DATABASE_NAME ="ECTEveNotesDB";
    /** Versión de la base de datos, versionado de apps **/
    public static final int DATABASE_VERSION = 1;

    public static final String NOTES_TABLE_CREATE =
            "CREATE TABLE " + NOTES.TABLE_NAME + " ("
                    + NOTES.ID_COL + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + NOTES.TITLE_COL + " TEXT, " + NOTES.URL_COL + " TEXT, " + NOTES.DESCRIP_COL + " DOUBLE);";

    /**
     * IF EXISTS lets this statement run without error when the table was never created.
     */
    public static final String NOTES_TABLE_DROP = "DROP TABLE IF EXISTS " + NOTES.TABLE_NAME;

    public static class NOTES {
        public static final String TABLE_NAME = "notes";
        public static final String ID_COL = "id";
        public static final String TITLE_COL = "title";
        public static final String URL_COL= "url";
        public static final String DESCRIP_COL = "description";
    }
}
