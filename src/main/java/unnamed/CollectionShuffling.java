package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shuffled, over the stdlib's CollectionsKt. */
public final class CollectionShuffling {
    private CollectionShuffling() {
    }

    public static <T> List<T> shuffled(Iterable<? extends T> items) {
        return CollectionsKt.shuffled(items);
    }
}
