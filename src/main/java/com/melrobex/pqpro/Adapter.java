/*
 * Binds a list of ModeloItem to rows built from R.layout.layout. ArrayAdapter holds the list and
 * returns items by position to getView, which puts the category and the amount into the row's two
 * text views.
 */
package com.melrobex.pqpro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter for vistaDatos's cost lists: each row shows a cost's category and amount.
 */
public class Adapter extends ArrayAdapter<ModeloItem> {

    public Adapter(Context context, ArrayList<ModeloItem> items) {
        super(context, R.layout.layout, items);
    }

    @Override
    public View getView(int posicion, View view, ViewGroup parent) {
        // Inflates a new row on every call and never reuses the recycled view. Passing parent with
        // false gives the row its layout params without attaching it.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.layout, parent, false);
        TextView categoria = rowView.findViewById(R.id.LCategoria);
        TextView precio = rowView.findViewById(R.id.Lprecio);
        categoria.setText(getItem(posicion).getCategoria());
        // The empty-string concatenation turns the Double into text, so 50.5 shows as "50.5".
        precio.setText("" + getItem(posicion).getPrecio());
        return rowView;
    }
}
