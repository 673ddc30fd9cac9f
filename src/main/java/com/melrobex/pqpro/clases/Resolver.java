/*
 * Computes a multi-product break-even analysis. formula() first adds up fixed costs from one
 * SQLite database, then reads product names, prices, mix quantities, target profit and ids through
 * Archivos. It looks up each product's unit variable cost in a second database and derives the
 * mix-weighted margin, the break-even units and the units needed for the target profit. Both unit
 * figures are then split across products by mix share. Results live in fields that start at zero
 * only at construction, so the getters reflect a single call to formula().
 */
package com.melrobex.pqpro.clases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrobex.pqpro.model.NotesDBHelper;
import com.melrobex.pqpro.modelo.NotesDBHelper2;

import java.util.ArrayList;

public class Resolver {
    ArrayList<Double> CV = new ArrayList<>();
    /**
     * Receives the same per-product break-even units that go into PE1.
     */
    ArrayList<Double> obtenerU = new ArrayList<>();
    ArrayList<Double> MCU = new ArrayList<>();

    /**
     * CF is summed in place by consultaCostoFijo, so it relies on starting at zero. MCT is the
     * mix-weighted margin, PE and NPTQ are units, and NPTD and PEPro are money totals.
     */
    double MCT = 0, PE = 0, CF = 0, NPTQ = 0, NPTD = 0, UTIL = 0, PEPro = 0;
    double sumaMezclas = 0;
    Archivos archive;
    double SumaCV = 0, SumaIT = 0;

    String[] PRODUCTOS, PRECIO, MEZCLA;
    String UTILIDAD;
    ArrayList<Double> PE1 = new ArrayList<>();
    ArrayList<Double> PE2 = new ArrayList<>();
    ArrayList<Double> NP1 = new ArrayList<>();
    ArrayList<Double> NP2 = new ArrayList<>();
    Context context;

    public Resolver(Context context) {
        this.context = context;
    }

    public void formula() {
        archive = new Archivos(context);
        consultaCostoFijo();
        //leer productos

        PRODUCTOS = archive.leerProducto();
        PRECIO = archive.leerPV();
        MEZCLA = archive.leerMezcla();
        UTILIDAD = archive.leerUtiidad();
        String[] ID = archive.leerId();

        // A missing or non-numeric profit value is treated as zero, so the calculation continues.
        try {
            UTIL = Double.parseDouble(UTILIDAD);
        } catch (Exception e) {
            UTIL = 0;
        }

        //Formula para calcular MCU
        //MCU= Pv unitario - CV unitarios
        for (int i = 0; i < PRODUCTOS.length; i++) {
            // The unit variable cost is read by the product's id, the key its costs are stored under.
            MCU.add(Double.parseDouble(PRECIO[i]) - consultaCostoVariables(Integer.parseInt(ID[i])));
            sumaMezclas = sumaMezclas + Double.parseDouble(MEZCLA[i]);
        }

        //Formula para calcular MCT
        //MCT= Ponderación de las MCU
        for (int q = 0; q < MCU.size(); q++) {
            // Example: prices 10 and 20, unit variable costs 6 and 12 and mix 1 and 3 give MCU 4
            // and 8, sumaMezclas 4 and MCT = 4*0.25 + 8*0.75 = 7. With CF 1000 and profit 400, PE
            // = 1000/7 ≈ 142.86 and NPTQ = 1400/7 = 200. An MCT of zero gives Infinity or NaN
            // rather than an exception.
            MCT = MCT + (MCU.get(q) * (Double.parseDouble(MEZCLA[q]) / sumaMezclas));
        }

        //Formula para calcular PE
        //PE= CF / MCT
        PE = CF / MCT;

        //Formula para calcular NPTQ
        //(NPTQ= (CF + U)/MCT) U: UTILIDAD
        NPTQ = (CF + UTIL) / MCT;

        //Reparto de PE y NPTQ por producto segun su proporcion en la mezcla
        int i;
        // Continuing the example: PE1 is 35.71 and 107.14 units, PE2 is 357.14 and 2142.86, and
        // PEPro is 2500. NP1 is 50 and 150, NP2 is 500 and 3000, and NPTD is 3500. The loop walks
        // MEZCLA, so PRECIO needs at least as many entries.
        for (i = 0; i < MEZCLA.length; i++) {
            PEPro += PE * (Double.parseDouble(MEZCLA[i]) / sumaMezclas) * Double.parseDouble(PRECIO[i]);
            PE1.add(PE * (Double.parseDouble(MEZCLA[i]) / sumaMezclas));
            obtenerU.add(PE * (Double.parseDouble(MEZCLA[i]) / sumaMezclas));
            PE2.add((PE * (Double.parseDouble(MEZCLA[i]) / sumaMezclas)) * Double.parseDouble(PRECIO[i]));

            NP1.add(NPTQ * (Double.parseDouble(MEZCLA[i]) / sumaMezclas));
            NP2.add((NPTQ * (Double.parseDouble(MEZCLA[i]) / sumaMezclas)) * Double.parseDouble(PRECIO[i]));
            NPTD += (NPTQ * (Double.parseDouble(MEZCLA[i]) / sumaMezclas)) * Double.parseDouble(PRECIO[i]);

        }


        //PUNTO DE EQUILIBRIO

        for (i = 0; i < PRODUCTOS.length; i++) {
            SumaCV = SumaCV + (consultaCostoVariables(Integer.parseInt(ID[i])) * (PE1.get(i) * 2));
            SumaIT = SumaIT + (Double.parseDouble(archive.leerPV()[i]) * PE1.get(i));

        }

    }

