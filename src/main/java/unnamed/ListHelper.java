package unnamed;

import java.util.List;

/** Kotlin's asIterable (inline in the stdlib): the list itself, seen as an Iterable. */
public final class ListHelper {
    private ListHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Iterable<T> asIterable(List<? extends T> list) {
        return (Iterable<T>) list;
    }
}
