/*
 * Runs a Resolver calculation and shows its product results in a ListView, rebuilding that list
 * when the view is first created and again on each resume while the fragment is visible.
 */
package com.melrobex.pqpro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melrobex.pqpro.clases.Resolver;
import com.melrobex.pqpro.clases.adpaterProductos;

/**
 * A simple {@link Fragment} subclass.
 */

public class panel4 extends Fragment {
    View v;
    public panel4() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // The inflated view is kept in field v so that mostrar can find the list again when it is
        // called later from onResume.
        v=inflater.inflate(R.layout.fragment_panel2, container, false);

mostrar();

        return v;
    }

    void mostrar(){

        // formula() is called before any getter is read; the five getter results go straight into
        // the adapter, which is rebuilt and replaces the old one on every call.
        Resolver r=new Resolver(getContext());
        r.formula();
        adpaterProductos adapter=new adpaterProductos(getActivity(),r.getPRODUCTOS(),r.getPE1(),r.getPE2(),r.getNP1(),r.getNP2());

        ListView lista=(ListView)v.findViewById(R.id.listaSalidas);
        lista.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes only when the fragment is visible, so a hidden fragment does no Resolver work
        // on resume.
        if (isVisible())
            mostrar();
    }

}
