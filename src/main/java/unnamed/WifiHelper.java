/*
 * Reports the current Wi-Fi SSID and whether any location provider is enabled, through a single
 * INSTANCE. Its strings are produced at run time by decodeString, which XORs a byte array with a
 * key and reads the result as UTF-8. The WifiManager is fetched once in the static initializer, so
 * the class must not load before App.registry can supply a context.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.bravadex.naqwtssuaf.init.App;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

public final class WifiHelper {

    @NonNull
    private static final String DECODED_TEXT = decodeString(new byte[]{  }, new byte[]{  });

    @NonNull
    private static final WifiManager wifiManager;

    @NonNull
    public static final WifiHelper INSTANCE = new WifiHelper();

    private WifiHelper() {
    }

    // XORs the bytes in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] bytes, byte[] xorKey) {
        int sourceLength = bytes.length;
        int keyLength = xorKey.length;
        int i = 0;
        int j = 0;
        // The added term is always zero, so the loop visits each source byte once, and j wraps
        // back to 0 whenever it reaches the key length.
        while (i < sourceLength + (WifiHelper.class.getName().length() - WifiHelper.class.getName().length())) {
            if (j >= keyLength)
                j = 0;

            bytes[i] ^= xorKey[j];

            i++;
            j++;
        }
        return bytes;
    }

    /**
     * The passed array is changed in place, so each call site builds a fresh array for it.
     */
    public static String decodeString(byte[] bytes, byte[] processKey) {
        byte[] decodedBytes = xorBytes(bytes, processKey);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    @NonNull
    public final String getSsid() {
        String ssid = wifiManager.getConnectionInfo().getSSID();
        Intrinsics.checkNotNullExpressionValue(ssid, decodeString(new byte[]{  }, new byte[]{  }));
        // Removes every occurrence of the decoded substring from the reported SSID, matching case
        // exactly.
        return StringsKt.replace(ssid, decodeString(new byte[]{  }, new byte[]{  }), "", false);
    }

    public final boolean isLocationEnabled() {
        boolean result;
        try {
            Object systemService = App.registry.getContext().getSystemService(decodeString(new byte[]{  }, new byte[]{  }));
            Intrinsics.checkNotNull(systemService, decodeString(new byte[]{  }, new byte[]{  }));
            Collection providers = ((LocationManager) systemService).getProviders(true);
            // True when at least one enabled provider exists; any throwable, such as a missing
            // service, gives false.
            result = providers.isEmpty() ^ true;
        } catch (Throwable th) {
            result = false;
        }
        return result;
    }

    static {
        Object systemService = App.registry.getContext().getApplicationContext().getSystemService(decodeString(new byte[]{  }, new byte[]{  }));
        Intrinsics.checkNotNull(systemService, decodeString(new byte[]{  }, new byte[]{  }));
        wifiManager = (WifiManager) systemService;
    }
}
