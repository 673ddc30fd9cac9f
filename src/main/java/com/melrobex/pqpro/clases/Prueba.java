package com.melrobex.pqpro.clases;

/**
 * The event that panel2 posts on EventBus when its view is created.
 */
public class Prueba {
    public final String mensaje;

    public Prueba(String mensaje) {
        this.mensaje = mensaje;
    }
}
