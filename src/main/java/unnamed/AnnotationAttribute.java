package unnamed;

/** One value of an {@link AnnotationInfo}; its library is not identified, so it carries no members. */
public interface AnnotationAttribute {
}
