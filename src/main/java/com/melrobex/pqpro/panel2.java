/*
 * Shows five figures computed by Resolver in text fields, putting a currency code kept in the
 * private file moneda.txt before the money amounts. When the view is created it posts a Prueba
 * event on the default EventBus and makes sure the currency file exists, writing "USD" by default.
 * The figures are recomputed when the button is pressed or when the fragment resumes while
 * visible.
 */
package com.melrobex.pqpro;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrobex.pqpro.clases.Prueba;
import com.melrobex.pqpro.clases.Resolver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.greenrobot.eventbus.EventBus;

public class panel2 extends Fragment{
    View v;
    TextView t1;TextView t2;
    TextView t3;TextView t4;TextView t5;
    private EventBus bus = EventBus.getDefault();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        v = inflater.inflate(R.layout.fragment_panel22, container, false);
        bus.post(new Prueba("ok"));
        t1=(TextView)v.findViewById(R.id.txtUnidadesProduccionPQ);
        t2=(TextView)v.findViewById(R.id.txtUnidadesMonetariasPQ);
        t3=(TextView)v.findViewById(R.id.txtUtilidad);
        t4=(TextView)v.findViewById(R.id.txtUnidadesProduccion);
        t5=(TextView)v.findViewById(R.id.txtUnidadesMonetarias);

        // An empty read means the file is missing or unreadable, so "USD" is written. Otherwise
        // the three characters read are written back, dropping anything that followed them.
        if (leerMoneda().equalsIgnoreCase("")){
            guardarMoneda("USD");
        }else {
            guardarMoneda(leerMoneda());
        }

        ScrollView mScroll = (ScrollView) v.findViewById(R.id.scroPanel2);
        Button btn=(Button)v.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mostrar();
            }
        });
        return v;
    }
    void mostrar(){

        try {
            // formula must run before the getters. Any exception leaves the five fields showing
            // their previous text.
            Resolver r=new Resolver(getContext());
            r.formula();
            t1.setText(Redondear(r.getPE(),3)+"");
            // concat applies to the space first, so with "USD" and 12.5 the text reads "USD 12.5".
            t2.setText(leerMoneda()+" ".concat(Redondear(r.getPEPro(),3)+""));
            t3.setText(leerMoneda()+" ".concat(Redondear(r.getUTIL(),3)+""));
            t4.setText(Redondear(r.getNPTQ(),3)+"");
            t5.setText(leerMoneda()+" ".concat(Redondear(r.getNPTD(),3)+""));
        }catch (Exception e){

        }


    }
    public static double Redondear(double numero, int digitos)
    {
        // Scales by 10^digits, rounds with Math.rint and scales back. For example,
        // Redondear(2.34567, 3) gives rint(2345.67) = 2346, which becomes 2.346. Exact halves go
        // to the even neighbour, and digits must stay at 9 or below for cifras to fit an int.
        int cifras=(int) Math.pow(10,digitos);
        return Math.rint(numero*cifras)/cifras;
    }
    String leerMoneda() {
        String texto = "";
        try {
            BufferedReader fin =
                    new BufferedReader(
                            new InputStreamReader(
                                    getContext().openFileInput("moneda.txt")));
            // Only the first three characters of the first line count. A missing file or a shorter
            // line ends up in the catch and returns an empty string.
            texto = fin.readLine().substring(0, 3);
            fin.close();
        } catch (Exception ex) {
            Log.e("Ficheros", "Error al leer fichero desde la memoria interna");
        }
        return texto;
    }
    void guardarMoneda(String precio) {
        try {

            OutputStreamWriter fout =
                    new OutputStreamWriter(
                            getContext().openFileOutput("moneda.txt", Context.MODE_PRIVATE));
            // MODE_PRIVATE replaces the file's contents on every write.
            fout.write(precio);
            fout.close();
        } catch (Exception ex) {
            Log.e("Ficheros", "Error al escribir fichero en la memoria interna");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            mostrar();
        }
    }
}
