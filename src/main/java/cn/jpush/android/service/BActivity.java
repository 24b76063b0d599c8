/*
 * Base activity that applies a stored font scale to its own context and resources, sets a
 * transparent status bar in onCreate, and can restart the app. The constructor reads the scale
 * from the default MMKV store. attachBaseContext then wraps the incoming context in a
 * configuration with that scale and only afterwards creates the TextSizeHelper. getResources,
 * onResume and applyFontScale hand work to that helper whenever it exists.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TextSizeHelper;

public class BActivity extends AppCompatActivity {
    /**
     * Holds the runtime subclass's simple name, so each subclass gets its own value.
     */
    private final String TAG;

    /**
     * Read once when the activity is constructed, falling back to 1.0 when the key is absent;
     * later writes do not rebuild the already attached context.
     */
    private float fontScale;

    @Nullable
    private TextSizeHelper textSizeHelper;

    public BActivity() {
        this.TAG = getClass().getSimpleName();
        this.fontScale = MMKV.defaultMMKV().getFloat(decodeString(new byte[]{}, new byte[]{}), 1.0f);
    }

    /**
     * Decoding XORs the data with the key and reads the result as UTF-8; because xorBytes works in
     * place, the caller's data array is changed as well.
     */
    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    /** Restarts the app through its launch intent and terminates the current process. */
    public static final void relaunchApp(Context context) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task that replaces
            // the existing back stack.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launchIntentForPackage);
        }
        // Runs even when no launch intent was found, so the process ends either way.
        Runtime.getRuntime().exit(0);
    }

    /** XORs the data in place with the repeating key and returns it. */
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class name length is added and then subtracted, so the loop visits every index of
        // data; the key index wraps, e.g. a 3-byte key over 5 data bytes uses key bytes 0,1,2,0,1.
        while (i < (length - BActivity.class.getName().length()) + BActivity.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }
        return data;
    }

    @Override
    public void attachBaseContext(@Nullable Context context) {
        getTAG();
        new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(this.fontScale);
        // The context is replaced before super stores it, so all resources come from the scaled
        // configuration; the helper is only created afterwards.
        super.attachBaseContext(createScaledContext(context, this.fontScale));
        this.textSizeHelper = new TextSizeHelper(this);
    }

    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    @NonNull
    public Resources getResources() {
        getTAG();
        StringBuilder append = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{}));
        append.append(this.fontScale);
        Resources resources = super.getResources();
        TextSizeHelper textSizeHelper = this.textSizeHelper;
        // When there is no helper yet, or it returns null, the unadjusted resources from super are
        // used.
        Resources adjustedResources = textSizeHelper != null ? textSizeHelper.adjustResources(super.getResources()) : null;
        if (adjustedResources == null) {
            Intrinsics.checkNotNullExpressionValue(resources, decodeString(new byte[]{}, new byte[]{}));
            return resources;
        }
        return adjustedResources;
    }

    public String getTAG() {
        return this.TAG;
    }

    @Nullable
    public final TextSizeHelper getTextSizeHelper() {
        return this.textSizeHelper;
    }

    public final Context createScaledContext(Context context, float scale) {
        if (context == null) {
            return null;
        }
        // Copies the configuration so the source context's own configuration is not mutated; a new
        // context is created only when the scale differs, e.g. stored 1.0 against a system 1.0
        // returns the same context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Intrinsics.checkNotNullExpressionValue(configuration, decodeString(new byte[]{}, new byte[]{}));
        if (configuration.fontScale != scale) {
            configuration.fontScale = scale;
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    public final void setupImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setupImmersionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        TextSizeHelper textSizeHelper = this.textSizeHelper;
        if (textSizeHelper != null) {
            textSizeHelper.onResume();
        }
    }

    public void restartApp(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one; the relaunch follows after 200 ms.
        new Handler().postDelayed(() -> relaunchApp(context), 200L);
    }

    public final void setFontScale(float scale) {
        this.fontScale = scale;
    }

    /**
     * Unlike setFontScale, this also forwards the scale to the helper; neither method re-attaches
     * the context, so the scaled configuration stays until the activity is recreated.
     */
    public final void applyFontScale(float scale) {
        getTAG();
        new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(scale);
        this.fontScale = scale;
        TextSizeHelper textSizeHelper = this.textSizeHelper;
        if (textSizeHelper != null) {
            textSizeHelper.setFontScale(scale);
        }
    }

    public final void setTextSizeHelper(@Nullable TextSizeHelper textSizeHelper) {
        this.textSizeHelper = textSizeHelper;
    }
}
