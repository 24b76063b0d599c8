/*
 * Intercepts each OkHttp call, builds text describing the outgoing request and the incoming
 * response, and returns the response unchanged. intercept runs in a fixed order: logRequest first,
 * then chain.proceed timed in milliseconds, then logResponse with that elapsed time. Every literal
 * text piece comes from decodeString, which XORs a byte array with a repeating key and reads the
 * result as UTF-8. Both logging methods catch any Exception, so a failure while building text does
 * not reach the caller. The shared defaultCharset is the fallback whenever a body's media type
 * declares no charset.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Decoded once, when the class initializes.
     */
    @NonNull
    private static final String label = decodeString(new byte[]{}, new byte[]{});
    /**
     * Created once at class initialization, through the constructor that takes a null marker.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    // ===== String decoding =====
    // XORs the input in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int inputLength = input.length;
        int keyLength = key.length;
        int j = 0;
        // The bound adds and then subtracts the class name's length, so it reduces to inputLength
        // and each input byte is visited once.
        for (int i = 0; i < LoggingInterceptor.class.getName().length() + inputLength - LoggingInterceptor.class.getName().length(); i++) {
            // j wraps to 0 once it reaches keyLength, so a 2-byte key on a 5-byte input is used at
            // indexes 0,1,0,1,0. With an empty key and a non-empty input, key[0] throws
            // ArrayIndexOutOfBoundsException.
            if (j >= keyLength) j = 0;
            input[i] = (byte) (input[i] ^ key[j]);
            j++;
        }
        // The returned array is the caller's own array, altered in place, not a copy.
        return input;
    }

    /**
     * Every caller passes newly built array literals, so the in-place change made by xorBytes
     * touches no shared data. The String constructor replaces malformed UTF-8 sequences instead of
     * throwing.
     */
    public static String decodeString(byte[] enc, byte[] key) {
        byte[] decoded = xorBytes(enc, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    // ===== End string decoding =====

    private static final Charset defaultCharset = Charset.forName(decodeString(new byte[]{}, new byte[]{}));

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The Kotlin Intrinsics checks throw a NullPointerException right away if chain, or later
        // the request or response, is null.
        Intrinsics.checkNotNullParameter(chain, decodeString(new byte[]{}, new byte[]{}));
        Request request = chain.request();
        Intrinsics.checkNotNullExpressionValue(request, decodeString(new byte[]{}, new byte[]{}));

        logRequest(request);

        // The two timestamps bracket only chain.proceed, so the measured time covers the rest of
        // the chain and the network but not the request logging.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long t2 = System.currentTimeMillis();

        Intrinsics.checkNotNullExpressionValue(response, decodeString(new byte[]{}, new byte[]{}));
        logResponse(response, t2 - t1);

        return response;
    }

    private final void logRequest(Request request) {
        try {
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            // The line holds the method, a space, and the full URL.
            sb.append(decodeString(new byte[]{}, new byte[]{})).append(request.method()).append(' ').append(request.url());

            Headers headers = request.headers();
            if (headers.size() > 0) {
                decodeString(new byte[]{}, new byte[]{});
                decodeString(new byte[]{}, new byte[]{});
                // n is read once. Headers are walked by index, so a header name that repeats gives
                // one line per value.
                for (int i = 0, n = headers.size(); i < n; i++) {
                    decodeString(new byte[]{}, new byte[]{});
                    StringBuilder headerLine = new StringBuilder();
                    headerLine.append(decodeString(new byte[]{}, new byte[]{})).append(headers.name(i)).append(decodeString(new byte[]{}, new byte[]{})).append(headers.value(i));
                }
            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                // writeTo serializes the body into this local Buffer, and the text is then read
                // from that copy.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = defaultCharset;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // charset(default) returns the declared charset or the given default. For
                    // example, a body typed text/plain; charset=UTF-16 is read as UTF-16.
                    charset = contentType.charset(charset);
                }

                if (charset != null) {
                    String body = buffer.readString(charset);
                    decodeString(new byte[]{-87,40,120,-55,-116,-7,-101,124,26,-111,-54}, new byte[]{-31,92,12,-71,-64,-106,-4,27,115,-1,-83,104,-96,35});
                    decodeString(new byte[]{83,-54,-26,-99,-45,92,-24,91,-57,89,59,59}, new byte[]{1,-81,-105,-24,-74,47,-100,25,-88,61,66});
                    decodeString(new byte[]{-96,-47,92,45,46,-41,-25,-63,68,53,4}, new byte[]{-24,-91,40,93,98,-72,-128,-90,45,91,99});
                }
            }

        } catch (Exception e) {
            // Any Exception from writeTo, the charset lookup or decoding ends here, and the method
            // returns normally so that intercept goes on to proceed.
            StringBuilder sb = new StringBuilder(decodeString(new byte[]{}, new byte[]{}));
            sb.append(decodeString(new byte[]{}, new byte[]{})).append(e.getMessage());

        }
    }

    private final void logResponse(Response response, long tookMs) {
        try {
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(new byte[]{}, new byte[]{})).append(response.code()).append(' ').append(response.message())
                    .append(decodeString(new byte[]{}, new byte[]{}));
            // tookMs is the elapsed millisecond count passed in from intercept.
            sb.append(tookMs);
            sb.append(decodeString(new byte[]{}, new byte[]{-48,-124,61,-13,42,-24,71,89,-5,53,-24,40,-72}));
            decodeString(new byte[]{-78,-99,79,4,11,-10,-33,51,-85,-108,-114}, new byte[]{});
            StringBuilder urlLine = new StringBuilder();

            // The URL comes from the request attached to the response, as OkHttp reports it.
            urlLine.append(decodeString(new byte[]{}, new byte[]{})).append(response.request().url());

            Headers headers = response.headers();
            if (headers.size() > 0) {
                decodeString(new byte[]{-19,27,-33,-96,93,-30,-59,-122,90,82,29}, new byte[]{-91,111,-85,-48,17,-115,-94,-31,51,60,122,-90});
                decodeString(new byte[]{}, new byte[]{62,32,122,10,75,45,19,81,-72,-73,43,-57,-13});
                for (int i = 0, n = headers.size(); i < n; i++) {
                    decodeString(new byte[]{65,0,-93,-83,-60,-77,88,17,-43,103,19}, new byte[]{});
                    StringBuilder headerLine = new StringBuilder();
                    headerLine.append(decodeString(new byte[]{53,51}, new byte[]{21,19,126,27,71,101,34,-95,-1,-82,9,-97,-100,-29,85,8,-13})).append(headers.name(i))
                            .append(decodeString(new byte[]{}, new byte[]{}))
                            .append(headers.value(i));
                }
            }

            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // request(Long.MAX_VALUE) pulls the whole body, or everything up to the end of the
                // stream, into the source's buffer, so the full body is held in memory.
                source.request(Long.MAX_VALUE);
                // getBuffer exposes the source's own buffer, which still backs the body that the
                // caller will read.
                Buffer buffer = source.getBuffer();

                Charset charset = defaultCharset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                // Empty bodies skip text reading.
                if (charset != null && buffer.size() > 0) {
                    // clone copies the buffer, so readString consumes only the copy and the body
                    // bytes stay available to whoever reads the response next.
                    String body = buffer.clone().readString(charset);
                    decodeString(new byte[]{111,94,110,69,-7,72,77,125,92,-37,64}, new byte[]{});
                    decodeString(new byte[]{-88,125,-105,-24,11,-43,93,124,-37,96,-51,66,-84}, new byte[]{});
                    decodeString(new byte[]{88,-22,46,10,57,-46,108,-106,71,31,-32}, new byte[]{16,-98,90,122,117,-67,11,-15,46,113,-121,28,-12});
                }
            }

            decodeString(new byte[]{46,-89,73,68,-85,112,-128,52,88,59,-101}, new byte[]{});
            decodeString(new byte[]{
                    88,-17,-43,20,-32,-40,63,-113,126,-60,98,-29,27,-56,-85,57,-55,42,-104,-48,102,-105,-35,77,-8,123,-74,21,-26,105,
                    -65,-82,75,-66,47,-22,-89,99,-27,-86,72,-118,12,-77,103,-111,108,-51,-39,78,-52,
                    88,-17,-43,20,-32,-40,63,-113,126,-60,98,-29,27,-56,-85,57,-55,42,-104,-48,102,-105,-35,77,-8,123,-74,21,-26,105,
                    -65,-82,75,-66,47,-22,-89,99,-27,-86,72,-118,12,-77,103,-111,108,-51,-39,78,-52,
                    88,-17,-43,20,-32,-40,63,-113,126,-60,98,-29,27,-56,-85,57,-55,42,-104,-48,102,-105,-35,77,-8,123,-74,21,-26,105},
                    new byte[]{-70,122,69,-10,117,72,-35,26,-18,38,-9,115,-7,93,59,-37,92});

        } catch (Exception e) {
            // Reached on any Exception from buffering or decoding. The response itself is still
            // returned by intercept.
            decodeString(new byte[]{}, new byte[]{});
            StringBuilder err = new StringBuilder();
            err.append(decodeString(new byte[]{}, new byte[]{})).append(e.getMessage());

        }
    }

    /**
     * Has no members of its own. The public constructor takes Kotlin's DefaultConstructorMarker,
     * and the private one takes nothing.
     */
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {}
    }
}
