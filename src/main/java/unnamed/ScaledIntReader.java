/*
 * Parses a JSON number via ByteReader, scales it by density and rounds it to the nearest int.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/***
 * <p>읽어들인 값에 비율을 곱하고 가장 가까운 정수로 반올림함.</p>
 */
public class ScaledIntReader implements ScalableReader<Integer> {
    public static final ScaledIntReader INSTANCE = new ScaledIntReader();

    @Override
    public Integer parse(JsonReader source, float density) throws IOException {
        // For example, 3 at density 1.5 gives 4.5, which rounds to 5.
        return Math.round(ByteReader.read(source) * density);
    }
}
