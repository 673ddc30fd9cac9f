/*
 * Lists the saved products with their prices, and again with their mix values, in two ListViews
 * nested inside one ScrollView. Tapping the button or a row opens vistaDatos, with the row's
 * position when a row is tapped. refrescar reloads the arrays through Archivos, rebuilds the
 * product list, then calls cargarMezclas for the second list. It runs when the view is created and
 * again on resume while the fragment is visible, so changes made in vistaDatos show on return. The
 * touch listeners share scrolling between the outer ScrollView and the inner lists.
 */
package com.melrobex.pqpro;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.melrobex.pqpro.clases.Archivos;
import com.melrobex.pqpro.clases.ClaseProducto;
import com.melrobex.pqpro.clases.LenguajeListAdapter;
import com.melrobex.pqpro.model.NotesDBHelper;
import com.melrobex.pqpro.modelo.Note2;
import com.melrobex.pqpro.modelo.NotesDBHelper2;

import java.util.List;

public class panel1 extends Fragment{
    View v;
    Archivos archive;
    private NotesDBHelper mDbHelper;
    private NotesDBHelper2 mDbHelper2;
    private List<Note2> mAllNotes2;

    private ListView lista;
    private ListView listaMezcla;

    private static final String TAG =  MainActivity.class.getName();
    String[] PRODUCTO;
    String[] PRECIO;
    String[] MEZCLA;
    String cadenaPro="";
    String cadenaPre="";
    String cadenaMez="";
    String cadenaId="";
    String[] ID;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        v = inflater.inflate(R.layout.fragment_panel1, container, false);

        FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.btnFabPanel1);
        // Must be created before refrescar, which reads through it.
        archive = new Archivos(getContext());
        refrescar();

        ScrollView miScrollView = (ScrollView) v.findViewById(R.id.scroPanel1);
        // Inside this listener v is the touched ScrollView, so the lookups search its children.
        // Re-allowing interception lets the ScrollView take over scrolling after a list blocked
        // it. Returning false keeps normal touch handling.
        miScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ListView mList = (ListView) v.findViewById(R.id.listaFrag1);
                mList.getParent().requestDisallowInterceptTouchEvent(false);

                ListView mListMezcla = (ListView) v.findViewById(R.id.listarMezcla);
                mListMezcla.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), vistaDatos.class);
                startActivity(intent);
            }
        });
        return v;
    }

    public void refrescar(){
        // If one read throws, the arrays read before it hold new values and the rest keep what
        // they held from an earlier call. On the first call they stay null.
        try {
            PRODUCTO = archive.leerProducto();
            PRECIO = archive.leerPV();
            MEZCLA = archive.leerMezcla();
            ID = archive.leerId();
        }catch (Exception e){}
        ClaseProducto adapter =
                new ClaseProducto(getActivity(), PRODUCTO, PRECIO);
        lista = (ListView) v.findViewById(R.id.listaFrag1);
        lista.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list stops the enclosing ScrollView from intercepting, so the
                // drag scrolls the list instead of the page.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        lista.setAdapter(adapter);

        if (lista != null) {

            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                    Intent vistaDatos= new Intent(getActivity(),vistaDatos.class);
                    // Sends the row index, for example 0 for the first product, so vistaDatos
                    // receives a position in the arrays.
                    vistaDatos.putExtra("id", position);
                    startActivity(vistaDatos);
                }
            });
        }
        cargarMezclas();
    }
    void cargarMezclas(){

        // Pairs each product name with the mix value at the same index, so PRODUCTO and MEZCLA
        // must line up.
        LenguajeListAdapter  adapter = new LenguajeListAdapter(getActivity(),
                PRODUCTO, MEZCLA);
        listaMezcla = (ListView) v.findViewById(R.id.listarMezcla);
        listaMezcla.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        listaMezcla.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the files only while the fragment is shown, so data saved in another screen
        // appears on return.
        if (isVisible()) {
            refrescar();
        }
    }

}
