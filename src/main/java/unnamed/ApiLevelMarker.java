package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks code that needs a newer API level than the minimum. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApiLevelMarker {
}
