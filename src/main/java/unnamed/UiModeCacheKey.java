/*
 * Builds a Glide cache Key from the app version signature and the night-mode bits of the current
 * configuration, so images cached in light mode and in dark mode get separate entries.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeCacheKey implements Key {

    public final Key key;
    public final int uiMode;

    public UiModeCacheKey(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key key = ApplicationVersionSignature.obtain(context);
        // The mask keeps only the night bits, e.g. UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL (0x21)
        // becomes 0x20.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeCacheKey(uiMode, key);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeCacheKey) {
            UiModeCacheKey other = (UiModeCacheKey) o;

            // Compares the same two fields that hashCode combines, so keys that are equal always
            // hash alike.
            return this.uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go first, then uiMode as four big-endian bytes; changing this
        // order changes every disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }
}
