package unnamed;

public interface TaggedMarker extends kotlin.jvm.internal.markers.KMutableList {
}
