package unnamed;

/** Marker annotation used on ClassOnlyAnnotation and ValueHolder. */
public @interface MarkerAnnotation {
}
