/*
 * Seeds two products and one fixed cost before each test. Each test then opens a tab of
 * MainActivity, or uses Resolver directly, and compares panel2's texts, panel4's cards and
 * panel3's charts with the figures worked out by hand.
 */
package com.melrobex.pqpro;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.melrobex.pqpro.clases.Prueba;
import com.melrobex.pqpro.clases.Resolver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The results of the break-even point, worked out by hand: products Arroz (price 10, mix 1, unit
 * variable cost 4) and Frijol (20, 3, 8), fixed costs 210, profit target 105. Unit margins 6 and
 * 12 weigh 10.5, so the break-even point is 210 / 10.5 = 20 units (5 and 15, amounts 50 and 300)
 * and the target (210 + 105) / 10.5 = 30 units (7.5 and 22.5, amounts 75 and 450).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * The last Prueba received while this test object is registered on the default EventBus.
     */
    private Prueba evento;

    @Subscribe
    public void onEvent(Prueba prueba) {
        evento = prueba;
    }

    @Before
    public void sembrar() {
        // 105 is passed with each product as the profit target. The fixed cost is added on product
        // 0's screen, but getAllNotes reads fixed costs with no product filter.
        Usuario.producto("Arroz", "10", "1", "105", "4");
        Usuario.producto("Frijol", "20", "3", "105", "8");
        Usuario.costo(Usuario.abrir(0), R.id.btnFabCostosFijos, "Renta", "210");
    }

    private static MainActivity pestana(int numero) {
        // Pages are 0-based and follow MainActivity's getItem: 1 is panel2, 2 is panel3 and 3 is
        // panel4.
        MainActivity main = Usuario.iniciar().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(numero);
        Usuario.esperar();
        return main;
    }

    private static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    private static float[] valores(DataSet<?> dataSet) {
        float[] valores = new float[dataSet.getYVals().size()];
        for (int i = 0; i < valores.length; i++) {
            // Each entry's getVal is its y value, kept in dataset order.
            valores[i] = ((Entry) dataSet.getYVals().get(i)).getVal();
        }
        return valores;
    }

    @Test
    public void panel2ShowsTheBreakEvenAndRecomputes() {
        // The test registers only around the tab's creation to catch the event panel2 posts, and
        // unregistering keeps it off the bus for later tests.
        EventBus.getDefault().register(this);
        MainActivity main = pestana(1);
        EventBus.getDefault().unregister(this);
        assertEquals("ok", evento.mensaje);
        Usuario.pulsar(main, R.id.btn);
        assertEquals("20.0", Usuario.texto(main, R.id.txtUnidadesProduccionPQ));
        // 350 = 50 + 300, the break-even amounts of both products.
        assertEquals("USD 350.0", Usuario.texto(main, R.id.txtUnidadesMonetariasPQ));
        assertEquals("USD 105.0", Usuario.texto(main, R.id.txtUtilidad));
        assertEquals("30.0", Usuario.texto(main, R.id.txtUnidadesProduccion));
        // 525 = 75 + 450.
        assertEquals("USD 525.0", Usuario.texto(main, R.id.txtUnidadesMonetarias));

        // Fixed costs rise to 315, so the break-even point becomes 315 / 10.5 = 30.
        Usuario.costo(Usuario.abrir(1), R.id.btnFabCostosFijos, "Luz", "105");
        Usuario.pulsar(main, R.id.btn);
        assertEquals("30.0", Usuario.texto(main, R.id.txtUnidadesProduccionPQ));
    }

    @Test
    public void panel4ShowsACardPerProduct() {
        ListView lista = (ListView) pestana(3).findViewById(R.id.listaSalidas);
        assertEquals(2, lista.getAdapter().getCount());
        // Per card: the name, the break-even units and amount, then the units and amount for the
        // profit target.
        String[][] tarjetas = {{"Arroz", "5.0", "USD 50.0", "7.5", "USD 75.0"}, {"Frijol", "15.0", "USD 300.0", "22.5", "USD 450.0"}};
        int[] ids = {R.id.txtNombreProducto, R.id.txtPE1, R.id.txtPE2, R.id.txtNP1, R.id.txtNP2};
        for (int i = 0; i < tarjetas.length; i++) {
            View tarjeta = lista.getAdapter().getView(i, null, lista);
            for (int j = 0; j < ids.length; j++) {
                assertEquals(tarjetas[i][j], texto(tarjeta, ids[j]));
            }
        }
    }

    @Test
    public void panel3ChartsTheCostsTheMixAndTheUnits() {
        MainActivity main = pestana(2);
        LineChart lineas = (LineChart) main.findViewById(R.id.LineChart);
        // The three points are 0, 20 and 40 units, and only the middle one is labelled.
        assertEquals(Arrays.asList("", "20.0", ""), lineas.getData().getXVals());
        // Variable cost at the break-even point is 4 * 5 + 8 * 15 = 140, income 10 * 5 + 20 * 15 = 350.
        float[][] series = {{210, 350, 490}, {0, 350, 700}, {210, 210, 210}, {0, 140, 280}};
        // Series order is total cost, income, fixed cost and variable cost. At 40 units, income is
        // 700, variable cost 280 and total cost 210 + 280 = 490.
        for (int i = 0; i < series.length; i++) {
            assertEquals(Arrays.toString(series[i]), Arrays.toString(valores(lineas.getData().getDataSets().get(i))));
        }
        assertEquals("Costo total", lineas.getData().getDataSets().get(0).getLabel());

        PieChart pastel = (PieChart) main.findViewById(R.id.pieChart);
        assertEquals(Arrays.asList("Arroz", "Frijol"), pastel.getData().getXVals());
        // Mixes 1 and 3 of 4 give 25% and 75%.
        assertEquals("[25.0, 75.0]", Arrays.toString(valores(pastel.getData().getDataSets().get(0))));

        BarChart barras = (BarChart) main.findViewById(R.id.bartChart);
        // Each bar label is the name's first letter and a 1-based position.
        assertEquals(Arrays.asList("A-1", "F-2"), barras.getData().getXVals());
        assertEquals("[7.5, 22.5]", Arrays.toString(valores(barras.getData().getDataSets().get(0))));
        // The first bar set holds the target units and the second the break-even units.
        assertEquals("[5.0, 15.0]", Arrays.toString(valores(barras.getData().getDataSets().get(1))));
    }

    @Test
    public void variableCostsStillCountAfterAnEarlierProductIsDeleted() {
        Usuario.producto("Sal", "30", "1", "105", "6");
        // Deletes Frijol at index 1, so Sal moves to index 1 but keeps the id 2 it was saved with.
        shadowOf(Usuario.abrir(1)).clickMenuItem(R.id.action_settings);
        // Arroz and Sal remain, mixes 1 and 1, unit margins 6 and 24: 210 / 15 = 14 units.
        Resolver resolver = new Resolver(Usuario.abrir(null));
        resolver.formula();
        assertEquals(14.0, resolver.getPE(), 1e-9);
        // The equal mixes split 14 into 7 each, and 7 × 6 + 7 × 24 = 210 covers the fixed costs.
        assertEquals(Arrays.asList(7.0, 7.0), resolver.getPE1());
    }
}
