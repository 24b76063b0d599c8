/*
 * Requests one page from a DanceApi and delivers the outcome through a Result. load tells the
 * caller onStart on its own thread, then hands Result to the API. Result converts the API's answer
 * and always posts it to the main thread. A failure to even make the request is routed through the
 * same Result, so the caller sees onStart followed by exactly one of the two later calls from
 * every path shown.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravadex.naqwtssuaf.entity.ApiResponse;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.bravadex.naqwtssuaf.entity.DanceItem;
import com.bravadex.naqwtssuaf.entity.DanceListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of dance videos of one key (the API's style) through DanceApiClient and hands the
 * callback a List of DanceBean and the total, or the error, on the main thread.
 */
public final class DanceLoader {

    /**
     * onStart runs synchronously inside load; onSuccess and onFailure arrive later through the
     * main Looper.
     */
    public interface LoadCallback {
        void onStart();

        /**
         * data is a List of DanceBean; total is the server's count, not the size of that list.
         */
        void onSuccess(Object data, int total);

        void onFailure(Exception e);
    }

    public static final class Provider {
        private Provider() {
        }

        public static DanceLoader newInstance() {
            // Passing null defers choosing the client until load runs, so it then uses
            // DanceApiClient's shared instance.
            return new DanceLoader(null);
        }
    }

    private final DanceApi api;

    /** api: the dance API to ask; null for the app's DanceApiClient, made at the first load. */
    public DanceLoader(DanceApi api) {
        this.api = api;
    }

    /**
     * context is not read; page, pageSize and key go to the API unchanged.
     */
    public void load(Context context, int page, int pageSize, String key, LoadCallback callback) {
        callback.onStart();
        // Made before the try so that the catch can report through the same main-thread path.
        Result result = new Result(callback);
        try {
            DanceApi danceApi = api != null ? api : DanceApiClient.Companion.get();
            danceApi.fetchDanceList(page, pageSize, key, null, result);
        } catch (Throwable e) {
            // the client cannot be made, or the request cannot be built
            result.onFailure(e instanceof Exception ? (Exception) e : new Exception(e));
        }
    }

    /** Turns the API's answer into DanceBeans for the callback. */
    public static final class Result implements ResultCallback<ApiResponse<DanceListResponse>> {
        private final LoadCallback callback;
        /**
         * Bound to the main Looper when Result is built, so Result may be created on any thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public Result(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(ApiResponse<DanceListResponse> response) {
            DanceListResponse data = response.getData();
            List<DanceBean> dances = new ArrayList<>();
            int total = 0;
            // A missing data object or list gives an empty list and total 0 rather than a failure.
            if (data != null && data.getList() != null) {
                for (DanceItem item : data.getList()) {
                    dances.add(item.toDanceBean());
                }
                // Taken from the server, e.g. a page of 10 items may come with total 57.
                total = data.getTotal();
            }
            // Copied into an effectively final local so the lambda can capture it.
            int count = total;
            mainHandler.post(() -> callback.onSuccess(dances, count));
        }

        @Override
        public void onFailure(Exception e) {
            mainHandler.post(() -> callback.onFailure(e));
        }
    }
}
