/*
 * Each method narrows its argument to a short with a plain Java cast and passes the result to
 * UnsignedShort.of.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;

public final class UnsignedShortConversions {
    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short fromByte(byte b) {
        // The byte is sign-extended, so -1 becomes the short -1, bit pattern 0xFFFF.
        return UnsignedShort.of((short) b);
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short fromInt(int i) {
        // Only the low 16 bits are kept, so 70000 becomes 70000 - 65536 = 4464.
        return UnsignedShort.of((short) i);
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short fromLong(long j) {
        // As with the int version, only the low 16 bits of the long survive the cast.
        return UnsignedShort.of((short) j);
    }

    @InlineOnly
    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class})
    public static final short fromShort(short u) {
        return UnsignedShort.of(u);
    }
}
