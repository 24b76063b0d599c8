/*
 * Feeds DanceListCallback either an OkHttp Response built here or a failure, and records what
 * reaches a DanceLoader.LoadCallback. A code 0 JSON body must arrive as DanceBeans with its total.
 * An IOException or a 500 status must arrive at onFailure. The last test expects the Provider's
 * loader to fail on both pages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class DanceLoaderTest {

    /** What a DanceLoader hands its callback. */
    static class Answer implements DanceLoader.LoadCallback {
        /**
         * These fields stay null or zero until a callback fills them. A null dances with a
         * non-null error therefore shows that the failure path was taken.
         */
        List<DanceBean> dances;
        int total;
        Exception error;

        @Override
        public void onStart() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object data, int total) {
            this.dances = (List<DanceBean>) data;
            this.total = total;
        }

        @Override
        public void onFailure(Exception e) {
            this.error = e;
        }
    }

    /**
     * The client's constructor stops on the hidden charset name of its LoggingInterceptor, so the
     * callback gets a client made without it, holding the Gson the constructor would give it.
     */
    private static DanceApiClient clientWithGson() throws Exception {
        // allocateInstance from sun.misc.Unsafe creates the client without running any
        // constructor, so every field starts as null or zero. Only gson is set afterwards, so code
        // that reads any other client field would meet null.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        DanceApiClient client = (DanceApiClient) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, DanceApiClient.class);
        Field gson = DanceApiClient.class.getDeclaredField("gson");
        gson.setAccessible(true);
        gson.set(client, new Gson());
        return client;
    }

    /**
     * OkHttp's Response.Builder needs a request, protocol, code and message before build(). The
     * JSON media type lets the body be read as text for Gson.
     */
    private static Response response(int code, String body) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("status")
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }

    @Test
    public void twoItemsInTheResponseReachTheLoadersCallbackAsDanceBeans() throws Exception {
        // String.format fills the id, name, poster and video url of each item. Only the name,
        // poster and video url appear in the expected DanceBeans.
        String item = "{\"id\":%d,\"resName\":\"%s\",\"poster\":\"%s\",\"videoUrl\":\"%s\",\"resDesc\":null,"
                + "\"type\":\"square\",\"resPosterId\":0,\"createAt\":0,\"updateAt\":0}";
        String body = "{\"code\":0,\"message\":\"ok\",\"data\":{\"list\":["
                + String.format(item, 1, "Morning steps", "poster/1.jpg", "video/1.mp4") + ","
                + String.format(item, 2, "Evening waltz", "poster/2.jpg", "video/2.mp4")
                + "],\"total\":2}}";
        Answer answer = new Answer();

        // The Call argument is null, so the callback must not dereference it. The looper is idled
        // in case the result is posted to the main thread.
        new DanceListCallback(new DanceLoader.Result(answer), clientWithGson()).onResponse(null, response(200, body));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(answer.error);
        assertEquals(2, answer.dances.size());
        assertEquals(2, answer.total);
        assertEquals(new DanceBean("Morning steps", "poster/1.jpg", "video/1.mp4"), answer.dances.get(0));
        assertEquals(new DanceBean("Evening waltz", "poster/2.jpg", "video/2.mp4"), answer.dances.get(1));
    }

    @Test
    public void aFailedCallOrAnErrorStatusReachesTheErrorCallback() throws Exception {
        Answer offline = new Answer();
        new DanceListCallback(new DanceLoader.Result(offline), clientWithGson()).onFailure(null, new IOException("offline"));
        Answer refused = new Answer();
        // A 500 status with an empty JSON object must still end in onFailure, not in a success
        // with no dances.
        new DanceListCallback(new DanceLoader.Result(refused), clientWithGson()).onResponse(null, response(500, "{}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(offline.error);
        assertNull(offline.dances);
        assertNotNull(refused.error);
        assertNull(refused.dances);
    }

    @Test
    public void withTheHiddenCharsetAndAddressTheLoaderReportsAnError() {
        Answer first = new Answer();
        Answer second = new Answer();
        // Both loads, pages one and two of size 20, must reach onFailure. The second load checks
        // that an earlier failure does not stop later calls.
        DanceLoader loader = DanceLoader.Provider.newInstance();

        loader.load(RuntimeEnvironment.getApplication(), 1, 20, "", first);
        loader.load(RuntimeEnvironment.getApplication(), 2, 20, "", second);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(first.error);
        assertNull(first.dances);
        assertNotNull(second.error);
    }
}
