package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the obfuscated names the app calls; each does what Intrinsics does. */
public final class mnmMnmmnnmMnnn {
    private mnmMnmmnnmMnnn() {
    }

    /** checkNotNullExpressionValue */
    public static void l1lll1lLllLlll1(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void nmnNnmmnnnnNmnN(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNull */
    public static void oOOoOOooOoOOOOoOOoO(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNull with a message */
    public static void oOOoOOoOoOoOooOoOOoo(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** throwUninitializedPropertyAccessException */
    public static void oOoOoOooooOooOO(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
