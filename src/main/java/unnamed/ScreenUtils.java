/*
 * Display measurement and layout helpers for Android screens, built on DisplayMetrics,
 * WindowManager and view layout parameters. They convert between dp and pixels, report real and
 * app-visible screen sizes, and resize or detach views. Notch detection chains several independent
 * probes (cutout insets, reflective static calls on classes loaded by name, a package-manager
 * feature check), each falling back to false or 0 on failure. Every class, method, resource and
 * feature name comes from decodeXorString, which XORs a byte array with a repeating key.
 * getUsableHeightDp ties these together: it switches the window to full screen, then measures the
 * height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class ScreenUtils {
    public static final int DEFAULT_SPACING = 8;

    /**
     * Passed as the only int argument to the reflective method in isFlagSet.
     */
    public static final int SYSTEM_FLAG_VALUE = 32;

    /**
     * Density at or below zero is treated as 1 so the division never blows up. Example: 1080 px at
     * density 2.75 gives 392.7, plus 0.5 truncates to 393; the int cast drops any fraction before
     * widening back to float.
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float s = 1;
        if(density <= 0) {
            s = 1;
        } else {
            s = density;
        }

        return (int) ((float) (context.getResources().getDisplayMetrics().widthPixels) / s + 0.5f);
    }

    /**
     * A null context yields {0, 0} instead of throwing. getRealMetrics reports the whole display,
     * so the result can exceed the resource-based sizes from getScreenWidthPx and
     * getScreenHeightPx.
     */
    public static int[] getRealScreenSize(Context context) {
        int[] screenSize = {0 , 0};
        if (context == null) {
            return screenSize;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(decodeXorString(new byte[0], new byte[0]));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        screenSize[0] = displayMetrics.widthPixels;
        screenSize[1] = displayMetrics.heightPixels;
        return screenSize;

    }

    /**
     * Same lookup as getRealScreenSize but with no null guard, and returning only the height.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(decodeXorString(new byte[0], new byte[0]));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;

    }

    // Loads a class by name and calls its static (String, int) method, returning the int result or 0
    public static int getIntByReflection(String key, Activity mActivity) {
        // Stays 0 when the class probe fails or any of the caught reflection exceptions occurs.
        int result = 0;
        // Probing first avoids a failed loadClass call on devices where the class is absent.
        if (isClassAvailable()) {
            try {
                ClassLoader classLoader = mActivity.getClassLoader();
                Class loadedClass = classLoader.loadClass(decodeXorString(new byte[0], new byte[0]));
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                Method method = loadedClass.getMethod(decodeXorString(new byte[0], new byte[0]), typeArgs);
                Object[] valueArgs = new Object[2];
                valueArgs[0] = new String(key);
                // The second argument is passed as 0.
                valueArgs[1] = new Integer(0);
                // The target is static, so the receiver passed to invoke is ignored.
                result = (int) method.invoke(loadedClass, valueArgs);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * getIdentifier returns 0 when no resource of that name, type and package exists, which makes
     * this method return 0.
     */
    public static float getSystemDimensionPx(Context context) {
        int resourceId = context.getApplicationContext().getResources().getIdentifier(decodeXorString(new byte[0], new byte[0]), decodeXorString(new byte[0], new byte[0]), decodeXorString(new byte[0], new byte[0]));
        if (resourceId > 0) {
            return context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * Does nothing for a null view, a detached view or a parent that is not a ViewGroup.
     */
    public static void removeSelfFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        }
    }

    /**
     * Any Exception from Class.forName, including initialisation failures, counts as unavailable.
     */
    public static boolean isClassAvailable() {
        boolean result = true;

        try {
            Class.forName(decodeXorString(new byte[0], new byte[0]));
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public static boolean isFlagSet(Context context) {
        boolean ret = false;
        try {
            // Any Throwable here, including a missing class or method, leaves the result false.
            Class loadedClass = context.getClassLoader().loadClass(decodeXorString(new byte[0], new byte[0]));
            Method method = loadedClass.getMethod(decodeXorString(new byte[0], new byte[0]), int.class);
            ret = (boolean) method.invoke(loadedClass, SYSTEM_FLAG_VALUE);
        } catch (Throwable unused) {
        }
        return ret;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 8 dp at density 2.75 is 22.0, plus 0.5
        // truncates to 22.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same rounding as dpToPx in reverse, with the density guard from getScreenWidthDp.
     */
    public static int pxToDp(Context context, float px) {
        float s = 1;
        float density = context.getResources().getDisplayMetrics().density;
        if(density > 0) {
            s = density;
        }
        return (int) ((px / s) + 0.5f);
    }

    /**
     * Read from the application context's resources, not from the Display, so it can differ from
     * getRealScreenSize.
     */
    public static int getScreenWidthPx(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The probes short-circuit left to right, so the reflective ones run only when the cutout
     * check is false. The reflective int probe counts only an exact result of 1.
     */
    public static boolean hasNotch(Activity activity) {
        return hasDisplayCutout(activity)
                || getIntByReflection(decodeXorString(new byte[0], new byte[0]), activity) == 1
                || isSpecialDevice(activity)
                || hasFeature(activity)
                || isFlagSet(activity);
    }

    public static boolean hasDisplayCutout(Activity activity) {
        // DisplayCutout exists only from API 28, so older devices get false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // getRootWindowInsets is null until the decor view is attached, so calling this
                // too early reports no cutout.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = windowInsets != null ? windowInsets.getDisplayCutout() : null;
                return displayCutout != null;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static void setFullScreen(Activity activity) {
        if(activity == null)
            return;
        try {
            // Hides the navigation bar with immersive behaviour and lays content out behind the
            // system bars.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Side effect: changes the window's system UI flags before measuring. Example: 2340 px real
     * height, notch present, dimension 80 px, density 2.75 gives 2260 / 2.75 = 821.8, which rounds
     * to 822.
     */
    public static float getUsableHeightDp(Activity activity) {
        setFullScreen(activity);
        float realY = getRealScreenHeight(activity);
        if(hasNotch(activity)) {
            realY -= getSystemDimensionPx(activity);
        }

        return pxToDp(activity, realY);
    }

    public static boolean hasFeature(Context context) {
        // The feature name passes through replaceKeyword before the package manager lookup.
        String key = replaceKeyword(decodeXorString(new byte[0], new byte[0]));
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(key);
    }

    public static boolean isSpecialDevice(Context context) {
        boolean ret = false;
        try {
            Class loadedClass = context.getClassLoader().loadClass(decodeXorString(new byte[0], new byte[0]));
            // Unlike isFlagSet, the method looked up here takes no arguments; any Throwable again
            // yields false.
            Method method = loadedClass.getMethod(decodeXorString(new byte[0], new byte[0]));
            ret = (boolean) method.invoke(loadedClass);
        } catch (Throwable unused) {
        }
        return ret;
    }

    /**
     * The casts assume the layout params match the parent's type. For any other parent the view is
     * left unchanged.
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.MarginLayoutParams params;
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams paramToFix = ((FrameLayout.LayoutParams) view.getLayoutParams());
            params = paramToFix;
            paramToFix.width = width;
            paramToFix.height = height;
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams paramToFix = ((RelativeLayout.LayoutParams) view.getLayoutParams());
            params = paramToFix;
            paramToFix.width = width;
            paramToFix.height = height;
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams paramToFix = ((LinearLayout.LayoutParams) view.getLayoutParams());
            params = paramToFix;
            paramToFix.width = width;
            paramToFix.height = height;
        } else {
            return;
        }

        // Reassigning the params makes the view pick up the new width and height.
        view.setLayoutParams(params);
        view.requestLayout();
    }

    /**
     * Works in place: the input array is overwritten and returned. The loop bound adds and
     * subtracts the same length, so it reduces to encodedBytes.length.
     */
    private static byte[] xorBytes(byte[] encodedBytes, byte[] xorKey) {
        int keyTraverse = 0;
        for (int i = 0; i < encodedBytes.length + ScreenUtils.class.getName().length() - ScreenUtils.class.getName().length(); i++) {

            // Wraps the key index, so a 5-byte input with a 2-byte key uses key bytes 0, 1, 0, 1,
            // 0.
            if (keyTraverse >= xorKey.length) {
                keyTraverse = 0;
            }

            encodedBytes[i] = (byte) (encodedBytes[i] ^ xorKey[keyTraverse]);
            keyTraverse++;
        }

        return encodedBytes;
    }

    /**
     * The caller's array is consumed, because xorBytes overwrites it.
     */
    public static String decodeXorString(byte[] encodedBytes, byte[] xorKey) {
        byte[] decodedBytes = xorBytes(encodedBytes, xorKey);

        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public static String replaceKeyword(String text)
    {
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        String firstReplacement = decodeXorString(new byte[0], new byte[0]);
        String secondReplacement = decodeXorString(new byte[0], new byte[0]);
        String result = "";

        // Only the first marker found is replaced; if the text contains neither marker, the result
        // is an empty string, not the input.
        if(text.contains(decodeXorString(new byte[0], new byte[0]))) {
            result = text.replace(decodeXorString(new byte[0],new byte[0]), firstReplacement);
        } else if(text.contains(decodeXorString(new byte[0], new byte[0]))) {
            result = text.replace(decodeXorString(new byte[0], new byte[0]), secondReplacement);
        }

        return result;
    }
}
