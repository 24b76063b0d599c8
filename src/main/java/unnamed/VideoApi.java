/*
 * Fetches pages of DanceBean lists through one DanceLoader and relays the loader's start, success
 * and failure callbacks to a typed Callback. fetchAll and fetchByKey both go through fetchPage
 * with the fixed page size of 200; fetchAll passes a null key. Companion holds the single shared
 * instance.
 */
package unnamed;

import android.content.Context;

import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.util.List;

/** DanceLoader for the tutorial videos: a page of one keyword, or of all. */
public final class VideoApi {
    private static final int PAGE_SIZE = 200;

    public interface Callback<T> {
        void onStart();

        void onSuccess(T data, int total);

        void onError(Exception e);
    }

    public static final class Companion {
        private static final VideoApi INSTANCE = new VideoApi();

        private Companion() {
        }

        public static VideoApi getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The loader is created once per VideoApi, so every request on the shared instance goes
     * through the same loader.
     */
    private final DanceLoader loader = DanceLoader.Provider.newInstance();

    public void fetchAll(Context context, int page, Callback<List<DanceBean>> callback) {
        fetchPage(context, page, PAGE_SIZE, null, callback);
    }

    public void fetchByKey(Context context, String key, int page, Callback<List<DanceBean>> callback) {
        fetchPage(context, page, PAGE_SIZE, key, callback);
    }

    @SuppressWarnings("unchecked")
    public void fetchPage(Context context, int page, int pageSize, String key, Callback<List<DanceBean>> callback) {
        // The anonymous adapter forwards each loader event to the matching Callback method, one
        // call for each event.
        loader.load(context, page, pageSize, key, new DanceLoader.LoadCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(Object data, int total) {
                // The cast is unchecked, so only the List type is checked here, not the type of
                // its elements.
                callback.onSuccess((List<DanceBean>) data, total);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError(e);
            }
        });
    }
}
