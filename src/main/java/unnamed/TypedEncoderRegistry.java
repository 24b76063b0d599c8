/*
 * Keeps an ordered list of type and encoder pairs and returns the first encoder whose registered
 * type is the requested class or a supertype of it. prepend puts an entry ahead of all existing
 * ones so it wins lookups, and append puts it last. Duplicates are allowed and the earliest match
 * wins. find, prepend and append synchronize on the registry instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class TypedEncoderRegistry {

    public final List<Entry<?>> encoders = new ArrayList<>();

    @Nullable
    public synchronized <T> Encoder<T> find(final @NonNull Class<T> javaType) {
        for (final Entry<?> entry : encoders) {
            if (entry.accepts(javaType)) {
                /* noinspection unchecked */
                return (Encoder<T>) entry.factory;
            }
        }
        return null;
    }

    public synchronized <T> void prepend(final @NonNull Class<T> javaType, final @NonNull Encoder<T> encoder) {
        encoders.add(0, new Entry<>(javaType, encoder));
    }

    public synchronized <T> void append(final @NonNull Class<T> javaType, final @NonNull Encoder<T> encoder) {
        encoders.add(new Entry<>(javaType, encoder));
    }

    public static final class Entry<T> {

        public final Class<T> type;
        public final Encoder<T> factory;

        public Entry(final @NonNull Class<T> type, final @NonNull Encoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        /**
         * Matches the registered type and any subtype of it, so an entry for Object accepts
         * String.
         */
        public boolean accepts(final @NonNull Class<?> type) {
            return this.type.isAssignableFrom(type);
        }
    }
}
