package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String helpers as the decompiled callers call them (incl. the default-argument form). */
public final class NullOrBlankChecker {

    private NullOrBlankChecker() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // replace(oldValue, newValue, ignoreCase = false); bit 4 of the mask means "ignoreCase not given"
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
