package com.melrobex.pqpro;

/**
 * One row of vistaDatos's cost lists: the cost's category and its amount.
 */
public class ModeloItem {
    private String categoria;
    private Double precio;

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public Double getPrecio() {
        return precio;
    }

    public void setPrecio(Double precio) {
        this.precio = precio;
    }
}
