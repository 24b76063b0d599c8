package unnamed;

public final class MathUtils {

    /** The value, kept within min..max. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
