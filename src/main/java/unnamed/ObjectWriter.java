/*
 * Declares one callback that writes a source object through a fastjson JSONSerializer.
 */
package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public interface ObjectWriter {
    void write(JSONSerializer serializer, Object source, Object target, Type targetType, int iterationCount) throws IOException;
}
