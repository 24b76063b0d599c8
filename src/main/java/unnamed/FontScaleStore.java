package unnamed;

import android.content.Context;

import com.bravadex.naqwtssuaf.entity.SpConstants;
import com.tencent.mmkv.MMKV;

/** Keeps the app's font scale in MMKV, under the key that FontScaleDialog writes and BActivity reads. */
public final class FontScaleStore {

    private FontScaleStore() {
    }

    /**
     * context is not read; MMKV must already be initialised, and the normal scale comes back when
     * nothing was saved.
     */
    public static float load(Context context) {
        return MMKV.defaultMMKV().getFloat(SpConstants.INSTANCE.getFONT_SCALE(), SpConstants.INSTANCE.getFONT_SCALE_NORMAL());
    }

    public static void save(Context context, float scale) {
        MMKV.defaultMMKV().putFloat(SpConstants.INSTANCE.getFONT_SCALE(), scale);
    }
}
