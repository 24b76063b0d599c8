package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's toMutableList, over the stdlib's CollectionsKt. */
public final class ListConverter {
    private ListConverter() {
    }

    public static <T> List<T> convert(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}
