/*
 * Parses one value from Lottie's JsonReader with the scale applied; malformed input fails with
 * IOException.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Lottie's ValueParser (package-private in the library): reads one value, scaled. */
public interface ScalableReader<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
