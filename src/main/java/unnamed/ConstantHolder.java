/*
 * Exposes one shared Glide key, the empty signature, both as a field and through a getter.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.EmptySignature;

public final class ConstantHolder {
    @NonNull
    public static final Key defaultKey = EmptySignature.obtain();

    @NonNull
    public static final Key getDefaultKey() {
        return defaultKey;
    }
}
