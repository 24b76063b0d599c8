/*
 * Wraps a DanceLoader so callers get a typed dance list together with the page number they asked
 * for, always followed by onFinish after success or error. Companion holds one shared instance
 * built on DanceLoader.Provider.
 */
package unnamed;

import android.content.Context;

import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.util.List;

/** DanceLoader for a category's list: answers with the page it loaded, then onFinish. */
public final class DanceDataLoader {

    public interface Callback<T> {
        void onSuccess(T data, int page);

        void onFinish();

        void onError(Exception e);
    }

    public static final class Companion {
        private static final DanceDataLoader INSTANCE = new DanceDataLoader(DanceLoader.Provider.newInstance());

        private Companion() {
        }

        public static DanceDataLoader getInstance() {
            return INSTANCE;
        }
    }

    private final DanceLoader loader;

    public DanceDataLoader(DanceLoader loader) {
        this.loader = loader;
    }

    @SuppressWarnings("unchecked")
    public void loadDances(Context context, int page, int pageSize, String targetId, Callback<List<DanceBean>> callback) {
        loader.load(context, page, pageSize, targetId, new DanceLoader.LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object data, int total) {
                // The cast is unchecked, so data of another element type fails only when an
                // element is used; the page passed back is the one requested, not one from the
                // loader.
                callback.onSuccess((List<DanceBean>) data, page);
                // onFinish follows both outcomes, so a caller can end its loading state in one
                // place.
                callback.onFinish();
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError(e);
                callback.onFinish();
            }
        });
    }
}
