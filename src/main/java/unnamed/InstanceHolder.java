package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public final class InstanceHolder {
    @NonNull2
    public static final InstanceHolder INSTANCE;

    static {
        InstanceHolder instanceHolder = new InstanceHolder();
        INSTANCE = instanceHolder;
    }
}
