package com.melrobex.pqpro.clases;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The product data in private files, one file per list: names, prices, mixes and ids are joined
 * by "_" on the first line, so index i of each list is the same product. The profit target, the
 * currency and the tutorial flag are single texts.
 */
public class Archivos {
    Context context;

    public Archivos(Context context) {
        this.context = context;
    }

    public String[] leerProducto() {
        return leerLista("pro.txt");
    }

    public String[] leerPV() {
        return leerLista("pre.txt");
    }

    public String[] leerMezcla() {
        return leerLista("mez.txt");
    }

    public String[] leerId() {
        return leerLista("id.txt");
    }

    public String leerUtiidad() {
        return leerTexto("uti.txt");
    }

    /**
     * Only the first three characters count, as panel2 reads moneda.txt.
     */
    public String leerMoneda() {
        String texto = leerTexto("moneda.txt");
        return texto.length() < 3 ? "" : texto.substring(0, 3);
    }

    public String leerTuto() {
        return leerTexto("tuto.txt");
    }

    public void guardarProducto(String texto) {
        guardar("pro.txt", texto);
    }

    public void guardarPV(String texto) {
        guardar("pre.txt", texto);
    }

    public void guardarMezcla(String texto) {
        guardar("mez.txt", texto);
    }

    public void guardarUtiidad(String texto) {
        guardar("uti.txt", texto);
    }

    public void guardarId(String texto) {
        guardar("id.txt", texto);
    }

    public void guardarTuto(String texto) {
        guardar("tuto.txt", texto);
    }

    /**
     * Splits the first line on underscores, so "10_20_" gives {"10", "20"}; a missing or empty
     * file gives the empty array.
     */
    String[] leerLista(String archivo) {
        String texto = leerTexto(archivo);
        return texto.isEmpty() ? new String[0] : texto.split("_");
    }

    /**
     * The first line of the file, "" when it is missing or empty.
     */
    String leerTexto(String archivo) {
        String texto = "";
        try {
            BufferedReader fin =
                    new BufferedReader(
                            new InputStreamReader(
                                    context.openFileInput(archivo)));
            texto = fin.readLine().toString();
            fin.close();
        } catch (Exception ex) {
            Log.e("Ficheros", "Error al leer fichero desde la memoria interna");
        }
        return texto;
    }

    void guardar(String archivo, String texto) {
        try {
            OutputStreamWriter fout =
                    new OutputStreamWriter(
                            context.openFileOutput(archivo, Context.MODE_PRIVATE));
            fout.write(texto);
            fout.close();
        } catch (Exception ex) {
            Log.e("Ficheros", "Error al escribir fichero en la memoria interna");
        }
    }
}
