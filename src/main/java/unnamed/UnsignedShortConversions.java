package unnamed;

public final class UnsignedShortConversions {
    @InlineOnly
    @SinceVersion(version = "1.5")
    @WasExperimental(markerClass = {UnsignedTypesMarker.class})
    public static final short fromByte(byte b) {
        return UnsignedShort.of((short) b);
    }

    @InlineOnly
    @SinceVersion(version = "1.5")
    @WasExperimental(markerClass = {UnsignedTypesMarker.class})
    public static final short fromInt(int i) {
        return UnsignedShort.of((short) i);
    }

    @InlineOnly
    @SinceVersion(version = "1.5")
    @WasExperimental(markerClass = {UnsignedTypesMarker.class})
    public static final short fromLong(long j) {
        return UnsignedShort.of((short) j);
    }

    @InlineOnly
    @SinceVersion(version = "1.5")
    @WasExperimental(markerClass = {UnsignedTypesMarker.class})
    public static final short fromShort(short u) {
        return UnsignedShort.of(u);
    }
}
