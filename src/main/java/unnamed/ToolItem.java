/*
 * An immutable value for one tool entry: a non-null label, an icon drawable, three color
 * resources, and an optional activity class and callback. equals, hashCode, copy and toString
 * cover all seven fields, so two items with equal fields are equal. The nine-argument constructor
 * and copyWithDefaults take a bit mask that picks which arguments are replaced by null or by the
 * original's fields. decodeString XORs a byte array with a key to make the null-check name and the
 * toString separators.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public final class ToolItem {
    /**
     * Only label is checked; activityClass and callback may be null and the resource ids are
     * stored as given.
     */
    public ToolItem(@NonNull String label,
                         @DrawableRes int iconResId,
                         @ColorRes int textColorRes,
                         @ColorRes int tintColorRes,
                         @ColorRes int strokeColorRes,
                         @Nullable Class<? extends Activity> activityClass,
                         @Nullable Function0<Unit> callback) {
        // Check for null pointers in Java:
        Intrinsics.checkNotNullParameter(label, decodeString(new byte[] {}, new byte[] {}));
        this.label = label;
        this.iconResId = iconResId;
        this.textColorRes = textColorRes;
        this.tintColorRes = tintColorRes;
        this.strokeColorRes = strokeColorRes;
        this.activityClass = activityClass;
        this.callback = callback;
    }

    /**
     * Bit 32 drops activityClass and bit 64 drops callback, so mask 96 gives an item with neither;
     * other bits and the marker are not read.
     */
    public ToolItem(String label, int iconResId, int textColorRes, int tintColorRes, int strokeColorRes, Class activityClass, Function0 callback, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(label, iconResId, textColorRes, tintColorRes, strokeColorRes, (mask & 32) != 0 ? null : activityClass, (mask & 64) != 0 ? null : callback);
    }

private final int iconResId;

private final int textColorRes;

private final int tintColorRes;

private final int strokeColorRes;

@NonNull
    private final String label;

/**
 * Null when the entry names no activity.
 */
@Nullable
    private final Class<? extends Activity> activityClass;

@Nullable
    private final Function0<Unit> callback;

/**
 * Each set bit takes that field from original: 1 label, 2 icon, 4 text color, 8 tint, 16 stroke,
 * 32 activity class, 64 callback. With mask 126 only label comes from the arguments; the last
 * parameter is not read, and the result is always a new item.
 */
public static ToolItem copyWithDefaults(ToolItem original, String label, int iconResId, int textColorRes, int tintColorRes, int strokeColorRes, Class activityClass, Function0 callback, int mask, Object object) {
    if ((mask & 1) != 0) {
        label = original.label;
    }
    if ((mask & 2) != 0) {
        iconResId = original.iconResId;
    }
    if ((mask & 4) != 0) {
        textColorRes = original.textColorRes;
    }
    if ((mask & 8) != 0) {
        tintColorRes = original.tintColorRes;
    }
    if ((mask & 16) != 0) {
        strokeColorRes = original.strokeColorRes;
    }
    if ((mask & 32) != 0) {
        activityClass = original.activityClass;
    }
    if ((mask & 64) != 0) {
        callback = original.callback;
    }
    return original.copy(label, iconResId, textColorRes, tintColorRes, strokeColorRes, activityClass, callback);
}

/**
 * Changes data in place, XOR with the key repeated from its start, and returns the same array; the
 * loop runs once per data byte.
 */
private static byte[] xor(byte[] data, byte[] key) {
    int length = data.length;
    int keyLength = key.length;
    int i = 0;
    int k = 0;
    while (i < ToolItem.class.getName().length() + length - ToolItem.class.getName().length()) {
        // The key index wraps, so five data bytes with a two-byte key use key indices 0, 1, 0, 1,
        // 0.
        if (k >= keyLength) {
            k = 0;
        }
        data[i] = (byte)(data[i] ^ key[k]);
        ++i;
        ++k;
    }
    return data;
}

/**
 * The passed array is overwritten before it is read as UTF-8.
 */
public static String decodeString(byte[] encode, byte[] key) {
    return new String(xor(encode, key), StandardCharsets.UTF_8);
}

