/*
 * Stand-in for the intro library's slide builder (see MaterialIntroActivity): keeps what it is
 * given in the arguments of the SlideFragment that build() returns.
 */
package agency.tango.materialintroscreen;

import android.os.Bundle;

public class SlideFragmentBuilder {
    private final Bundle argumentos = new Bundle();

    public SlideFragmentBuilder backgroundColor(int color) {
        argumentos.putInt("backgroundColor", color);
        return this;
    }

    public SlideFragmentBuilder buttonsColor(int color) {
        argumentos.putInt("buttonsColor", color);
        return this;
    }

    public SlideFragmentBuilder image(int imagen) {
        argumentos.putInt("image", imagen);
        return this;
    }

    public SlideFragmentBuilder title(String titulo) {
        argumentos.putString("title", titulo);
        return this;
    }

    public SlideFragmentBuilder description(String descripcion) {
        argumentos.putString("description", descripcion);
        return this;
    }

    public SlideFragment build() {
        SlideFragment slide = new SlideFragment();
        slide.setArguments(argumentos);
        return slide;
    }
}
