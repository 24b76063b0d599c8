/*
 * Holds one instance, created once in the static initializer; the class carries no state.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public final class InstanceHolder {
    @NonNull
    public static final InstanceHolder INSTANCE;

    static {
        InstanceHolder instanceHolder = new InstanceHolder();
        INSTANCE = instanceHolder;
    }
}
