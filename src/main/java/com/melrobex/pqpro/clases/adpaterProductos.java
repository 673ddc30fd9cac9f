/*
 * Shows one card per product with its break-even units and amount and its target-profit units and
 * amount, taken from four lists indexed like PRODUCTO. Values are rounded to three decimals. Each
 * money value is prefixed by a currency code read from the app's internal file moneda.txt every
 * time it is shown.
 */
package com.melrobex.pqpro.clases;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrobex.pqpro.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class adpaterProductos extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] PRODUCTO;
    ArrayList<Double> PE1 = new ArrayList<>();
    ArrayList<Double> PE2 = new ArrayList<>();
    ArrayList<Double> NP1 = new ArrayList<>();
    ArrayList<Double> NP2 = new ArrayList<>();


    public adpaterProductos(Activity context, String[] PRODUCTO, ArrayList<Double> PE1, ArrayList<Double> PE2, ArrayList<Double> NP1, ArrayList<Double> NP2) {
        super(context, R.layout.layout, PRODUCTO);
        this.context = context;
        this.PRODUCTO = PRODUCTO;
        this.PE1 = PE1;
        this.PE2 = PE2;
        this.NP1 = NP1;
        this.NP2 = NP2;
    }

    @Override
    public View getView(int posicion, View view, ViewGroup parent) {
        View rowView = context.getLayoutInflater().inflate(R.layout.tarje_vista_producto, null, true);
        TextView pro = rowView.findViewById(R.id.txtNombreProducto);
        TextView pe1 = rowView.findViewById(R.id.txtPE1);
        TextView pe2 = rowView.findViewById(R.id.txtPE2);

        TextView np1 = rowView.findViewById(R.id.txtNP1);
        TextView np2 = rowView.findViewById(R.id.txtNP2);


        pro.setText(PRODUCTO[posicion]);
        // Each list needs an entry at every product position, or get throws
        // IndexOutOfBoundsException.
        pe1.setText("" + Redondear(PE1.get(posicion), 3));
        //CALCULADO EL REDONDEO
        pe2.setText(leerMoneda() + " " + Redondear(PE2.get(posicion), 3));

        np1.setText("" + Redondear(NP1.get(posicion), 3));
        //CALCULADO EL REDONDEO
        np2.setText(leerMoneda() + " " + Redondear(NP2.get(posicion), 3));

        return rowView;
    }

    /**
     * Three digits means a factor of 1000: 142.857142 becomes 142857.142, rint gives 142857, and
     * the result is 142.857.
     */
    public static double Redondear(double numero, int digitos) {
        int cifras = (int) Math.pow(10, digitos);
        return Math.rint(numero * cifras) / cifras;
    }


    //leer moneda
    String leerMoneda() {
        //lectura de archivo
        BufferedReader fin = null;
        String texto = "";
        try {
            fin =
                    new BufferedReader(
                            new InputStreamReader(
                                    getContext().openFileInput("moneda.txt")));
            // Keeps the first three characters of the first line. An absent file, an empty file or
            // a line shorter than three characters lands in the catch, is logged, and yields an
            // empty prefix.
            texto = fin.readLine().substring(0, 3);

            fin.close();
        } catch (Exception ex) {
            Log.e("Ficheros", "Error al leer fichero desde la memoria interna");
        }

        return texto;
    }

}
