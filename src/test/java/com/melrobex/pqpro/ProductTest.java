/*
 * Checks products through vistaDatos and panel1. Results are read back with Archivos, whose files
 * keep each product's name, price, mix and id at the same index. The tests show that ids are not
 * renumbered after a delete, and that the profit target is a single value shared by all products.
 */
package com.melrobex.pqpro;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melrobex.pqpro.clases.Archivos;
import com.melrobex.pqpro.modelo.NotesDBHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The products: the list on panel1, and new, edited and deleted products in vistaDatos.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /**
     * Reads the same private files the app writes, through the application context.
     */
    private final Archivos archivos = new Archivos(RuntimeEnvironment.getApplication());

    @Test
    public void newProductIsPresetAndAppended() {
        vistaDatos primero = Usuario.producto("Arroz", "10", "1", "50", "4");
        // A successful save finishes the screen.
        assertTrue(primero.isFinishing());
        vistaDatos segundo = Usuario.abrir(null);
        // With one product saved, the new screen proposes "Producto 2" and the profit target 50
        // saved with Arroz.
        assertEquals("Producto 2", Usuario.texto(segundo, R.id.txtNombreProducto));
        assertEquals("50", Usuario.texto(segundo, R.id.txtACTUtilidad));
        Usuario.escribir(segundo, R.id.txtPrecioVenta, "2.5");
        Usuario.escribir(segundo, R.id.txtMezcla, "3");
        Usuario.pulsar(segundo, R.id.btnGuardar);

        assertArrayEquals(new String[]{"Arroz", "Producto 2"}, archivos.leerProducto());
        assertArrayEquals(new String[]{"10", "2.5"}, archivos.leerPV());
        assertArrayEquals(new String[]{"1", "3"}, archivos.leerMezcla());
        // Each list gains its entry at index 1, and the new product's id is 1.
        assertArrayEquals(new String[]{"0", "1"}, archivos.leerId());
    }

    @Test
    public void emptyFieldIsReportedAndNothingSaved() {
        vistaDatos activity = Usuario.abrir(null);
        Usuario.escribir(activity, R.id.txtPrecioVenta, "10");
        Usuario.pulsar(activity, R.id.btnGuardar);
        // Only the price was filled, so the first empty field reported is field 3, the mix.
        assertEquals("Esta vacio el campo: 3", ShadowToast.getTextOfLatestToast());
        Usuario.escribir(activity, R.id.txtMezcla, "1");
        Usuario.escribir(activity, R.id.txtACTUtilidad, "");
        Usuario.pulsar(activity, R.id.btnGuardar);
        // Once the mix is filled and the profit target cleared, field 4 is reported.
        assertEquals("Esta vacio el campo: 4", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused save keeps the screen open and writes no product file, which reads back as the
        // empty array.
        assertEquals(0, archivos.leerProducto().length);
    }

    @Test
    public void editedProductIsRewritten() {
        Usuario.producto("Arroz", "10", "1", "50", "4");
        Usuario.producto("Frijol", "20", "3", "50", "8");
        // Opening with 1 fills the form from index 1 of each list.
        vistaDatos activity = Usuario.abrir(1);
        assertEquals("Frijol", Usuario.texto(activity, R.id.txtNombreProducto));
        assertEquals("20", Usuario.texto(activity, R.id.txtPrecioVenta));
        assertEquals("3", Usuario.texto(activity, R.id.txtMezcla));
        Usuario.escribir(activity, R.id.txtPrecioVenta, "25");
        Usuario.escribir(activity, R.id.txtACTUtilidad, "70");
        Usuario.pulsar(activity, R.id.btnGuardar);

        assertTrue(activity.isFinishing());
        assertArrayEquals(new String[]{"Arroz", "Frijol"}, archivos.leerProducto());
        assertArrayEquals(new String[]{"10", "25"}, archivos.leerPV());
        assertArrayEquals(new String[]{"0", "1"}, archivos.leerId());
        // Only index 1 changes. The new target 70 replaces the single value in uti.txt, not a
        // per-product one.
        assertEquals("70", archivos.leerUtiidad());
    }

    @Test
    public void deleteDropsTheProductAndItsVariableCosts() {
        Usuario.producto("Arroz", "10", "1", "50", "4");
        Usuario.producto("Frijol", "20", "3", "50", "8");
        vistaDatos activity = Usuario.abrir(0);
        // The action_settings menu item deletes the product shown.
        shadowOf(activity).clickMenuItem(R.id.action_settings);

        assertTrue(activity.isFinishing());
        assertArrayEquals(new String[]{"Frijol"}, archivos.leerProducto());
        assertArrayEquals(new String[]{"20"}, archivos.leerPV());
        // Frijol keeps id 1 after Arroz leaves, so ids are not renumbered.
        assertArrayEquals(new String[]{"1"}, archivos.leerId());
        NotesDBHelper2 costos = new NotesDBHelper2(activity);
        assertEquals(0, costos.getAllNotes(0).size());
        // Arroz's variable cost is gone and Frijol's remains.
        assertEquals(1, costos.getAllNotes(1).size());
    }

    @Test
    public void deleteOnTheNewProductScreenKeepsSavedProducts() {
        Usuario.producto("Arroz", "10", "1", "50", "4");
        Usuario.producto("Frijol", "20", "3", "50", "8");
        vistaDatos activity = Usuario.abrir(null);
        // On this screen the cost is filed under id 2, the next id after 0 and 1.
        Usuario.costo(activity, R.id.btnFabCostosVariables, "Caja", "1");
        shadowOf(activity).clickMenuItem(R.id.action_settings);

        assertTrue(activity.isFinishing());
        assertArrayEquals(new String[]{"Arroz", "Frijol"}, archivos.leerProducto());
        assertArrayEquals(new String[]{"0", "1"}, archivos.leerId());
        // Deleting from the new-product screen removes its cost but leaves both saved products and
        // their ids.
        assertEquals(0, new NotesDBHelper2(activity).getAllNotes(2).size());
    }

    @Test
    public void panel1ListsProductsAndSharesAndOpensThem() {
        Usuario.producto("Arroz", "10", "1", "50", "4");
        // Usuario.iniciar returns the controller so the test can pause and resume MainActivity.
        ActivityController<MainActivity> app = Usuario.iniciar();
        MainActivity main = app.get();
        ListView lista = (ListView) main.findViewById(R.id.listaFrag1);
        assertEquals(1, lista.getAdapter().getCount());

        Usuario.producto("frijol", "20", "3", "50", "8");
        Usuario.producto("Sal", "5", "4", "50", "1");
        // Pause and resume make panel1 show the two products saved meanwhile. The list is looked
        // up again afterwards.
        app.pause().resume();
        Usuario.esperar();
        lista = (ListView) main.findViewById(R.id.listaFrag1);
        assertEquals(3, lista.getAdapter().getCount());
        View fila = lista.getAdapter().getView(1, null, lista);
        // The badge shows the name's first letter as given, here lower case.
        assertEquals("f", ((TextView) fila.findViewById(R.id.LLetra)).getText().toString());
        assertEquals("frijol", ((TextView) fila.findViewById(R.id.LCategoria)).getText().toString());
        assertEquals("20", ((TextView) fila.findViewById(R.id.Lprecio)).getText().toString());
        // The badge background is checked by resource id.
        assertEquals(R.drawable.borde6, shadowOf(fila.findViewById(R.id.LLetra).getBackground()).getCreatedFromResId());

        ListView mezcla = (ListView) main.findViewById(R.id.listarMezcla);
        // Mixes 1, 3 and 4 sum to 8: 1/8 = 12.5%, 3/8 = 37.5%, 4/8 = 50.0%.
        String[] partes = {"12.5%", "37.5%", "50.0%"};
        for (int i = 0; i < partes.length; i++) {
            View parte = mezcla.getAdapter().getView(i, null, mezcla);
            assertEquals(partes[i], ((TextView) parte.findViewById(R.id.Lprecio)).getText().toString());
        }

        Usuario.tocar(main, R.id.listaFrag1, 2, false);
        Intent editar = shadowOf(main).getNextStartedActivity();
        assertEquals(vistaDatos.class.getName(), editar.getComponent().getClassName());
        // Touching row 2 starts vistaDatos with the row index 2 as the "id" extra.
        assertEquals(2, editar.getIntExtra("id", -1));
        Usuario.pulsar(main, R.id.btnFabPanel1);
        Intent nuevo = shadowOf(main).getNextStartedActivity();
        assertEquals(vistaDatos.class.getName(), nuevo.getComponent().getClassName());
        // The floating button starts it with no extras, the new-product case.
        assertNull(nuevo.getExtras());
    }
}