    public double getSumaCV() {
        return SumaCV;
    }

    public double getSumaIT() {
        return SumaIT;
    }

    public double getPE() {
        return PE;
    }

    public double getNPTQ() {
        return NPTQ;
    }

    public double getNPTD() {
        return NPTD;
    }

    public double getPEPro() {
        return PEPro;
    }

    public double getUTIL() {
        return UTIL;
    }

    public ArrayList<Double> getPE1() {
        return PE1;
    }

    public ArrayList<Double> getPE2() {
        return PE2;
    }

    public ArrayList<Double> getNP1() {
        return NP1;
    }

    public ArrayList<Double> getNP2() {
        return NP2;
    }

    public String[] getPRODUCTOS() {
        return PRODUCTOS;
    }


    public ArrayList<Double> getObtenerU() {
        return obtenerU;
    }

    //Consultar Costo Variable Unitario
    public double consultaCostoVariables(int id) {
        //consulta SQLITE
        double sumaCV = 0;
        // Costs for a product are the rows whose url column equals its id. Column 3 is summed.
        String query;
        String columnaCostoVariable = "SELECT * FROM notes WHERE url = ";

        // Each call opens and closes its own database handle.
        NotesDBHelper2 admin = new NotesDBHelper2(context);
        SQLiteDatabase bd = admin.getWritableDatabase();
        try {

            query = columnaCostoVariable + String.valueOf(id);
            Cursor cursor = bd.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    // Column 3 must hold numeric text. A failure is swallowed, so the partial sum
                    // is returned, and a product with no rows costs 0.
                    sumaCV = sumaCV + Double.valueOf(cursor.getString(3));
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
        }
        bd.close();
        return sumaCV;
    }

    //Consultar Costo FIjo.
    public void consultaCostoFijo() {
        //consulta SQLITE
        NotesDBHelper admin = new NotesDBHelper(context);
        SQLiteDatabase bd = admin.getWritableDatabase();
        try {

            Cursor cursor = bd.rawQuery("SELECT * FROM notes", null);

            if (cursor.moveToFirst()) {
                do {
                    // Adds every row's column 3 of the fixed-cost table onto CF without resetting
                    // it. A query or parse error ends the sum silently at what was reached.
                    CF = CF + Double.valueOf(cursor.getString(3));
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
        }
        bd.close();
    }

}
