/*
 * Resizes a TextView for a font-scale preview from a base size stored in a view tag, leaving
 * untagged views alone.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

import com.bravadex.naqwtssuaf.R;

/** Previews a font scale on a text: its base size (a Float tagged under R.id.oOoOoOOoOooOoooOooo) times the scale. */
public final class TextScaler {

    public static final Scaler SCALER = new Scaler();

    private TextScaler() {
    }

    public static final class Scaler {

        private Scaler() {
        }

        /** In dp, so that the system's current font scale is not applied on top of the one previewed. */
        public void applyScale(TextView view, float scale) {
            Object base = view.getTag(R.id.oOoOoOOoOooOoooOooo);
            // Views without a Float tag keep their size; with a base of 16 and a scale of 1.25 the
            // text becomes 20 dp.
            if (base instanceof Float) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (Float) base * scale);
            }
        }
    }
}
