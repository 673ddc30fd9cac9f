/*
 * Stand-in for agency.tango.materialintroscreen.MaterialIntroActivity, an intro library that no
 * registry here serves; written from IntroActivity's calls alone. It shows the slides added with
 * addSlide one at a time above a back and a next button in the slide's buttons colour; next on
 * the last slide calls onFinish() and closes the activity.
 */
package agency.tango.materialintroscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class MaterialIntroActivity extends AppCompatActivity {
    private final List<SlideFragment> slides = new ArrayList<>();
    private ViewTranslationWrapper backButtonTranslationWrapper;
    private boolean lastSlideAlphaExitTransition;
    private int posicion;
    private int contenedor;
    private Button atras, siguiente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pantalla = new LinearLayout(this);
        pantalla.setOrientation(LinearLayout.VERTICAL);
        // Unlike the library, which pages its slides in a swipeable ViewPager, this stub puts only
        // the current slide in a plain frame. Slides therefore change only through the back and
        // next buttons, never by a swipe.
        FrameLayout marco = new FrameLayout(this);
        contenedor = ViewCompat.generateViewId();
        marco.setId(contenedor);
        pantalla.addView(marco, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout botones = new LinearLayout(this);
        atras = new Button(this);
        atras.setText("Atrás");
        siguiente = new Button(this);
        siguiente.setText("Siguiente");
        atras.setTextColor(Color.WHITE);
        siguiente.setTextColor(Color.WHITE);
        botones.addView(atras, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        botones.addView(siguiente, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pantalla.addView(botones);
        setContentView(pantalla);
        backButtonTranslationWrapper = new ViewTranslationWrapper(atras);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mostrar(posicion - 1);
            }
        });
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posicion < slides.size() - 1) {
                    mostrar(posicion + 1);
                } else {
                    onFinish();
                    finish();
                    if (lastSlideAlphaExitTransition) {
                        overridePendingTransition(0, android.R.anim.fade_out);
                    }
                }
            }
        });
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            mostrar(0);
        }
    }

    private void mostrar(int nueva) {
        posicion = nueva;
        SlideFragment slide = slides.get(posicion);
        getSupportFragmentManager().beginTransaction().replace(contenedor, slide).commit();
        int color = ContextCompat.getColor(this, slide.buttonsColor());
        atras.setBackgroundColor(color);
        siguiente.setBackgroundColor(color);
        atras.setEnabled(posicion > 0);
        backButtonTranslationWrapper.enterTranslate(posicion > 0 ? 1 : 0);
    }

    public void enableLastSlideAlphaExitTransition(boolean enable) {
        lastSlideAlphaExitTransition = enable;
    }

    public ViewTranslationWrapper getBackButtonTranslationWrapper() {
        return backButtonTranslationWrapper;
    }

    /**
     * Called when the user goes on from the last slide, just before the activity closes.
     */
    public void onFinish() {
    }
}
