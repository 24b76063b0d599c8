/*
 * Keeps an ordered list of entries, each a model class, a data class and a factory, and builds
 * Glide ModelLoaders from it. append adds at the end, prepend at the front, replace removes
 * matches then appends, and build returns the loader of the first entry that handles a pair, so
 * list order is priority. Every method is synchronized on the instance, and factories are handed
 * this instance so they can build the loaders they wrap.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The factory list ModelLoaderRegistry keeps. Glide's own MultiModelLoaderFactory has these members
 * package-private, so the list is kept here; it extends Glide's so that factories can build with it.
 */
public class MultiModelLoaderFactory extends com.bumptech.glide.load.model.MultiModelLoaderFactory {
    /**
     * Earlier entries win in build and come first in getLoaders and getDataClasses.
     */
    public final List<Entry<?, ?>> entries = new ArrayList<>();

    public MultiModelLoaderFactory(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }

    public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // No duplicate check: the same pair may be appended many times, and the earliest still
        // wins in build.
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> prepend(
            Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(0, new Entry<>(modelClass, dataClass, factory));
        // Always returns a new empty list; prepend displaces nothing.
        return new ArrayList<>();
    }

    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> replace(
            Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // Removal matches by assignability, so remove(String, InputStream) also drops an entry
        // registered for Object and InputStream.
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = remove(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> remove(
            Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = new ArrayList<>();
        // Walking backward keeps the unvisited indices valid after a removal, and adding at 0
        // keeps the removed factories in list order.
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry<?, ?> entry = entries.get(i);
            if (entry.handles(modelClass, dataClass)) {
                entries.remove(i);
                removed.add(0, (ModelLoaderFactory<? extends Model, ? extends Data>) entry.factory);
            }
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // Only the model class is tested, so loaders for every data class are included; each
            // factory builds a new loader on every call.
            if (entry.modelClass.isAssignableFrom(modelClass)) {
                loaders.add((ModelLoader<Model, ?>) entry.factory.build(this));
            }
        }
        return loaders;
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> get(Class<Model> modelClass, Class<Data> dataClass) {
        // Same as build.
        return build(modelClass, dataClass);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        // The first entry whose classes are supertypes of, or equal to, the pair wins; if none
        // does, NoModelLoaderAvailableException is thrown.
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(modelClass, dataClass)) {
                return (ModelLoader<Model, Data>) entry.factory.build(this);
            }
        }
        throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // The contains test keeps each data class once, in the order it first appears.
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public static class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClass, Class<Data> dataClass,
                ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * An entry matches when its own classes are the queried classes or supertypes of them.
         */
        public boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return this.modelClass.isAssignableFrom(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
