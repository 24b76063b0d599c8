package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's text helpers under the name the app calls. */
public final class StringSplitUtils {
    private StringSplitUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
