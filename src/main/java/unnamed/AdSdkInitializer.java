/*
 * Starts the ATSDK ad SDK at most once per process, then attaches a custom map whose value is
 * DeviceIdentity's cached remote value. Strings for the SDK and EventTracker are stored as byte
 * arrays and recovered by decodeString, which XORs them with a repeating key and reads the result
 * as UTF-8.
 */
package unnamed;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.bravadex.naqwtssuaf.init.App;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AdSdkInitializer {
    /**
     * XORs in place and returns the same array, with the key repeating; a 5-byte input with a
     * 2-byte key uses key indices 0,1,0,1,0. The class-name length terms in the loop bound cancel,
     * leaving inputLength.
     */
    private static byte[] xorBytes(byte[] input, byte[] keyBytes) {
        int inputLength, keyLength, i;
        inputLength = input.length;

        keyLength = keyBytes.length;
        i = 0;
        int j = 0;
        // 用循环使用的密钥对每个输入字节做异或
        while (i < inputLength + AdSdkInitializer.class.getName().length()
                - AdSdkInitializer.class.getName().length()) {
            if (j >= keyLength) {
                j = 0;
            }

            input[i] ^= keyBytes[j];

            i++;
            j++;
        }
        return input;
    }

    public static void registerCustomMap(Context context) {
        DeviceIdentity deviceIdentity = new DeviceIdentity(App.appContext);
        Map<String, Object> customMap = new HashMap<>();
        String val = deviceIdentity.getCachedRemoteValue();
        customMap.put(decodeString(new byte[]{
        }, new byte[]{
        }), val);
        ATSDK.initCustomMap(customMap);
    }


    /**
     * The input array is overwritten, so each call site builds fresh arrays.
     */
    public static String decodeString(byte[] encodedBytes, byte[] keyBytes) {
        byte[] data = xorBytes(encodedBytes, keyBytes);
        return new String(data, StandardCharsets.UTF_8);
    }

    public static boolean initialized; // 默认 false
    public static boolean pending;

    public static void init(Context context) {
        if (initialized) return;
        // A null token also passes this check, since "".equals(null) is false.
        if (!"".equals(SettingsStore.getInstance().getToken())) {
            EventTracker.track(decodeString(new byte[]{
            }, new byte[]{
            }));

        }
        // Set before the SDK calls, so if one of them throws, later calls to init still return
        // early.
        initialized = true;
        // 关闭调试日志
        ATSDK.setNetworkLogDebug(false);
        ATSDK.integrationChecking(context.getApplicationContext()); // 用 App 上下文
        ATSDK.init(context,
                decodeString(new byte[]{
                }, new byte[]{
                }),
                decodeString(new byte[]{
                }, new byte[]{
                })
        );
        registerCustomMap(context);
    }

}
