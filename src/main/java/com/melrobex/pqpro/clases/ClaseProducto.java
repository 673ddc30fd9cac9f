/*
 * Adapts a name array and a parallel price array to list rows. Each row shows the product's first
 * letter in a coloured badge, then the name, then the price. getView fills a freshly inflated row
 * and stores its badge view in the shared field letra. It then calls pintar, which colours that
 * badge from the letter, so pintar acts on whichever row getView last built.
 */
package com.melrobex.pqpro.clases;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melrobex.pqpro.R;

public class ClaseProducto extends ArrayAdapter<String> {
    private final Activity context;
    /**
     * PRODUCTO and PRECIO are parallel by index, and the row count comes from PRODUCTO, so PRECIO
     * needs at least as many entries or getView fails on the last rows.
     */
    private final String[] PRODUCTO;
    private final String[] PRECIO;
    TextView letra;

    public ClaseProducto(Activity context, String[] PRODUCTO, String[] PRECIO) {
        super(context, R.layout.layout, PRODUCTO);
        this.context = context;
        this.PRODUCTO = PRODUCTO;
        this.PRECIO = PRECIO;
    }

    @Override
    public View getView(int posicion, View view, ViewGroup parent) {

        View rowView = context.getLayoutInflater().inflate(R.layout.layout_producto, null, true);
        letra = rowView.findViewById(R.id.LLetra);
        TextView pro = rowView.findViewById(R.id.LCategoria);
        TextView pre = rowView.findViewById(R.id.Lprecio);


        // Each name must be non-empty, because substring(0, 1) throws
        // StringIndexOutOfBoundsException on an empty string.
        letra.setText(PRODUCTO[posicion].substring(0, 1));
        pro.setText(PRODUCTO[posicion]);
        pre.setText(PRECIO[posicion]);
        pintar(PRODUCTO[posicion].substring(0, 1));
        return rowView;
    }

    public String pintar(String let) {
        String l = let.substring(0, 1).toUpperCase();
        switch (l) {
            case "A":
                letra.setBackgroundResource(R.drawable.borde);
                break;
            case "B":
                letra.setBackgroundResource(R.drawable.borde2);
                break;
            case "C":
                letra.setBackgroundResource(R.drawable.borde5);
                break;
            case "D":
                letra.setBackgroundResource(R.drawable.borde4);
                break;
            case "E":
                letra.setBackgroundResource(R.drawable.borde3);
                break;
            case "F":
                letra.setBackgroundResource(R.drawable.borde6);
                break;
            case "G":
                letra.setBackgroundResource(R.drawable.borde7);
                break;
            case "I":
                letra.setBackgroundResource(R.drawable.borde);
                break;
            case "J":
                letra.setBackgroundResource(R.drawable.borde2);
                break;
            case "L":
                letra.setBackgroundResource(R.drawable.borde5);
                break;
            case "M":
                letra.setBackgroundResource(R.drawable.borde4);
                break;
            case "N":
                letra.setBackgroundResource(R.drawable.borde3);
                break;
            case "O":
                letra.setBackgroundResource(R.drawable.borde6);
                break;
            case "P":
                letra.setBackgroundResource(R.drawable.borde7);
                break;
            case "R":
                letra.setBackgroundResource(R.drawable.borde2);
                break;
            case "S":
                letra.setBackgroundResource(R.drawable.borde2);
                break;
            case "T":
                letra.setBackgroundResource(R.drawable.borde3);
                break;
            default:
                letra.setBackgroundResource(R.drawable.borde4);
                break;
        }
        return l;
    }
}
