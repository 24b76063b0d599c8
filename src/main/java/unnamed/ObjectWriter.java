package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ObjectWriter {
    void write(ValueWriter ValueWriter, Object source, Object target, Type targetType, int iterationCount) throws IOException;
}
