/*
 * Runs the app's first start under Robolectric, from launch to the tab screen. A fresh
 * MainActivity must start IntroActivity and finish. The intro is then stepped through its six
 * slides by clicking the button labelled Siguiente, idling the main looper after each step.
 * Passing the last slide must store the tutorial flag and start MainActivity again, which this
 * time stays open and shows four tabs and the product list.
 */
package com.melrobex.pqpro;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.melrobex.pqpro.clases.Archivos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the intro on a first start, then the four tabs. This is the
 * README's command to start the app in its host.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the first view under the window whose text contains texto, ignoring case, or null.
     * Because this is a substring match, a title such as Datos is also found in any longer text
     * that holds it.
     */
    private static View boton(Activity activity, String texto) {
        ArrayList<View> vistas = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        return vistas.isEmpty() ? null : vistas.get(0);
    }

    @Test
    public void firstStartShowsIntroThenTabs() {
        MainActivity primera = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intro = shadowOf(primera).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(primera.isFinishing());

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // Idles the looper so the first slide's fragment transaction, which is committed
        // asynchronously, is in the view tree before its title is looked up.
        Usuario.esperar();
        String[] titulos = {"Nuevo Producto", "Datos", "Costos Fijos y Costos variables", "Datos", "Guardar", "Calcular"};
        for (String titulo : titulos) {
            assertTrue(titulo, boton(activity, titulo) != null);
            assertFalse(activity.isFinishing());
            boton(activity, "Siguiente").performClick();
            Usuario.esperar();
        }
        assertTrue(activity.isFinishing());
        assertEquals("true", new Archivos(activity).leerTuto());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity segunda = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Usuario.esperar();
        assertFalse(segunda.isFinishing());
        TabLayout tabs = (TabLayout) segunda.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Productos", tabs.getTabAt(0).getText());
        assertEquals("Por producto", tabs.getTabAt(3).getText());
        assertTrue(segunda.findViewById(R.id.listaFrag1) instanceof ListView);
    }
}
