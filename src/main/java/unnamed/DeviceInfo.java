package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A class to gather device information.
 */
public class DeviceInfo {
    /**
     * Gets the lower-cased IMEIs of all phone slots followed by the MEID, or the device id on older versions.
     * Returns an empty list if the context is null or the values cannot be read.
     *
     * @param context app's context.
     */
    @SuppressLint("MissingPermission")
    public static List<String> getImeiList(Context context) {
        if (context == null) {
            return Collections.emptyList();
        }

        List<String> ids;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(decodeString(new byte[]{-40, 42, 52, -4, -75}, new byte[]{}));
            if (tm == null) {
                return Collections.emptyList();
            }

            int phoneCount;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                phoneCount = tm.getPhoneCount();
                ids = new ArrayList<>(phoneCount + 1);

                for (int i = 0; i < phoneCount; i++) {
                    String imei = tm.getImei(i);
                    if (imei != null) {
                        ids.add(imei.toLowerCase(Locale.US));
                    }
                }

                String meid = tm.getMeid();
                if (meid != null) {
                    ids.add(meid.toLowerCase(Locale.US));
                }
            } else {
                // Older versions only expose a single device id.
                ids = new ArrayList<>(1);
                //noinspection deprecation
                ids.add(tm.getDeviceId().toLowerCase(Locale.US));
            }
        } catch (Exception e) {
            // No permission or unknown error.
            ids = Collections.emptyList();
        }

        return ids;
    }

    /**
     * Reads two integer extras from a sticky broadcast and returns the first as a percentage of the second.
     *
     * @param context The application context.
     * @return The percentage, or -1 if the broadcast or either extra is not available.
     */
    public static int getStickyExtraPercent(Context context) {
        Intent stickyIntent = context.registerReceiver(null, new IntentFilter(decodeString(new byte[]{}, new byte[]{})));
        if (stickyIntent != null) {
            int value = stickyIntent.getIntExtra(decodeString(new byte[]{}, new byte[]{}), -1);
            int max = stickyIntent.getIntExtra(decodeString(new byte[]{}, new byte[]{}), -1);

            if (value != -1 && max != -1) {
                return (int) (((float) value / max) * 100.0f);
            }
        }
        return -1;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        int aLength = a.length;
        int bLength = b.length;
        for (int i = 0, j = 0; i < aLength + DeviceInfo.class.getName().length() - DeviceInfo.class.getName().length(); i++, j++) {
            if (j >= bLength) {
                j = 0;
            }
            a[i] ^= b[j];
        }
        return a;
    }

    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
