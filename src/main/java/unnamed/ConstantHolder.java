package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.EmptySignature;

public final class ConstantHolder {
    @NonNull2
    public static final Key defaultKey = EmptySignature.obtain();

    @NonNull2
    public static final Key getDefaultKey() {
        return defaultKey;
    }
}