@Override
public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    // instanceof also rejects null, and since the class is final no subclass can break symmetry.
    if (!(object instanceof ToolItem)) {
        return false;
    }
    ToolItem toolItem = (ToolItem)object;
    // areEqual is a null-safe equals; the callbacks are compared by their own equals below, so
    // items match only if their callbacks do.
    if (!Intrinsics.areEqual(this.label, toolItem.label)) {
        return false;
    }
    if (this.iconResId != toolItem.iconResId) {
        return false;
    }
    if (this.textColorRes != toolItem.textColorRes) {
        return false;
    }
    if (this.tintColorRes != toolItem.tintColorRes) {
        return false;
    }
    if (this.strokeColorRes != toolItem.strokeColorRes) {
        return false;
    }
    if (!Intrinsics.areEqual(this.activityClass, toolItem.activityClass)) {
        return false;
    }
    return Intrinsics.areEqual(this.callback, toolItem.callback);
}

@Override
public int hashCode() {
    // Folds the fields with 31 in the same order equals checks them; label is never null, and a
    // null class or callback adds 0.
    int result = this.label.hashCode();
    result = result * 31 + this.iconResId;
    result = result * 31 + this.textColorRes;
    result = result * 31 + this.tintColorRes;
    result = result * 31 + this.strokeColorRes;
    result = result * 31;
    Class<? extends Activity> class_ = this.activityClass;
    result += class_ == null ? 0 : class_.hashCode();
    result *= 31;
    Function0<Unit> task = this.callback;
    return result + (task != null ? task.hashCode() : 0);
}

/**
 * The main constructor behind the same label check; always a new item.
 */
@NonNull
    public final ToolItem copy(@NonNull String label, @DrawableRes int iconResId, @ColorRes int textColorRes, @ColorRes int tintColorRes, @ColorRes int strokeColorRes, @Nullable Class<? extends Activity> activityClass, @Nullable Function0<Unit> callback) {
    // Check for null pointers in Java:
    Intrinsics.checkNotNullParameter(label, decodeString(new byte[] {}, new byte[] {}));
    return new ToolItem(label, iconResId, textColorRes, tintColorRes, strokeColorRes, activityClass, callback);
}

@Nullable
    public final Function0<Unit> getCallback() {
    return this.callback;
}

public final int getStrokeColorRes() {
    return this.strokeColorRes;
}

public final int getTextColorRes() {
    return this.textColorRes;
}

@Nullable
    public final Class<? extends Activity> getActivityClass() {
    return this.activityClass;
}

public final int getIconResId() {
    return this.iconResId;
}

@NonNull
    public final String getLabel() {
    return this.label;
}

/**
 * Same field as getActivityClass.
 */
@Nullable
    public final Class<? extends Activity> getActivityClassRef() {
    return this.activityClass;
}

/**
 * Same field as getStrokeColorRes.
 */
public final int getStrokeColor() {
    return this.strokeColorRes;
}

/**
 * Same field as getLabel.
 */
@NonNull
    public final String getLabelText() {
    return this.label;
}

public final int getTintColorRes() {
    return this.tintColorRes;
}

/**
 * Same field as getIconResId.
 */
public final int getIconRes() {
    return this.iconResId;
}

/**
 * Same field as getCallback.
 */
@Nullable
    public final Function0<Unit> getCallbackOrNull() {
    return this.callback;
}

/**
 * Same field as getTextColorRes.
 */
public final int getTextColor() {
    return this.textColorRes;
}

/**
 * Same field as getTintColorRes.
 */
public final int getTintColor() {
    return this.tintColorRes;
}

@Override
@NonNull
    public String toString() {
    // Each field follows its own decoded separator and the text closes with a parenthesis; a null
    // class or callback prints as null.
    return decodeString(new byte[] {}, new byte[] {}) + this.label + decodeString(new byte[] {}, new byte[] {}) + this.iconResId + decodeString(new byte[] {}, new byte[] {}) + this.textColorRes + decodeString(new byte[] {}, new byte[] {}) + this.tintColorRes + decodeString(new byte[] {}, new byte[] {}) + this.strokeColorRes + decodeString(new byte[] {}, new byte[] {}) + this.activityClass + decodeString(new byte[] {}, new byte[] {}) + this.callback + ")";
}
}
