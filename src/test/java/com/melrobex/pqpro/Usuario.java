package com.melrobex.pqpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melrobex.pqpro.clases.Archivos;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens as a user does, for the tests.
 */
class Usuario {

    static void esperar() {
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the app past the intro, as on any start after the first. */
    static ActivityController<MainActivity> iniciar() {
        new Archivos(RuntimeEnvironment.getApplication()).guardarTuto("true");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        esperar();
        return main;
    }

    /** Opens vistaDatos for a new product, or for the product at this row. */
    static vistaDatos abrir(Integer fila) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), vistaDatos.class);
        if (fila != null) {
            intent.putExtra("id", fila.intValue());
        }
        return Robolectric.buildActivity(vistaDatos.class, intent).setup().get();
    }

    static void escribir(Activity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void pulsar(Activity activity, int id) {
        activity.findViewById(id).performClick();
        esperar();
    }

    /** Taps the list's row, and for a long press the list's long-press listener, as a finger does. */
    static void tocar(Activity activity, int lista, int fila, boolean largo) {
        ListView list = (ListView) activity.findViewById(lista);
        if (largo) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, fila, fila);
        } else {
            list.performItemClick(null, fila, fila);
        }
        esperar();
    }

    /** Fills the open cost dialog and presses its button (add or the warning's yes). */
    static void dialogo(String titulo, String monto) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (titulo != null) {
            ((EditText) dialog.findViewById(R.id.title)).setText(titulo);
            ((EditText) dialog.findViewById(R.id.description)).setText(monto);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        esperar();
    }

    static void costo(vistaDatos activity, int boton, String titulo, String monto) {
        pulsar(activity, boton);
        dialogo(titulo, monto);
    }

    /** Saves a new product with one variable cost through vistaDatos. */
    static vistaDatos producto(String nombre, String precio, String mezcla, String utilidad, String costoVariable) {
        vistaDatos activity = abrir(null);
        escribir(activity, R.id.txtNombreProducto, nombre);
        escribir(activity, R.id.txtPrecioVenta, precio);
        escribir(activity, R.id.txtMezcla, mezcla);
        escribir(activity, R.id.txtACTUtilidad, utilidad);
        costo(activity, R.id.btnFabCostosVariables, "Material", costoVariable);
        pulsar(activity, R.id.btnGuardar);
        return activity;
    }
}
