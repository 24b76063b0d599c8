package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TypedEncoderRegistry {

    public final List<Entry<?>> encoders = new ArrayList<>();

    @Nullable
    public synchronized <T> TypedEncoder<T> find(final @NonNull Class<T> javaType) {
        for (final Entry<?> entry : encoders) {
            if (entry.accepts(javaType)) {
                /* noinspection unchecked */
                return (TypedEncoder<T>) entry.factory;
            }
        }
        return null;
    }

    public synchronized <T> void prepend(final @NonNull Class<T> javaType, final @NonNull TypedEncoder<T> encoder) {
        encoders.add(0, new Entry<>(javaType, encoder));
    }

    public synchronized <T> void append(final @NonNull Class<T> javaType, final @NonNull TypedEncoder<T> encoder) {
        encoders.add(new Entry<>(javaType, encoder));
    }

    public static final class Entry<T> {

        public final Class<T> type;
        public final TypedEncoder<T> factory;

        public Entry(final @NonNull Class<T> type, final @NonNull TypedEncoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        public boolean accepts(final @NonNull Class<?> type) {
            return this.type.isAssignableFrom(type);
        }
    }
}
