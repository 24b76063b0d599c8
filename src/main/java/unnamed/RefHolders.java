package unnamed;

/** Kotlin's Ref holders: a mutable int that lambdas share (kotlin.jvm.internal.Ref.IntRef). */
public final class RefHolders {
    private RefHolders() {
    }

    public static final class IntRef {
        public int element;
    }
}
