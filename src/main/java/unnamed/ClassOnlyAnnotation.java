package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedTargets(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})@Retention(value = RetentionPolicy.SOURCE)@Target(ElementType.TYPE)@RetentionSpec(AnnotationRetention.SOURCE)@MarkerAnnotation()public @interface ClassOnlyAnnotation {
}
