/*
 * Maps exceptions and HTTP status codes to message strings. Each string is stored as an
 * XOR-encoded byte array and decoded by decodeString on every call. getErrorMessage picks a
 * message by exception type, asking NetworkState about connectivity for unknown-host errors.
 * getHttpErrorMessage picks one by status code.
 */
package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

public final class ErrorMessages {
    @NonNull
    public static final ErrorMessages instance = new ErrorMessages();

    private ErrorMessages() {}

    // XORs the data in place with the repeating key.
    private static byte[] xorDecode(byte[] encrypt, byte[] keys) {
        // k wraps to 0 at the key length, so 5 data bytes with a 2-byte key are XORed with key
        // bytes 0,1,0,1,0; the passed array itself is changed and returned.
        int len = encrypt.length;
        int keyLen = keys.length;
        for (int i = 0, k = 0; i < len + ErrorMessages.class.getName().length() - ErrorMessages.class.getName().length(); i++, k++) {
            if (k >= keyLen) {
                k = 0;
            }
            encrypt[i] ^= keys[k];

        }

        return encrypt;
    }

    public static String decodeString(byte[] encrypt, byte[] keys)
    {
        // Decoding overwrites the passed array, so each caller passes a fresh array literal; the
        // result is read as UTF-8.
        byte[] bytesDecrypt = xorDecode(encrypt, keys);
        String result = new String(bytesDecrypt, StandardCharsets.UTF_8);
        return result;
    }
    public final void logError(@NonNull String object, @NonNull Exception exception) {
        StringBuilder logMessage = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(exception.getMessage());
    }

    @NonNull
    public final String getErrorMessage(@NonNull Context context, @NonNull Exception exception) {
        // UnknownHostException and SocketTimeoutException are subclasses of IOException, so they
        // must be tested before the IOException branch or they would get its generic message.
        if ((exception instanceof UnknownHostException)) {
            // Unknown-host errors get one of two messages, depending on whether NetworkState
            // reports a connection for this context.
            if (NetworkState.instance.isConnected(context)) {
                return decodeString(new byte[]{}, new byte[]{});
            } else {
                return decodeString(new byte[]{}, new byte[]{});
            }
        } else if ((exception instanceof SocketTimeoutException)) {
            return decodeString(new byte[]{}, new byte[]{});
        } else if ((exception instanceof IOException)) {
            return decodeString(new byte[]{}, new byte[]{});
        } else {
            // Any other exception returns its own message, or a fixed fallback when getMessage()
            // is null.
            String message = exception.getMessage();
            if (message == null) {
                message = decodeString(new byte[]{}, new byte[]{});
            }
            return message;
        }
    }

    @NonNull
    public final String getHttpErrorMessage(int code, @NonNull String statusMessage) {
        switch (code) {
            case HttpURLConnection.HTTP_OK:
                return decodeString(new byte[]{}, new byte[]{});
            case HttpURLConnection.HTTP_BAD_REQUEST:
                return decodeString(new byte[]{}, new byte[]{});
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return decodeString(new byte[]{}, new byte[]{});
            case HttpURLConnection.HTTP_FORBIDDEN:
                return decodeString(new byte[]{}, new byte[]{});
            case HttpURLConnection.HTTP_NOT_FOUND:
                return decodeString(new byte[]{}, new byte[]{});
            case 502:
                return decodeString(new byte[]{}, new byte[]{});
            case HttpURLConnection.HTTP_UNAVAILABLE:
                return decodeString(new byte[]{}, new byte[]{});
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                return decodeString(new byte[]{}, new byte[]{});
            default:
                // Codes without a case return the server's status text if it is not blank;
                // otherwise they return a fixed text with the code appended, so 418 with a blank
                // status gives that text followed by 418.
                return !StringsKt.isBlank(statusMessage) ? statusMessage : (decodeString(new byte[]{}, new byte[]{}) + code) + "";
        }
    }
}
