/*
 * Hands a short back unchanged, so its sixteen bits carry over as they are.
 */
package unnamed;

/** What kotlin.UShort's constructor does for UnsignedShortConversions: the value stays the same bits. */
public final class UnsignedShort {
    public static short of(short value) {
        return value;
    }
}
