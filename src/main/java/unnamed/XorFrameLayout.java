/*
 * Extends FrameLayout with three constructor forms, where the one- and two-argument forms pass
 * null attributes and a zero style to the full constructor. Each constructor checks that context
 * is not null, using text produced by decodeXor as the name reported on failure. decodeXor XORs
 * its data with a repeating key and reads the result as UTF-8.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.nio.charset.StandardCharsets;

public final class XorFrameLayout extends FrameLayout {

    @JvmOverloads
    public XorFrameLayout(@NonNull Context context) {
        this(context, null, 0);
        String decoded = decodeXor(new byte[]{}, new byte[]{});
        // Throws if context is null, naming the parameter with the decoded text.
        Intrinsics.checkNotNullParameter(context, decoded);
    }
    
    @JvmOverloads
    public XorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        String decoded = decodeXor(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(context, decoded);
    }
    
    @JvmOverloads
    public XorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String decoded = decodeXor(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(context, decoded);
    }
    
    // XORs the data in place, repeating the key as needed.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The key index wraps to zero at the key's length, so with 5 data bytes and a 2-byte key
        // the key indices used are 0, 1, 0, 1, 0.
        int dataLength = data.length;
        int keyLength = key.length;
        int counter2 = 0;
        for (int counter1 = 0; counter1 < dataLength; counter1++) {
            if (counter2 >= keyLength) {
                counter2 = 0;
            }
            // The data array is modified in place and then returned, so the caller's bytes are
            // changed.
            data[counter1] ^= key[counter2];
            counter2++;
        }
        return data;
    }
    
    public static String decodeXor(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        // UTF-8 decoding replaces any invalid byte sequences with the replacement character rather
        // than throwing.
        return new String(decoded, StandardCharsets.UTF_8);
    }
}
