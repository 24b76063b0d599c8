/*
 * Keeps model loader factories in a MultiModelLoaderFactory and hands out, per model class, the
 * list of loaders built from them. getLoadersForModel builds that list once per runtime class and
 * stores it in LoaderCache, and each method that changes the factories (prepend, append, remove,
 * replace) clears the cache so the next lookup rebuilds it. getModelLoaders looks up loaders by
 * the model's runtime class, then keeps only those whose handles accepts the given model. The
 * synchronized methods share the registry lock, and LoaderCache has no lock of its own.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final MultiModelLoaderFactory multiModelLoaderFactory;
    /**
     * Maps each model class to an unmodifiable loader list; it must be cleared after any factory
     * change or lookups would keep returning lists built from the old factories.
     */
    public final LoaderCache cache = new LoaderCache();

    /**
     * Builds its own MultiModelLoaderFactory around the given pool of throwable lists.
     */
    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> listPool) {
        this(new MultiModelLoaderFactory(listPool));
    }

    public ModelLoaderRegistry(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
        this.multiModelLoaderFactory = multiModelLoaderFactory;
    }

    /**
     * Returns the exact runtime class of the model, so a subclass instance is looked up under its
     * own class rather than a declared supertype; the unchecked cast is needed because getClass
     * yields Class<? extends A>.
     */
    @NonNull
    public static <A> Class<A> classOf(@NonNull A model) {
        @SuppressWarnings("unchecked") Class<A> result = (Class<A>) model.getClass();
        return result;
    }

    /**
     * Calls teardown on each factory in list order; an empty list does nothing.
     */
    public final <Model, Data> void teardownLoaders(@NonNull List<ModelLoaderFactory<? extends Model, ? extends Data>> factories) {
        for (ModelLoaderFactory<? extends Model, ? extends Data> factory : factories) {
            factory.teardown();
        }
    }

    public synchronized <Model, Data> void prependLoaderFactory(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // prepend returns the factories it displaced, and they are torn down before the cache is
        // cleared.
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removedFactories = multiModelLoaderFactory.prepend(modelClass, dataClass, factory);
        teardownLoaders(removedFactories);
        cache.clear();
    }

    public synchronized <Model, Data> void appendLoaderFactory(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        multiModelLoaderFactory.append(modelClass, dataClass, factory);
        cache.clear();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        List<ModelLoader<A, ?>> modelLoaders = getLoadersForModel(classOf(model));
        // This throw covers a class with no registered loaders at all, unlike the later throw
        // where loaders exist but none handles this model.
        if (modelLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }

        int size = modelLoaders.size();
        // Starts with the shared empty list so nothing is allocated unless some loader matches.
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        boolean isFilteredListEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = modelLoaders.get(i);
            if (loader.handles(model)) {
                if (isFilteredListEmpty) {
                    isFilteredListEmpty = false;
                    // Estimate worst case size where all loaders might match.
                    filteredLoaders = new ArrayList<>(size - i);
                }
                filteredLoaders.add(loader);
            }
        }
        if (filteredLoaders.isEmpty()) {
            // This exception also carries every candidate loader that was checked.
            throw new Registry.NoModelLoaderAvailableException(model, modelLoaders);
        }
        return filteredLoaders;
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> getFactory(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        return multiModelLoaderFactory.get(modelClass, dataClass);
    }

    public synchronized <Model, Data> void remove(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removedFactories =
                multiModelLoaderFactory.remove(modelClass, dataClass);
        teardownLoaders(removedFactories);
        cache.clear();
    }

    public synchronized <Model, Data> void replace(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        multiModelLoaderFactory.replace(modelClass, dataClass, factory);
        cache.clear();
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return multiModelLoaderFactory.getDataClasses(modelClass);
    }

    @NonNull
    public final synchronized <A> List<ModelLoader<A, ?>> getLoadersForModel(@NonNull Class<A> modelClass) {
        // Because this method holds the registry lock, the miss check and the put happen together,
        // so put never sees an existing entry from here.
        List<ModelLoader<A, ?>> loaders = cache.getLoaders(modelClass);
        if (loaders == null) {
            // Wrapping as unmodifiable keeps callers from changing the list that is stored in the
            // cache and shared across later calls.
            loaders = Collections.unmodifiableList(multiModelLoaderFactory.getLoaders(modelClass));
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    /**
     * Holds no lock itself and relies on the registry's synchronized methods for thread safety.
     */
    public static class LoaderCache {
        public final Map<Class<?>, Entry<?>> cachedModelLoaders = new HashMap<>();

        @SuppressWarnings("unchecked")
        @Nullable
        public <Model> List<ModelLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
            Entry<?> entry = cachedModelLoaders.get(modelClass);
            // The double cast through List<?> reinterprets the wildcard list; it matches only
            // because put stores each list under its own model class.
            return entry == null ? null : (List<ModelLoader<Model, ?>>) (List<?>) entry.loaders;
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // HashMap.put has already replaced the old entry by the time a duplicate is detected
            // and the exception is thrown.
            Entry<?> previous = cachedModelLoaders.put(modelClass, new Entry<>(loaders));
            if (previous != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        public void clear() {
            cachedModelLoaders.clear();
        }

        /**
         * Wraps one list so the map can hold lists of differing model types under a single value
         * type.
         */
        public static class Entry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public Entry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
