/*
 * Shows a six-page onboarding tutorial built on the MaterialIntroActivity library and then
 * launches MainActivity. onCreate configures the transitions and adds the slides, which appear in
 * the order they are added. Each slide gets a background and button color pair, an image, a title
 * and a description. When the user completes the last slide, onFinish passes "true" to
 * Archivos.guardarTuto before starting the main screen, so the Archivos instance created in
 * onCreate must exist by then.
 */
package com.melrobex.pqpro;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import agency.tango.materialintroscreen.SlideFragmentBuilder;
import agency.tango.materialintroscreen.animations.IViewTranslation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrobex.pqpro.clases.Archivos;

public class IntroActivity extends MaterialIntroActivity {
    Archivos ar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the last slide fade out as the intro is left, instead of cutting away.
        enableLastSlideAlphaExitTransition(true);
        // Created here because onFinish uses it; it is built on the application context rather
        // than on the activity.
        ar= new Archivos(getApplicationContext());

        // The back button fades in as it moves into view. percentage runs from 0 to 1 and is used
        // directly as alpha, so at the halfway point the button is 50% opaque.
        getBackButtonTranslationWrapper()
                .setEnterTranslation(new IViewTranslation() {
                    @Override
                    public void translate(View view, @FloatRange(from = 0, to = 1) float percentage) {
                        view.setAlpha(percentage);
                    }
                });

        // Each slide's color pair follows one pattern: colorN1 for the background and colorN2 for
        // the buttons, where N is the slide's position starting at 1.
        addSlide(new SlideFragmentBuilder()
                        .backgroundColor(R.color.color11)
                        .buttonsColor(R.color.color12)
                        .image(R.drawable.imagen1)
                        .title("Nuevo Producto")
                        .description("Ingrese un nuevo producto con el botón que indica la flecha.")
                        .build()

        );

        addSlide(new SlideFragmentBuilder()
                        .backgroundColor(R.color.color21)
                        .buttonsColor(R.color.color22)
                        .image(R.drawable.imagen2)
                        .title("Datos")
                        .description("Ingrese los datos en cada espacio.")
                        .build()
        );
        addSlide(new SlideFragmentBuilder()
                        .backgroundColor(R.color.color31)
                        .buttonsColor(R.color.color32)
                        .image(R.drawable.imagen3)
                        .title("Costos Fijos y Costos variables")
                        .description("Ingrese costos fijos en el botón que indica la flecha.\nHacer lo mismo para costos variables.")
                        .build()
        );
        addSlide(new SlideFragmentBuilder()
                        .backgroundColor(R.color.color41)
                        .buttonsColor(R.color.color42)
                        .image(R.drawable.imagen4)
                        .title("Datos")
                        .description("Introducir cantidad y categoría en los espacios.")
                        .build()
        );
        addSlide(new SlideFragmentBuilder()
                        .backgroundColor(R.color.color51)
                        .buttonsColor(R.color.color52)
                        .image(R.drawable.imagen5)
                        .title("Guardar")
                        .description("Guardar los datos de cada producto ingresado.")
                        .build()
        );
        addSlide(new SlideFragmentBuilder()
                        .backgroundColor(R.color.color61)
                        .buttonsColor(R.color.color62)
                        .image(R.drawable.imagen6)
                        .title("Calcular")
                        .description("Calcular para obtener resultados.")
                        .build()
        );
    }

    @Override
    public void onFinish() {
        // The parent's finish handling runs first; the value is saved and MainActivity started
        // afterwards.
        super.onFinish();
        ar.guardarTuto("true");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
