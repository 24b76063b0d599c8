/*
 * Turns the OkHttp result of the dance list request into a call on the ResultCallback: onSuccess
 * with the parsed ApiResponse, or onFailure with an Exception whose message joins decoded text and
 * the cause. Parsing uses the client's Gson together with DanceListTypeToken, so the generic
 * element types are kept. The response is closed in finally on every path.
 */
package unnamed;

import com.bravadex.naqwtssuaf.entity.ApiResponse;
import com.bravadex.naqwtssuaf.entity.DanceListResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

// Passes the dance list response, or a failure, on to the callback
public final class DanceListCallback implements Callback {
    public DanceListCallback(ResultCallback<ApiResponse<DanceListResponse>> callback, DanceApiClient apiClient) {
        this.callback = callback;
        this.apiClient = apiClient;
    }
    
    final ResultCallback<ApiResponse<DanceListResponse>> callback;
    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        callback.onFailure(new Exception(decode(new byte[]{},
            new byte[]{}) + e.getMessage()));
    }
    
    final DanceApiClient apiClient;
    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        try {
            // The body is read into a string once and kept, because it can be consumed only once;
            // an IOException from this read goes to the outer catch.
            String responseBody = response.body() != null ? response.body().string() : null;
            if (response.isSuccessful()) {
                // A missing or empty body on a 2xx status counts as a failure and is never handed
                // to Gson.
                if (responseBody != null && responseBody.length() > 0) {
                    try {
                        // The token supplies the full type ApiResponse<DanceListResponse>, which a
                        // plain Class object cannot express.
                        Type type = new DanceListTypeToken().getType();
                        ApiResponse<DanceListResponse> apiResponse = DanceApiClient.gsonOf(apiClient).fromJson(responseBody, type);
                        
                        apiClient.getLabel();
                        new StringBuilder()
                            .append(decode(new byte[]{},
                                new byte[]{}))
                            .append(apiResponse);
                        
                        // Gson returns null for a body such as the JSON literal null; that case is
                        // reported as a failure.
                        if (apiResponse != null) {
                            callback.onSuccess(apiResponse);
                        } else {
                            callback.onFailure(new Exception(decode(new byte[]{},
                                new byte[]{})));
                        }
                    } catch (Exception e) {
                        callback.onFailure(new Exception(decode(new byte[]{},
                            new byte[]{}) + e.getMessage()));
                    }
                } else {
                    callback.onFailure(new Exception(decode(new byte[]{},
                        new byte[]{})));
                }
            } else {
                // For a non-2xx reply the message carries the status code and reason phrase, for
                // example 404 followed by its message text.
                callback.onFailure(
                    new Exception(decode(new byte[]{}, new byte[]{}) +
                        response.code() + decode(new byte[]{}, new byte[]{}) +
                        response.message()));
            }
        } catch (Exception e) {
            callback.onFailure(new Exception(decode(new byte[]{},
                new byte[]{}) + e.getMessage()));
        } finally {
            // Releases the connection even when a callback throws.
            response.close();
        }
    }
    
    /**
     * Works the same way as DanceApiClient.xorDecode: the arrays are XORed in place and the result
     * is read as UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        // 使用异或解码
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }
    
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int classNameLength = DanceListCallback.class.getName().length();
        
        // XOR every byte in place, repeating the key as needed
        int iterations = dataLen + classNameLength - classNameLength;
        
        // The loop runs once per data byte and wraps the key index; an empty key with non-empty
        // data throws.
        for (int i = 0, k = 0; i < iterations; i++, k++) {
            if (k >= keyLen) k = 0;
            data[i] ^= key[k];
        }
        
        return data;
    }
}
