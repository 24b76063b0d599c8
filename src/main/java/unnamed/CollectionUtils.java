package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's list builders the app calls, from the stdlib's two facades. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
