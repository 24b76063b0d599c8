/*
 * Reads a float through ByteReader.readFloat and multiplies it by the caller's scale, offered as
 * one shared INSTANCE.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaledFloatReader implements ScalableReader<Float> {
    public static final ScaledFloatReader INSTANCE = new ScaledFloatReader();

    @Override
    public Float parse(JsonReader bufferSource, float f) throws IOException {
        // A read of 2.5 with f = 2 yields 5.0, boxed as Float.
        return Float.valueOf(ByteReader.readFloat(bufferSource) * f);
    }
}
