/*
 * Reads screen metrics from the Context's resources, converts dp to pixels, and looks up the app's
 * own version name. Several results depend on strings made by decode, which XORs a byte array
 * against a repeating key and reads the result as UTF-8. getStatusBarHeight passes two such
 * strings through reflection to find the resource id it measures.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

public class AppUtils {

    /**
     * Loads a class by a decoded name, creates an instance, reads a decoded public field, and
     * parses that field's value as a resource id whose dimension is returned in pixels. Any
     * exception along the way is printed, and -1 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName(AppUtils.decode(new byte[]{}, new byte[]{}));
            Object obj = clazz.newInstance();
            Field field = clazz.getField(AppUtils.decode(new byte[]{}, new byte[]{}));
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getOneDpInPixels(Context context) {
        // At density 1.5 this gives 1.5 + 0.5 = 2 pixels.
        return dpToPx(context, 1F);
    }

    public static int getPlatformType(Context context) {
        // Returns 3 only when Build.MANUFACTURER matches the decoded name, ignoring case, and the
        // device runs API 29 or later; every other case returns 1.
        if (AppUtils.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER) &&
                Build.VERSION.SDK_INT > 28) {
            return 3;
        }
        return 1;
    }

    private static boolean isPackageInstalled(Context context, String packageName, int i) {
        boolean isInstalled;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, i);
            isInstalled = packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    // XORs the input in place with the key, repeating the key as needed.
    private static byte[] xor(byte[] inputBytes, byte[] keyBuffer) {
        // Adding and then subtracting the same class-name length leaves this equal to
        // inputBytes.length, so every input byte is XORed. j wraps to 0 at the key's end, so the
        // key must be non-empty whenever the input is.
        int newLength = inputBytes.length + AppUtils.class.getName().length() - AppUtils.class.getName().length();
        int i = 0;
        int j = 0;
        while (i < newLength) {
            if (j >= keyBuffer.length) {
                j = 0;
            }
            inputBytes[i] ^= keyBuffer[j];
            i++;
            j++;
        }
        return inputBytes;
    }

    public static String decode(byte[] data, byte[] key) {
        byte[] bytes = xor(data, key);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String getVersionName(Context context) {
        // This decoded default is what the method returns if the package lookup throws.
        String versionName = decode(new byte[]{}, new byte[]{});
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

}
