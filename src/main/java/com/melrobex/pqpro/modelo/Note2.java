package com.melrobex.pqpro.modelo;

import com.melrobex.pqpro.model.Note;

/**
 * One variable cost: a Note whose url holds the id of the product it belongs to; stored in
 * NotesDBDef2's table.
 */
public class Note2 extends Note {
    private String url;

    public Note2(String title, String url, Double description) {
        super(title, description);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
