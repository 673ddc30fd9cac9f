/*
 * Draws three charts from the saved product data and from Resolver's results: a line chart of cost
 * and income series, a pie chart of each product's share of the mix, and a grouped bar chart per
 * product. onCreateView reads the product names and mix values through Archivos, runs
 * Resolver.formula once, then builds the charts in order, each reading the shared fields. CF and
 * suma act as accumulators and are set to zero at the end of the method that uses them, so a
 * redraw starts from zero.
 */
package com.melrobex.pqpro;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.melrobex.pqpro.clases.Archivos;
import com.melrobex.pqpro.clases.Resolver;
import com.melrobex.pqpro.model.NotesDBHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class panel3 extends Fragment {
    Archivos archive;
    View v;
    String[] PRODUCTO;
    String[] MEZCLA;
    double CF=0,CVV=0,PV=0,CT=0,IT=0;
    ArrayList<Double> datosCT=new ArrayList<>();
    ArrayList<Double> datosIT=new ArrayList<>();
    ArrayList<Double> datosCV=new ArrayList<>();
    Resolver rpta;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        v = inflater.inflate(R.layout.fragment_panel3, container, false);
        archive = new Archivos(getContext());
        MEZCLA = archive.leerMezcla();
        PRODUCTO = archive.leerProducto();

        rpta=new Resolver(getContext());
        // Runs before any chart is built, because all three charts read its results.
        rpta.formula();
        lineChart();
        pieChart();
        barChart();
        return v;
    }

    void lineChart(){
        ArrayList<Entry> costesTotales = new ArrayList<>();
        ArrayList<Entry> ingresoTotales=new ArrayList<>();
        ArrayList<Entry> costesFijos=new ArrayList<>();
        ArrayList<Entry> costesVariables=new ArrayList<>();



        LineChart lineChart = (LineChart) v.findViewById(R.id.LineChart);
        // Adds every fixed-cost row onto CF, which must start at zero.
        consultaCostoFijo();
        // The chart has three x positions. Total cost starts at CF and grows by half of getSumaCV
        // per step: with CF 100 and a sum of 50, the points are 100, 125 and 150.
        costesTotales.add(new Entry((float)CF,0));
        costesTotales.add(new Entry((float)(CF+rpta.getSumaCV()/2),1));
        costesTotales.add(new Entry((float)(CF+rpta.getSumaCV()),2));

        // Income runs from 0 through getSumaIT to twice that value, so with 80 the points are 0,
        // 80 and 160.
        ingresoTotales.add(new Entry(0,0));
        ingresoTotales.add(new Entry((float)rpta.getSumaIT(),1));
        ingresoTotales.add(new Entry((float)(rpta.getSumaIT()*2),2));

        costesFijos.add(new Entry((float)CF,0));
        costesFijos.add(new Entry((float)CF,1));
        costesFijos.add(new Entry((float)CF,2));

        costesVariables.add(new Entry(0,0));
        costesVariables.add(new Entry((float)(rpta.getSumaCV()/2),1));
        costesVariables.add(new Entry((float)rpta.getSumaCV(),2));

        ArrayList<LineDataSet> lines = new ArrayList<>();

        // Only the middle x position gets a label, the value of getPE.
        String[] xAxis = new String[]{"","" + rpta.getPE(), ""};

        LineDataSet lDataSet = new LineDataSet(costesTotales, getResources().getString(R.string.gra_CT));
        lDataSet.setColor(Color.rgb(42, 64, 92));
        lDataSet.setCircleColor(Color.rgb(42, 64, 92));
        lDataSet.setDrawCubic(true);
        lines.add(lDataSet);


        LineDataSet lDataSet1 = new LineDataSet(ingresoTotales, getResources().getString(R.string.gra_IT));
        lDataSet1.setColor(Color.rgb(60, 129, 127));
        lDataSet1.setCircleColor(Color.rgb(60, 129, 127));
        lDataSet1.setDrawCubic(true);
        lines.add(lDataSet1);


        LineDataSet lDataSet2=new LineDataSet(costesFijos, getResources().getString(R.string.gra_CF));
        lDataSet2.setColor(Color.rgb(218, 92, 104));
        lDataSet2.setCircleColor(Color.rgb(218, 92, 104));
        // The fixed-cost series is constant, so it is drawn straight while the other three use
        // cubic smoothing.
        lDataSet2.setDrawCubic(false);
        lines.add(lDataSet2);

        LineDataSet lDataSet3=new LineDataSet(costesVariables, getResources().getString(R.string.gra_CV));
        lDataSet3.setColor(Color.rgb(222, 213, 108));
        lDataSet3.setCircleColor(Color.rgb(222, 213, 108));
        lDataSet3.setDrawCubic(true);
        lines.add(lDataSet3);

        LineData data = new LineData(xAxis, lines);
        lineChart.setData(data);

        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);

        lineChart.animateXY(3000, 3000);
        // Cleared so a later consultaCostoFijo call does not add onto this total.
        CF=0;
    }

    public void consultaCostoFijo() {
        NotesDBHelper admin = new NotesDBHelper(getContext());
        SQLiteDatabase bd = admin.getWritableDatabase();
        try {

            // Sums column 3 of every row in notes, read as a number. A row that fails to parse
            // ends the loop through the catch, and the partial sum stays in CF.
            String query = "SELECT  * FROM notes";
            Cursor cursor = bd.rawQuery(query, null);

            if (cursor.moveToFirst()) {

                do {
                    CF+=Double.valueOf(cursor.getString(3));

                } while(cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {

        }
        bd.close();
    }
    /**
     * Splits the first line of pre.txt on underscores, so "10_20" gives {"10", "20"}. On any
     * failure it returns the empty array.
     */
    public String[] leerPV() {
        String[] campos = new String[0];
        try {
            BufferedReader fin =
                    new BufferedReader(
                            new InputStreamReader(
                                    getContext().openFileInput("pre.txt")));
            campos = fin.readLine().split("_");
            fin.close();
        } catch (Exception ex) {
            Log.e("Ficheros", "Error al leer fichero desde la memoria interna");
        }
        return campos;
    }

    public static double Redondear(double numero, int digitos)
    {
        int cifras=(int) Math.pow(10,digitos);
        return Math.rint(numero*cifras)/cifras;
    }
    double suma=0;
    void pieChart(){
        PieChart pieChart = (PieChart) v.findViewById(R.id.pieChart);

        pieChart.setHoleRadius(40f);
        pieChart.setDrawYValues(true);
        pieChart.setDrawXValues(true);
        pieChart.setRotationEnabled(true);
        pieChart.animateXY(1500, 1500);
        // suma becomes the total of all mix values, so {"2", "3"} gives 5.
        for (int i=0;i<MEZCLA.length;i++){
            suma+=Double.parseDouble(MEZCLA[i]);
        }
        ArrayList<Entry> valsY = new ArrayList<>();
        // Each slice is that value's percentage of suma, so 2 out of 5 gives 40. Here the MEZCLA
        // entries must be integer text, and MEZCLA needs at least as many entries as PRODUCTO.
        for (int i=0;i<PRODUCTO.length;i++)
            valsY.add(new Entry((float)(Integer.parseInt(MEZCLA[i])/suma*100), i));
        ArrayList<String> valsX = new ArrayList<>();
        for (int i=0;i<PRODUCTO.length;i++)
            valsX.add(PRODUCTO[i]);

        PieDataSet set1 = new PieDataSet(valsY, "");
        set1.setSliceSpace(3f);
        set1.setColors(ColorTemplate.COLORFUL_COLORS);

        PieData data = new PieData(valsX, set1);
        pieChart.setData(data);
        // Clears any highlighted slice before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();

        pieChart.setDescription("Productos");
        pieChart.setDrawLegend(true);
        // Reset so the next pieChart call sums from zero.
        suma=0;
    }
    void barChart(){
        BarChart barChart = (BarChart) v.findViewById(R.id.bartChart);
        ArrayList<String> labels = new ArrayList<String>();
        // The label is the product's first letter plus its 1-based position, so a first product
        // "Pan" gives "P-1". An empty name throws here.
        for (int i=0;i<PRODUCTO.length;i++)
            labels.add(PRODUCTO[i].substring(0,1)+"-"+(i+1));
        ArrayList<BarEntry> group1 = new ArrayList<>();
        for (int i=0;i<PRODUCTO.length;i++)
            group1.add(new BarEntry(rpta.getNP1().get(i).floatValue(), i));

        ArrayList<BarEntry> group2 = new ArrayList<>();
        for (int i=0;i<PRODUCTO.length;i++)
            group2.add(new BarEntry(rpta.getPE1().get(i).floatValue(), i));
        BarDataSet barDataSet1 = new BarDataSet(group1, "Nivel de Produccion");
        barDataSet1.setColors(new int[]{getResources().getColor(R.color.azul)});
        BarDataSet barDataSet2 = new BarDataSet(group2, "Punto de Equilibrio");
        barDataSet2.setColors(new int[]{getResources().getColor(R.color.rojo)});
        ArrayList<BarDataSet> dataset = new ArrayList<>();
        dataset.add(barDataSet1);
        dataset.add(barDataSet2);
        BarData data = new BarData(labels, dataset);

        barChart.setData(data);
        barChart.setDrawGridBackground(false);
        barChart.setDragEnabled(true);
        barChart.animateXY(1500, 1500);
    }
}
