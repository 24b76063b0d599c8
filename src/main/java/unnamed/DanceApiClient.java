/*
 * Sends a POST request for a page of dance entries through one OkHttp client, building a JSON body
 * from page, page size and the optional style and difficulty filters, and adding the token from
 * SettingsStore as a header. Field names, media type, URL and header name come from xorDecode each
 * time a request is built. The reply is handled asynchronously by DanceListCallback, which gets
 * this client's Gson through gsonOf. A shared instance sits in a volatile static field;
 * Companion.get creates it lazily, and setInstance replaces it.
 */
package unnamed;

import com.bravadex.naqwtssuaf.entity.ApiResponse;
import com.bravadex.naqwtssuaf.entity.DanceListResponse;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class DanceApiClient implements DanceApi {
    /**
     * Connect times out after 10 seconds and reads and writes after 30 seconds each; every call
     * made with this client passes through LoggingInterceptor.
     */
    private final OkHttpClient client;
    @NotNull
    private final Gson gson;
    /**
     * Decoded once, when the object is constructed; getLabel returns this same string.
     */
    @NotNull
    private final String label = xorDecode(new byte[]{},
        new byte[]{});
    
    public DanceApiClient() {
        client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new LoggingInterceptor())
            .build();
        gson = new Gson();
    }
    
    /**
     * Does not create an instance: it returns null until Companion.get or setInstance has stored
     * one.
     */
    public static DanceApiClient getInstance() {
        return instance;
    }
    
    /**
     * The arrays passed in are changed in place by xorBytes, and the resulting bytes are read as
     * UTF-8.
     */
    public static String xorDecode(byte[] encodedData, byte[] key) {
        byte[] decoded = xorBytes(encodedData, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int classNameLength = DanceApiClient.class.getName().length();
        
        // XOR every byte in place, repeating the key as needed
        int iterations = dataLen + classNameLength - classNameLength;
        
        for (int i = 0, k = 0; i < iterations; i++, k++) {
            // The key wraps around: with 5 data bytes and a 2-byte key, the key indices used are
            // 0, 1, 0, 1, 0. An empty key with non-empty data fails on key[0] with
            // ArrayIndexOutOfBoundsException.
            if (k >= keyLen) k = 0;
            data[i] ^= key[k];
        }
        
        return data;
    }
    
    public static Gson gsonOf(DanceApiClient apiClient) {
        return apiClient.gson;
    }
    
    public static void setInstance(DanceApiClient apiClient) {
        DanceApiClient.instance = apiClient;
    }
    
    @NotNull
    public String getLabel() {
        return label;
    }
    
    @Override
    public void fetchDanceList(
        int page, int pageSize, @Nullable String style,
        @Nullable String difficulty, @NotNull ResultCallback<ApiResponse<DanceListResponse>> callback
    ) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(xorDecode(new byte[]{},
                new byte[]{}), page);
            jsonObject.put(xorDecode(new byte[]{},
                new byte[]{}), pageSize);
            // A null filter leaves its key out of the body, rather than sending it with a JSON
            // null.
            if (style != null) jsonObject.put(xorDecode(new byte[]{},
                new byte[]{}), style);
            if (difficulty != null) jsonObject.put(xorDecode(new byte[]{},
                new byte[]{}), difficulty);
            
            RequestBody body = RequestBody.create(
                MediaType.parse(xorDecode(new byte[]{},
                    new byte[]{})),
                jsonObject.toString()
            );
            
            // The token is read from SettingsStore on every call, so a changed token takes effect
            // on the next request.
            Request request = new Request.Builder()
                .url(xorDecode(new byte[]{},
                    new byte[]{}))
                .header(xorDecode(new byte[]{},
                    new byte[]{}),
                    SettingsStore.getInstance().getToken())
                .post(body)
                .build();
            
            // enqueue returns at once; the outcome reaches the caller later, on an OkHttp thread,
            // through DanceListCallback.
            client.newCall(request).enqueue(new DanceListCallback(callback, this));
        } catch (Throwable e) {
            // Any failure while building the body or request, such as a JSONException, reaches the
            // caller unwrapped.
            throw rethrow(e);
        }
    }
    
    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        public @NotNull DanceApiClient get() {
            // The volatile field is read once into a local for a fast path without the lock. It is
            // read again inside the lock, so two racing threads create only one client.
            DanceApiClient instance = DanceApiClient.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = DanceApiClient.instance;
                    if (instance == null) {
                        instance = new DanceApiClient();
                        Companion companion = DanceApiClient.Companion;
                        DanceApiClient.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
    
    public static final Companion Companion = new Companion();
    
    /**
     * volatile makes a fully built instance visible to threads that take the unlocked path in
     * Companion.get.
     */
    @Nullable
    private static volatile DanceApiClient instance;
}
