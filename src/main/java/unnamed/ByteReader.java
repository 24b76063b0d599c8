/*
 * Reads one float or one opaque color from a Lottie JsonReader, consuming the whole value so the
 * reader is left positioned after it.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** The JSON value readers of Lottie's JsonUtils (package-private in the library) that the parsers here call. */
public final class ByteReader {
    public static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                // An array yields its first number and the rest is skipped, so [2.5, 7] reads as
                // 2.5; an empty array throws from nextDouble.
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    public static float read(JsonReader reader) throws IOException {
        return readFloat(reader);
    }

    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Components run from 0 to 1 and are scaled and truncated, so [1, 0.5, 0] gives 255, 127,
        // 0. A fourth value is skipped, and alpha is always 255.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}
