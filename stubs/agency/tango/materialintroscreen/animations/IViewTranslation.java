/*
 * Stand-in for the intro library's view translation (see MaterialIntroActivity): how a view
 * looks when it has moved a percentage, from 0 to 1, of its way.
 */
package agency.tango.materialintroscreen.animations;

import android.support.annotation.FloatRange;
import android.view.View;

public interface IViewTranslation {
    void translate(View view, @FloatRange(from = 0, to = 1) float percentage);
}
