/*
 * Wraps the view group in a new ConfigScope and runs the config block on it, once per call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Made by ViewGroupKt.create: runs the config block on a scope for the view group. */
public final class ViewConfigurer {
    public void configure(ViewGroup viewGroup, Function1<? super ConfigScope, Unit> config) {
        config.invoke(new ConfigScope(viewGroup));
    }
}
