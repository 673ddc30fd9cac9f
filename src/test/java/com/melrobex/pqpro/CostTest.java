/*
 * Checks fixed and variable costs in vistaDatos through the Usuario helpers. Assertions compare
 * the rows in each ListView, the sum labels and the databases. The amounts are chosen so each
 * label can be worked out by hand.
 */
package com.melrobex.pqpro;

import android.widget.ListView;

import com.melrobex.pqpro.model.NotesDBHelper;
import com.melrobex.pqpro.modelo.NotesDBHelper2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The fixed and variable costs in vistaDatos: added, edited and deleted through their dialogs,
 * listed with their totals after the currency that the app's start sets.
 */
@RunWith(RobolectricTestRunner.class)
public class CostTest {

    @Before
    public void iniciar() {
        // Runs before each test, so every test starts from the app's start.
        Usuario.iniciar();
    }

    private static int filas(vistaDatos activity, int lista) {
        // Counts the adapter's rows rather than visible children, so rows off screen count too.
        return ((ListView) activity.findViewById(lista)).getAdapter().getCount();
    }

    @Test
    public void fixedCostsAreAddedEditedAndDeleted() {
        vistaDatos activity = Usuario.abrir(null);
        Usuario.costo(activity, R.id.btnFabCostosFijos, "Renta", "100");
        Usuario.costo(activity, R.id.btnFabCostosFijos, "Luz", "50.5");
        // 100 + 50.5 = 150.5.
        assertEquals("USD 150.5", Usuario.texto(activity, R.id.labelSuma));
        assertEquals(2, filas(activity, R.id.lvNotes));

        Usuario.tocar(activity, R.id.lvNotes, 0, false);
        Usuario.dialogo("Renta", "120");
        // Renta goes from 100 to 120, so 120 + 50.5 = 170.5.
        assertEquals("USD 170.5", Usuario.texto(activity, R.id.labelSuma));

        Usuario.tocar(activity, R.id.lvNotes, 1, true);
        Usuario.dialogo(null, null);
        // Touching row 1 with the true flag and answering the dialog without text removes Luz:
        // 170.5 - 50.5 = 120.0.
        assertEquals("USD 120.0", Usuario.texto(activity, R.id.labelSuma));
        assertEquals(1, new NotesDBHelper(activity).getAllNotes().size());

        // An empty amount makes Double.valueOf throw inside the dialog, so no row is added and the
        // catch shows its toast.
        Usuario.costo(activity, R.id.btnFabCostosFijos, "Agua", "");
        assertEquals(1, filas(activity, R.id.lvNotes));
        assertEquals("Error en los datos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void variableCostsBelongToTheirProduct() {
        // Saving Arroz first gives it id 0 and one variable cost of 4, so the new-product screen
        // gets id 1.
        Usuario.producto("Arroz", "10", "1", "50", "4");
        vistaDatos activity = Usuario.abrir(null);
        // The new product starts with no variable costs.
        assertEquals("USD 0.0", Usuario.texto(activity, R.id.labelSuma1));
        Usuario.costo(activity, R.id.btnFabCostosVariables, "Bolsa", "2");
        Usuario.costo(activity, R.id.btnFabCostosVariables, "Grano", "3");
        Usuario.costo(activity, R.id.btnFabCostosVariables, "Caja", "");
        // Neither "" nor "dos" parses as a number, so both are refused and the sum stays 2 + 3 =
        // 5.0.
        Usuario.costo(activity, R.id.btnFabCostosVariables, "Caja", "dos");
        assertEquals("USD 5.0", Usuario.texto(activity, R.id.labelSuma1));
        assertEquals("Error en los datos", ShadowToast.getTextOfLatestToast());

        Usuario.tocar(activity, R.id.lvNotes2, 1, false);
        Usuario.dialogo("Grano", "6");
        Usuario.tocar(activity, R.id.lvNotes2, 0, true);
        Usuario.dialogo(null, null);
        // Grano is changed from 3 to 6 and Bolsa is deleted, which leaves 6.0.
        assertEquals("USD 6.0", Usuario.texto(activity, R.id.labelSuma1));
        assertEquals(1, filas(activity, R.id.lvNotes2));

        NotesDBHelper2 costos = new NotesDBHelper2(activity);
        // The costs added on the new screen are filed under url "1". Product 0 keeps only the cost
        // of 4 its save created.
        assertEquals("1", costos.getAllNotes(1).get(0).getUrl());
        assertEquals(1, costos.getAllNotes(0).size());
        assertEquals("USD 4.0", Usuario.texto(Usuario.abrir(0), R.id.labelSuma1));
    }

    @Test
    public void costBeingEditedStaysTheSameCostWhenTheScreenTurns() {
        // setup runs the activity up to resumed. recreate replaces the instance, so pantalla.get()
        // is read again after each recreate.
        ActivityController<vistaDatos> pantalla = Robolectric.buildActivity(vistaDatos.class).setup();
        Usuario.costo(pantalla.get(), R.id.btnFabCostosFijos, "Renta", "100");
        Usuario.costo(pantalla.get(), R.id.btnFabCostosVariables, "Bolsa", "2");

        Usuario.tocar(pantalla.get(), R.id.lvNotes, 0, false);
        // Recreating while the edit dialog is open checks that the note survives. If it came back
        // as a new note, the list would show 2 rows and the sum would be 100 + 120 = 220.
        pantalla.recreate();
        Usuario.dialogo("Renta", "120");
        Usuario.tocar(pantalla.get(), R.id.lvNotes2, 0, false);
        // Same check for variable costs: a lost note would give 2 rows and 2 + 3 = 5.
        pantalla.recreate();
        Usuario.dialogo("Bolsa", "3");

        assertEquals(1, filas(pantalla.get(), R.id.lvNotes));
        assertEquals("USD 120.0", Usuario.texto(pantalla.get(), R.id.labelSuma));
        assertEquals(1, filas(pantalla.get(), R.id.lvNotes2));
        assertEquals("USD 3.0", Usuario.texto(pantalla.get(), R.id.labelSuma1));
    }
}
