/*
 * Stand-in for the intro library's slide (see MaterialIntroActivity): a page with its background
 * colour, image, title and description, as SlideFragmentBuilder set them in its arguments.
 */
package agency.tango.materialintroscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the page in code from SlideFragmentBuilder's arguments: the background colour, the image,
 * then white title and description texts, centred; buttonsColor reads the stored colour back.
 */
public class SlideFragment extends Fragment {

    int buttonsColor() {
        return getArguments().getInt("buttonsColor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout pagina = new LinearLayout(getContext());
        pagina.setOrientation(LinearLayout.VERTICAL);
        pagina.setGravity(Gravity.CENTER);
        pagina.setPadding(48, 48, 48, 48);
        pagina.setBackgroundColor(ContextCompat.getColor(getContext(), getArguments().getInt("backgroundColor")));
        ImageView imagen = new ImageView(getContext());
        imagen.setImageResource(getArguments().getInt("image"));
        pagina.addView(imagen);
        for (String clave : new String[]{"title", "description"}) {
            TextView texto = new TextView(getContext());
            texto.setText(getArguments().getString(clave));
            texto.setTextColor(Color.WHITE);
            texto.setGravity(Gravity.CENTER);
            texto.setTextSize(clave.equals("title") ? 24 : 16);
            pagina.addView(texto);
        }
        return pagina;
    }
}
