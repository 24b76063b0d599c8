package unnamed;

import java.io.IOException;

public class ScaledFloatReader implements ScalableReader<Float> {
    public static final ScaledFloatReader INSTANCE = new ScaledFloatReader();

    @Override
    public Float read(BufferSource bufferSource, float f) throws IOException {
        return Float.valueOf(ByteReader.readFloat(bufferSource) * f);
    }
}
