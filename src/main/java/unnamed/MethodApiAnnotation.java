package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetSpec(allowedTargets = {TargetKind.FUNCTION, TargetKind.PROPERTY})
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@RetentionSpec(RetentionKind.BINARY)
public @interface MethodApiAnnotation {
}
