/*
 * Source-only marker annotation: Java allows it on types, Kotlin on classes and properties,
 * neither compiler keeps it after compilation, and it carries MarkerAnnotation itself.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})@Retention(value = RetentionPolicy.SOURCE)@Target(ElementType.TYPE)@kotlin.annotation.Retention(AnnotationRetention.SOURCE)@MarkerAnnotation()public @interface ClassOnlyAnnotation {
}
