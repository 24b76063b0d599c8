/*
 * Creates a ViewConfigurer, applies a configuration function to a ViewGroup through it and returns
 * the configurer; create substitutes DefaultConfig's no-op when bit 2 of its mask is set.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

public final class ViewGroupKt {
    public static ViewConfigurer create(ViewGroup viewGroup,
            Function1 config,
            int i,
            Object obj) {
        // Bit 2 set replaces whatever config was passed with the no-op; with it clear, as in mask
        // 0, the given config is used.
        if ((i & 2) != 0) {
            config = DefaultConfig.INSTANCE;
        }
        return createWithConfig(viewGroup, config);
    }

    @NonNull
    public static final ViewConfigurer createWithConfig(@NonNull ViewGroup viewGroup,
            @NonNull Function1<? super ConfigScope, Unit> config) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(config, "config");
        ViewConfigurer viewConfigurer = new ViewConfigurer();
        viewConfigurer.configure(viewGroup, config);
        return viewConfigurer;
    }
}
