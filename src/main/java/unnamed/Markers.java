/*
 * Holds two shared kotlinx coroutines Symbol sentinels, NULL and DONE, exposed as plain static
 * fields through JvmField; prepare and release have empty bodies.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.internal.Symbol;

public final class Markers {
    @JvmField
    @NonNull
    public static final Symbol NULL_MARKER = new Symbol("NULL");
    @JvmField
    @NonNull
    public static final Symbol DONE_MARKER = new Symbol("DONE");

    public static void prepare() {

    }

    public static void release() {

    }
}
