/*
 * Font lookup whose two methods return null for every font family passed in.
 */
package unnamed;

import android.graphics.Typeface;

public class FontDelegate {

    public String getFontPath(String fontFamily) {
        return null;
    }

    public Typeface getTypeface(String fontFamily) {
        return null;
    }
}
