package unnamed;

public final class Markers {
    @InternalAnnotation
    @NonNull2
    public static final Sentinel NULL_MARKER = new Sentinel("NULL");
    @InternalAnnotation
    @NonNull2
    public static final Sentinel DONE_MARKER = new Sentinel("DONE");

    public static void prepare() {

    }

    public static void release() {

    }
}
