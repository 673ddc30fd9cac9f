/*
 * Stand-in for the intro library's wrapper of a button's moves (see MaterialIntroActivity): it
 * applies the enter translation that it is given to its view.
 */
package agency.tango.materialintroscreen;

import android.view.View;

import agency.tango.materialintroscreen.animations.IViewTranslation;

public class ViewTranslationWrapper {
    private final View view;
    private IViewTranslation enterTranslation;

    public ViewTranslationWrapper(View view) {
        this.view = view;
    }

    public void setEnterTranslation(IViewTranslation enterTranslation) {
        this.enterTranslation = enterTranslation;
    }

    /**
     * Moves the view in as far as percentage says, from 0 (out) to 1 (in).
     */
    void enterTranslate(float percentage) {
        if (enterTranslation != null) {
            enterTranslation.translate(view, percentage);
        }
    }
}
