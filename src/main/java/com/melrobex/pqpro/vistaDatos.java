/*
 * Activity that edits one product's name, sale price, mix and a profit value shared by all
 * products, next to two lists of cost entries: fixed costs from NotesDBHelper and variable costs
 * fetched from NotesDBHelper2 with the product number cont. Product fields live in parallel arrays
 * read through Archivos, where each stored string joins one value per product with "_"; saving or
 * deleting rewrites those strings from the arrays. An "id" extra selects index aux and turns on
 * edit mode; otherwise a new product number is derived from the last stored id. Dialog callbacks
 * write to the databases, and each change reloads the matching list together with its total label.
 */
package com.melrobex.pqpro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrobex.pqpro.clases.Archivos;
import com.melrobex.pqpro.model.Note;
import com.melrobex.pqpro.model.NotesDBHelper;
import com.melrobex.pqpro.modelo.Note2;
import com.melrobex.pqpro.modelo.NotesDBHelper2;

import java.util.ArrayList;
import java.util.List;

public class vistaDatos extends AppCompatActivity implements DialogForNote2.DialogAddNoteListener, DialogForNote.DialogAddNoteListener {
    private static final String TAG = MainActivity.class.getName();

    private NotesDBHelper mDbHelper;
    private NotesDBHelper2 mDbHelper2;
    EditText et1,et2,et3,et4;
    Archivos archive;
    private ListView lista;
    private ListView lista2;
    private Adapter adapter;
    private Adapter adapter2;
    private List<Note> mAllNotes;
    private List<Note2> mAllNotes2;
    /**
     * Static, so it is shared by every instance of this activity; resfreshNotesCV appends each
     * variable-cost amount on every refresh, and this class only ever appends to it.
     */
    public static ArrayList<Double> costos_varibles=new ArrayList<>();
    /**
     * Parallel arrays: index i of each holds the same product's field. Salvar and borrarCV loop
     * over PRODUCTO.length and index the other three arrays with it, so those arrays must be at
     * least as long.
     */
    String[] PRODUCTO;
    String[] PRECIO;
    String[] MEZCLA;
    String[] ID;
    String UTILIDAD="0.0";
    boolean editar=false;
    /**
     * Product number of the product being edited or created; it also keys the variable-cost
     * queries and dialogs.
     */
    int cont=0;
    int aux=0;
    /**
     * Both sums are set back to 0.0 right after their label is written, so each refresh starts
     * from zero.
     */
    Double s=0.0; //Esto es Costos Fijos
    Double s2=0.0; //Esto es Costos variables
    TextView suma, suma1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vista_datos);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent=getIntent();
        Bundle extras=intent.getExtras();
        archive=new Archivos(this);
        if(extras!=null){
            // Any extras bundle switches the screen to editing the product at index aux.
            aux=(int)extras.get("id");
            editar=true;
        }
        et1=(EditText)findViewById(R.id.txtNombreProducto);
        et2=(EditText)findViewById(R.id.txtPrecioVenta);
        et3=(EditText)findViewById(R.id.txtMezcla);
        et4=(EditText)findViewById(R.id.txtACTUtilidad);
        suma=(TextView)findViewById(R.id.labelSuma);
        suma1=(TextView)findViewById(R.id.labelSuma1);
        PRODUCTO=archive.leerProducto();
        PRECIO=archive.leerPV();
        MEZCLA=archive.leerMezcla();
        ID=archive.leerId();
        // The default "0.0" is replaced only when a non-empty profit value is stored.
        if(!archive.leerUtiidad().equalsIgnoreCase(""))UTILIDAD=archive.leerUtiidad();
        try{
            // Example: with ID {"0","1","4"}, a new product gets cont 5. With an empty ID array,
            // ID.length-1 is -1, the index throws, and cont stays 0.
            if (editar)
                cont= Integer.parseInt(ID[aux]);
            else
                cont= Integer.parseInt(ID[ID.length-1])+1;
        }catch (Exception e){}



        // The helpers must exist before the two list preparations below, which query them
        // immediately; cont must already be set because the variable-cost list is loaded by it.
        mDbHelper2 = new NotesDBHelper2(this);
        mDbHelper = new NotesDBHelper(this);

        preaparListView();
        preaparListViewCV();
        if(editar){
            try{
                et1.setText(PRODUCTO[aux]);
                et2.setText(PRECIO[aux]);
                et3.setText(MEZCLA[aux]);
                et4.setText(UTILIDAD);
            }catch (Exception e){}
        }else {
            // A new product gets a default name made of a resource string and cont+1, e.g. cont 5
            // gives the suffix 6.
            et1.setText(getResources().getString(R.string.producto)+(cont+1));
            et2.setText("");
            et3.setText("");
            et4.setText(UTILIDAD);
        }

        ScrollView miScrollView =(ScrollView)findViewById(R.id.scroll);
        // Touching the outer ScrollView tells the parents of both lists not to intercept touches,
        // so the nested lists can scroll; returning false lets the event continue to the
        // ScrollView.
        miScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                findViewById(R.id.lvNotes).getParent().requestDisallowInterceptTouchEvent(true);
                findViewById(R.id.lvNotes2).getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });



        FloatingActionButton fabCF = (FloatingActionButton) findViewById(R.id.btnFabCostosFijos);
        fabCF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showAddNoteDialog();
            }
        });

        FloatingActionButton fabCV = (FloatingActionButton) findViewById(R.id.btnFabCostosVariables);
        fabCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showAddNoteDialogCV();
            }
        });


        Button btn=(Button)findViewById(R.id.btnGuardar);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Salvar();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vista, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This menu item deletes the current product and its variable costs, then closes the
        // screen.
        if (id == R.id.action_settings) {

            borrarCV();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    /**
     * Fields are checked in order, and the first empty one produces a toast naming its number, 1
     * to 4. In edit mode entry aux is overwritten in place; otherwise the new product is appended
     * with cont as its id. Every value is followed by "_", e.g. products {"A","B"} plus new "C"
     * are stored as "A_B_C_". The activity finishes only after all writes.
     */
    void Salvar(){
        if(et1.getText().length()!=0) {
            if (et2.getText().length()!=0) {
                if (et3.getText().length()!=0) {
                    if (et4.getText().length()!=0) {
                        //Declaraciones de variables, cadenas de textos
                        String cadenaPro="",cadenaPre="",cadenaMez="",cadenaId="";

                        //Modificando el producto
                        if(editar){
                            // ID[aux] is left unchanged when editing, so the variable costs stored
                            // under that product number stay with it.
                            PRODUCTO[aux]=String.valueOf(et1.getText());
                            PRECIO[aux]=String.valueOf(et2.getText());
                            MEZCLA[aux]=String.valueOf(et3.getText());
                            for(int i=0;i<PRODUCTO.length;i++) {
                                cadenaPro += PRODUCTO[i] + "_";
                                cadenaPre += PRECIO[i] + "_";
                                cadenaMez += MEZCLA[i] + "_";
                                cadenaId+=ID[i]+"_";
                            }
                            archive.guardarProducto(cadenaPro);
                            archive.guardarPV(cadenaPre);
                            archive.guardarMezcla(cadenaMez);
                            // One profit value is stored for all products, taken from et4.
                            archive.guardarUtiidad(String.valueOf(et4.getText()));
                            archive.guardarId(cadenaId);
                            finish();

                        }else {
                            for (int i = 0; i < PRODUCTO.length; i++) {
                                cadenaPro += PRODUCTO[i] + "_";
                                cadenaPre += PRECIO[i] + "_";
                                cadenaMez += MEZCLA[i] + "_";
                                cadenaId += ID[i] + "_";
                            }

                            // The new entry goes after all existing ones, so its index in every
                            // array equals the old array length.
                            archive.guardarProducto(cadenaPro+et1.getText()+"_");
                            archive.guardarPV(cadenaPre+et2.getText()+"_");
                            archive.guardarMezcla(cadenaMez+et3.getText()+"_");
                            archive.guardarUtiidad(String.valueOf(et4.getText()));
                            archive.guardarId(cadenaId+cont+"_");

                            finish();
                        }
                    }else{
                        Toast.makeText(this, "Esta vacio el campo: 4", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this, "Esta vacio el campo: 3", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "Esta vacio el campo: 2", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "Esta vacio el campo: 1", Toast.LENGTH_SHORT).show();
        }
    }


    ///A partir de aqui es de la clase Notas


    private void preaparListView() {
        //obtener referencia al ListView
        lista = (ListView) findViewById(R.id.lvNotes);


        // Keeps the parent ScrollView from taking over touches on this list so the list itself can
        // scroll.
        lista.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The list is loaded before the listeners are attached; the listeners read mAllNotes,
        // which this refresh sets.
        resfreshNotes();

        if (lista != null) {
            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mAllNotes, the list the adapter was built from.
                    Note selNote = mAllNotes.get(position);
                    Log.d(TAG, "Selected Note: " + selNote.getTitle());

                    DialogForNote newAddNote = new DialogForNote();
                    newAddNote.setmNoteForUpd(selNote);
                    newAddNote.show(getSupportFragmentManager(), "addnote");

                }
            });

            lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                // Held in a field of the listener because the confirm button's callback runs later
                // and needs the note picked here.
                Note delNote;
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "onItemLongClick" + mAllNotes.get(position).getTitle());
                    delNote = mAllNotes.get(position);


                    //elimina
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(vistaDatos.this);
                    alertDialog.setMessage(getResources().getString(R.string.Titulo));
                    alertDialog.setTitle(getResources().getString(R.string.CFt2));
                    alertDialog.setIcon(getResources().getDrawable(R.drawable.ic_advertencia));
                    // Not cancelable, so the dialog closes only through the SI or NO button.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton(getResources().getString(R.string.SI), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mDbHelper != null) {
                                mDbHelper.deleteNote(delNote);
                                // The list and its total are reloaded after the delete so the
                                // removed cost no longer counts.
                                resfreshNotes();
                            }
                        }
                    });

                    alertDialog.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();
                    return true;
                }
            });
        }
    }

    /**
     * Reloads every fixed-cost note, builds one ModeloItem per note with title and amount, and
     * adds each amount into s. Example: notes of 100.0 and 50.5 give the label "<currency> 150.5".
     * A note whose fields throw is skipped by the inner catch; a failure elsewhere shows a toast
     * instead.
     */
    private void resfreshNotes() {
        try {
            mAllNotes = mDbHelper.getAllNotes();

            ArrayList<ModeloItem> model = new ArrayList<ModeloItem>();
            ModeloItem m = new ModeloItem();
            for (Note aNote : mAllNotes) {
                try{
                    s += aNote.getDescription();
                    m.setCategoria(aNote.getTitle());
                    m.setPrecio(aNote.getDescription());
                    model.add(m);
                    // A fresh item is created after each add so every list row is a separate
                    // object.
                    m = new ModeloItem();
                }catch (Exception e){

                }
            }
            suma.setText(archive.leerMoneda() + " " + s);
            s=0.0;

            adapter = new Adapter(this, model);
            if (adapter != null) {

                lista.setAdapter(adapter);
            }
        }catch (Exception e){
            Toast.makeText(this, "Error en los datos", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Shown without a note to update; the result comes back through the DialogForNote listener
     * methods below.
     */
    private void showAddNoteDialog() {
        Log.d(TAG, "showAddNoteDialog");
        DialogForNote newAddNote = new DialogForNote();
        newAddNote.show(getSupportFragmentManager(), "addnote");
    }

    @Override
    public void onDialogAddNote(Note newNote) {

        Log.d(TAG, "onDialogAddNote");

        if (mDbHelper != null) {
            // Inserts the note, then reloads so the list and the fixed-cost total include it.
            mDbHelper.insertNote(newNote);
            resfreshNotes();
        }
    }

    @Override
    public void onDialogCancel() {
        Log.d(TAG, "onDialogCancel");
    }

    @Override
    public void onDialogUpdNote(Note updNote) {
        Log.d(TAG, "onDialogUpdNote");

        if (mDbHelper != null) {
            // Saves the edited note, then reloads the list and total.
            mDbHelper.updateNote(updNote);
            resfreshNotes();
        }
    }


    ///A partir de aqui es de la clase Notas2

    private void preaparListViewCV() {
        //obtener referencia al ListView
        lista2 = (ListView) findViewById(R.id.lvNotes2);


        lista2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        resfreshNotesCV();

        if (lista2 != null) {
            lista2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Note2 selNote = mAllNotes2.get(position);
                    Log.d(TAG, "Selected Note: " + selNote.getTitle());

                    // The dialog is created with cont, the same product number used to load this
                    // list.
                    DialogForNote2 dialogo = DialogForNote2.newInstance(cont);
                    dialogo.setmNoteForUpd(selNote);
                    dialogo.show(getSupportFragmentManager(), "addnote");

                }
            });

            lista2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                Note2 delNote;
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "onItemLongClick" + mAllNotes2.get(position).getTitle());
                    // Kept for the confirm callback, which runs after this method returns.
                    delNote = mAllNotes2.get(position);


                    //elimina!!


                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(vistaDatos.this);
                    alertDialog.setMessage(getResources().getString(R.string.Titulo));
                    alertDialog.setTitle(getResources().getString(R.string.CVt2));
                    alertDialog.setIcon(getResources().getDrawable(R.drawable.ic_advertencia));
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton(getResources().getString(R.string.SI), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mDbHelper2 != null) {
                                mDbHelper2.deleteNote(delNote);
                                resfreshNotesCV();
                            }
                        }
                    });

                    alertDialog.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();

                    return true;
                }
            });
        }
    }



    public void resfreshNotesCV() {
        try {
            // Variable costs are fetched with the current product number cont.
            mAllNotes2 = mDbHelper2.getAllNotes(cont);



            ArrayList<ModeloItem> model = new ArrayList<ModeloItem>();
            ModeloItem m = new ModeloItem();
            for (Note2 aNote : mAllNotes2) {
                try{
                    s2 += aNote.getDescription();
                    m.setCategoria(aNote.getTitle());
                    m.setPrecio(aNote.getDescription());
                    // Every refresh appends each amount to the shared static list.
                    costos_varibles.add(aNote.getDescription());
                    model.add(m);
                    m = new ModeloItem();
                }catch (Exception e){

                }
            }

            // The total label shows the stored currency followed by the sum of the amounts.
            suma1.setText(archive.leerMoneda() + " " + s2);
            s2=0.0;



            adapter2 = new Adapter(this, model);
            if (adapter2 != null) {

                lista2.setAdapter(adapter2);
            }
        }catch (Exception e){
            Toast.makeText(this, "Error en los datos", Toast.LENGTH_SHORT).show();
        }

    }


    private void showAddNoteDialogCV() {
        Log.d(TAG, "showAddNoteDialog");
        // Like the list's click handler, a new dialog receives the product number cont.
        DialogForNote2 dialogo = DialogForNote2.newInstance(cont);
        dialogo.show(getSupportFragmentManager(), "addnote");
    }



    /**
     * Removes the product from the product, price, mix and id strings, leaving the shared profit
     * value as it is. It then deletes the product's variable-cost notes and closes the screen;
     * finish runs even when an exception stops the earlier steps.
     */
    void borrarCV() {
        String cadenaPro="";
        try{
            String cadenaPre="",cadenaMez="",cadenaId="";



            for(int i=0;i<PRODUCTO.length;i++) {
                // Rebuilds the files without entry aux; a new product is in no file, so all stay.
                if(!editar || i!=aux){
                    cadenaPro += PRODUCTO[i] + "_";
                    cadenaPre += PRECIO[i] + "_";
                    cadenaMez += MEZCLA[i] + "_";
                    cadenaId += ID[i] + "_";
                }
            }
            archive.guardarProducto(cadenaPro);
            archive.guardarPV(cadenaPre);
            archive.guardarMezcla(cadenaMez);
            archive.guardarId(cadenaId);


            // n is the number of rows shown before deleting starts.
            int n=lista2.getAdapter().getCount();

            for(int i=0;i<=n;i++) {
                Log.d(TAG, "onItemLongClick" + mAllNotes2.get(0).getTitle());
                // Each pass deletes the current first note and reloads mAllNotes2, so index 0
                // always refers to a note not yet deleted.
                Note2 delNote = mAllNotes2.get(0);
                try {
                    if (mDbHelper2 != null) {
                        mDbHelper2.deleteNote(delNote);

                        resfreshNotesCV();

                    }
                }catch (Exception e){}
            }
        }catch (Exception e){}
        finish();
    }

    @Override
    public void onDialogAddNote2(Note2 newNote) {

        Log.d(TAG, "onDialogAddNote");

        if (mDbHelper2 != null) {
            // Inserts the variable cost, then reloads the list and its total.
            mDbHelper2.insertNote(newNote);
            resfreshNotesCV();
        }
    }

    @Override
    public void onDialogCancel2() {
        Log.d(TAG, "onDialogCancel");
    }

    @Override
    public void onDialogUpdNote2(Note2 updNote) {
        Log.d(TAG, "onDialogUpdNote");

        if (mDbHelper2 != null) {
            // Saves the edited variable cost, then reloads the list and total.
            mDbHelper2.updateNote(updNote);
            resfreshNotesCV();
        }
    }
}
