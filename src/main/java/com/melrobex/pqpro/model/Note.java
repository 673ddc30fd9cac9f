/*
 * Holds one fixed cost. The id stays 0 until a helper sets it from the database, and Serializable
 * lets DialogForNote keep the note in a Bundle.
 */
package com.melrobex.pqpro.model;

import java.io.Serializable;

/**
 * One fixed cost: a title and an amount, stored in NotesDBDef's table.
 */
public class Note implements Serializable {
    private int id;
    private String title;
    /**
     * The cost's amount, despite its field name.
     */
    private Double description;

    public Note(String title, Double description) {
        this.title = title;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getDescription() {
        return description;
    }

    public void setDescription(Double description) {
        this.description = description;
    }
}
