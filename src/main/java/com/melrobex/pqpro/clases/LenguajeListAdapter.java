/*
 * Lists each product with its share of the sales mix as a percentage, worked out per row from the
 * parallel MEZCLA array of numeric strings.
 */
package com.melrobex.pqpro.clases;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrobex.pqpro.R;

public class LenguajeListAdapter extends ArrayAdapter<String> {
    double sumaMezclas = 0;
    private final Activity context;
    private final String[] PRODUCTO;

    private final String[] MEZCLA;

    public LenguajeListAdapter(Activity context, String[] PRODUCTO, String[] MEZCLA) {
        super(context, R.layout.layout, PRODUCTO);
        this.context = context;
        this.PRODUCTO = PRODUCTO;
        this.MEZCLA = MEZCLA;
    }

    @Override
    public View getView(int posicion, View view, ViewGroup parent) {

        View rowView = context.getLayoutInflater().inflate(R.layout.layout, null, true);
        TextView pro = rowView.findViewById(R.id.LCategoria);
        TextView pre = rowView.findViewById(R.id.Lprecio);
        // The whole mix is summed on every row and the total is reset afterwards, so each call
        // starts from zero; with mix {1, 3}, the second row shows 3/4*100 = 75.0%.
        for (int i = 0; i < MEZCLA.length; i++) {
            sumaMezclas = sumaMezclas + Double.parseDouble(MEZCLA[i]);
        }
        pro.setText(PRODUCTO[posicion]);
        pre.setText(Redondear((Double.parseDouble(MEZCLA[posicion]) / sumaMezclas) * 100, 1) + "%");
        sumaMezclas = 0;
        return rowView;

    }

    /**
     * Scales by 10^digits, rounds with Math.rint (halves go to the even neighbour) and scales
     * back: 33.333 with one digit gives 333.33, then 333, then 33.3.
     */
    public static double Redondear(double numero, int digitos) {
        int cifras = (int) Math.pow(10, digitos);
        return Math.rint(numero * cifras) / cifras;
    }
}
