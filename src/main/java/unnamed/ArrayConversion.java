package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg), over the stdlib's CollectionsKt. */
public final class ArrayConversion {
    private ArrayConversion() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
