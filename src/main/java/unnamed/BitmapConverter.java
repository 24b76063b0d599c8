/*
 * Turns drawables, including vector resources, into bitmaps, scales bitmaps, appends a
 * command-and-number string to an android Path, and converts dp to pixels using cached display
 * metrics. loadVectorAsBitmap and toArgbBitmap both go through toBitmap, which always calls
 * drawToBitmap with the size limit on, so an oversized drawable raises OutOfMemoryError for every
 * caller. Screen width and density are read from the system resources on first use and kept in
 * static fields that the static initializer sets to a -1 sentinel. Most text values, including
 * null-check messages and path command names, come from decodeString.
 */
package unnamed;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

public final class BitmapConverter {
    /**
     * The only instance, created in the static initializer because the constructor is private.
     */
    @NonNull
    public static final BitmapConverter instance;
    /**
     * Holds -1 until getDensity first reads the system display density.
     */
    private static float cachedDensity;
    /**
     * Holds -1 until getScreenWidth first reads the system display width.
     */
    private static int cachedScreenWidth;

    /**
     * A BitmapDrawable's own bitmap is returned as is, so config is ignored and the caller shares
     * that bitmap rather than getting a copy. Other drawables are drawn onto a new bitmap at their
     * intrinsic size.
     */
    @JvmStatic
    private static final Bitmap drawToBitmap(Drawable drawable, Bitmap.Config config, boolean autoFallback) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap internalBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (internalBitmap != null) {
                return internalBitmap;
            }
        }

        // The area is checked before clamping: 1000 by 2000 gives 2,000,000, above 1,587,600, and
        // throws when autoFallback is set, while -1 by -1 gives 1 and passes.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // refuse to allocate oversized bitmaps
        if (autoFallback && (width * height) > 1587600) {
            throw new OutOfMemoryError(decodeString(new byte[]{},
                    new byte[]{}));
        }
        // Drawables without an intrinsic size report 0 or less; such a dimension becomes 1 because
        // createBitmap needs positive sizes.
        if (width <= 0) {
            width = 1;
        }
        if (height <= 0) {
            height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas, so the drawable is drawn stretched to fill the new
        // bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null when the resource cannot be inflated as a vector, whether by an exception or a
     * null result. An OutOfMemoryError from the size check in toBitmap is not caught and reaches
     * the caller.
     */
    @JvmStatic
    @Nullable
    public static final Bitmap loadVectorAsBitmap(@NonNull Context context, int resId) {
        Intrinsics.checkNotNullParameter(context,
                decodeString(new byte[]{},
                new byte[]{}));
        VectorDrawableCompat drawable;

        try {
            drawable = VectorDrawableCompat.create(context.getResources(), resId, null);
        } catch (Exception e) {
            return null;
        }

        if (drawable == null) {
            return null;
        }
        return toBitmap(drawable, Bitmap.Config.ARGB_8888);
    }

    /**
     * XORs input in place with the key repeated cyclically and returns the same array. The loop
     * bound reduces to the input length, so each input byte is changed once.
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int inputLength = input.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < BitmapConverter.class.getName().length() + inputLength - BitmapConverter.class.getName().length(); i = i + 1) {
            // the key repeats over the input
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            input[i] ^= key[keyIndex];
            keyIndex++;
        }
        return input;
    }

    /**
     * Because xorBytes works in place, encryptedBytes holds the decoded bytes after this call.
     */
    public static String decodeString(byte[] encryptedBytes, byte[] key) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * The size limit is always on here, so a large drawable ends in OutOfMemoryError instead of a
     * bitmap.
     */
    @JvmStatic
    @Nullable
    public static final Bitmap toBitmap(@NonNull Drawable drawable, @NonNull Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(drawable,
                decodeString(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(config,
                decodeString(new byte[]{}, new byte[]{}));
        return BitmapConverter.drawToBitmap(drawable, config, true);
    }

    /**
     * Appends every command to destination in order and never resets it first. Each command token
     * consumes a fixed count of following number tokens, so a move with two values followed by a
     * line with two values adds one segment.
     */
    public final void appendPathData(@NonNull String data, @NonNull Path destination) {
        Intrinsics.checkNotNullParameter(data,
                decodeString(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(destination,
                decodeString(new byte[]{}, new byte[]{}));
        try {
            // Tokenize the input string
            Object[] tokenArray = ((Collection) new Regex(decodeString(new byte[]{},
                    new byte[]{})).split(data, 0)).toArray(new String[0]);
            Intrinsics.checkNotNull(tokenArray,
                    decodeString(new byte[]{},
                    new byte[]{}));
            String[] tokens = (String[]) tokenArray;
            int i = 0;

            while (i < tokens.length) {
                // i is advanced before matching, so tokens[i - 1] in the error message is the
                // rejected command. Each branch then moves i past the coordinates it reads.
                String cmd = tokens[i++];

                // each command is followed by its coordinates; anything unrecognised is rejected
                switch (cmd.hashCode()) {
                    // hashCode only narrows the choice; the equals check must also pass, otherwise
                    // break leads to the throw after the switch.
                    case 67: // cubic curve, six coordinates
                        if (cmd.equals(decodeString(new byte[]{},
                                new byte[]{}))) {
                            destination.cubicTo(
                                Float.parseFloat(tokens[i++]),
                                Float.parseFloat(tokens[i++]),
                                Float.parseFloat(tokens[i++]),
                                Float.parseFloat(tokens[i++]),
                                Float.parseFloat(tokens[i++]),
                                Float.parseFloat(tokens[i++])
                            );
                            // continue skips the throw after the switch; only a matched command
                            // avoids it.
                            continue;
                        }
                        break;

                    case 76: // line to, two coordinates
                        if (cmd.equals(decodeString(new byte[]{},
                                new byte[]{}))) {
                            destination.lineTo(
                                Float.parseFloat(tokens[i++]),
                                Float.parseFloat(tokens[i++])
                            );
                            continue;
                        }
                        break;

                    case 77: // move to, two coordinates
                        if (cmd.equals(decodeString(new byte[]{},
                                new byte[]{}))) {
                            destination.moveTo(
                                Float.parseFloat(tokens[i++]),
                                Float.parseFloat(tokens[i++])
                            );
                            continue;
                        }
                        break;

                    case 90: // close path, no coordinates
                        if (cmd.equals(decodeString(new byte[]{},
                                new byte[]{}))) {
                            destination.close();
                            continue;
                        }
                        break;
                }
                // Reached by an unknown token, or by a known hash whose equals check fails.
                throw new RuntimeException(decodeString(new byte[]{},
                        new byte[]{}) + tokens[i - 1] + "]");
            }
        } catch (IndexOutOfBoundsException e) {
            // A command short of coordinates indexes past the end of tokens, and that becomes a
            // RuntimeException with the cause kept. A coordinate that is not a number raises
            // NumberFormatException, which this catch does not handle.
            throw new RuntimeException(decodeString(new byte[]{},
                    new byte[]{}), e);
        }
    }

    /**
     * Reads widthPixels once; later calls return the cached value, so a display change after the
     * first call is not reflected.
     */
    public final int getScreenWidth() {
        if (BitmapConverter.cachedScreenWidth == -1) {
            BitmapConverter.cachedScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return BitmapConverter.cachedScreenWidth;
    }

    private BitmapConverter() {
        super();
    }

    @Nullable
    public final Bitmap toArgbBitmap(@NonNull Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable,
                decodeString(new byte[]{},
                new byte[]{}));
        return toBitmap(drawable, Bitmap.Config.ARGB_8888);
    }

    /**
     * Scales by separate x and y factors: a 200 by 100 source scaled to 100 by 100 uses factors
     * 0.5 and 1.0, with filtering on. Source sizes below 1 count as 1, which keeps the divisors
     * nonzero.
     */
    @NonNull
    public final Bitmap scaleBitmap(@NonNull Bitmap source, int width, int height) {
        Intrinsics.checkNotNullParameter(source,
                decodeString(new byte[]{},
                new byte[]{}));

        int fromWidth = source.getWidth();
        if (fromWidth <= 0) {
            fromWidth = 1;
        }

        int fromHeight = source.getHeight();
        if (fromHeight <= 0) {
            fromHeight = 1;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(((float)width) / ((float)fromWidth), ((float)height) / ((float)fromHeight));

        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, fromWidth, fromHeight, matrix, true);
        Intrinsics.checkNotNullExpressionValue(scaled,
                decodeString(new byte[]{}, new byte[]{}));
        return scaled;
    }

    /**
     * Reads the system density once and returns the cached value afterwards.
     */
    public final float getDensity() {
        if (BitmapConverter.cachedDensity == -1f) {
            BitmapConverter.cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return BitmapConverter.cachedDensity;
    }

    /**
     * With density 2.0, 16 dp gives 32 px.
     */
    public final float dpToPx(float dp) {
        float density = this.getDensity();
        return dp * density;
    }

    static {
        // Setting the sentinels here makes the first getter call fetch the real values.
        instance = new BitmapConverter();
        BitmapConverter.cachedScreenWidth = -1;
        BitmapConverter.cachedDensity = -1f;
    }
}
