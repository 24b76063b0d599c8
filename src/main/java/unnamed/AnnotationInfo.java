/*
 * Exposes an annotation's attribute values, repeatability, unwrapped form and annotation type.
 */
package unnamed;

public interface AnnotationInfo {
    AnnotationAttribute[] getValues();

    boolean isRepeatable();

    AnnotationInfo unwrap();

    Class<?> annotationType();
}
