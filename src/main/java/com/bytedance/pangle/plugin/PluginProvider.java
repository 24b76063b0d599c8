/*
 * A ContentProvider keeps three boolean flags and three nullable strings in memory so other
 * components can read and write them through one matched URI. update copies whichever keys are
 * present in ContentValues into the fields, and insert forwards to it. query returns the fields as
 * a single MatrixCursor row, and delete resets them. Each operation first checks the URI against
 * the UriMatcher entry that the constructor registers, and throws IllegalArgumentException for any
 * other URI. Every string constant is built at runtime by decryptString.
 */
package com.bytedance.pangle.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 插件运行环境数据透传对象
 */
public final class PluginProvider extends ContentProvider {
    /**
     * Built once during class initialization, so its value is whatever decryptString produces for
     * these bytes at load time.
     */
    public static final @NonNull String AUTHORITY = decryptString(
        new byte[]{},
        new byte[]{}
    );
    public static final @NonNull String PATH_BOOLEANS = decryptString(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Created with a null marker, which goes to the private constructor; callers reach CONTENT_URI
     * through it.
     */
    public static final @NonNull Companion Companion = new Companion(null);
    /**
     * Assigned only in the static block below, after the null check there passes.
     */
    static final @NonNull Uri CONTENT_URI;

    /**
     * Instance state shared by every operation: delete resets it, update writes it, and query
     * reads it in this declared order.
     */
    private boolean START;
    private boolean OAS;
    private boolean ICON_STATUS;
    private @Nullable String MOBILE_ID;
    private @Nullable String OAID;
    private @Nullable String OTHER_ID;

    static {
        Uri parse = Uri.parse(decryptString(
            new byte[]{},
            new byte[]{}
        ));
        // Throws if Uri.parse returned null, so CONTENT_URI is never stored as null.
        Intrinsics.checkNotNullExpressionValue(parse, decryptString(
            new byte[]{},
            new byte[]{}
        ));
        CONTENT_URI = parse;
    }

    /**
     * Value that uriMatcher returns for the registered authority and path; any other URI gives
     * UriMatcher.NO_MATCH.
     */
    private final int BOOLEANS_CODE = 1;
    private final @NonNull UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Registers the single authority and path pair; every match check in the CRUD methods depends
     * on this entry.
     */
    public PluginProvider() {
        uriMatcher.addURI(decryptString(
            new byte[]{},
            new byte[]{}
        ), decryptString(
            new byte[]{},
            new byte[]{}
        ), BOOLEANS_CODE);
    }

    /**
     * XORs encData with key through xorBytes and then decodes the result as UTF-8; encData is
     * changed in place, so a second call on the same array XORs it back to its earlier bytes.
     */
    public static String decryptString(byte[] encData, byte[] key) {
        byte[] bytes = xorBytes(encData, key);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // k walks the key cyclically, so with a data length of 5 and a key length of 2 the key
        // indices used are 0, 1, 0, 1, 0.
        int k = 0;
        int dataLength = data.length;
        int keyLength = key.length;
        String className = PluginProvider.class.getName();
        // The two className.length() terms cancel, so the loop covers exactly dataLength bytes.
        for (int i = 0; i < dataLength + className.length() - className.length(); i++) {
            if (k >= keyLength) {
                k = 0;
            }
            // Worked example: data byte 0x41 with key byte 0x01 gives 0x40.
            data[i] = (byte) (data[i] ^ key[k]);
            k++;
        }
        return data;
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up, because the fields start at false and null.
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Throws when uri is null, before any matching takes place.
        Intrinsics.checkNotNullParameter(uri, decryptString(
            new byte[]{},
            new byte[]{}
        ));
        // Clears all six fields and reports one affected row, whatever the earlier values were.
        if (uriMatcher.match(uri) == BOOLEANS_CODE) {
            START = false;
            OAS = false;
            ICON_STATUS = false;
            MOBILE_ID = null;
            OAID = null;
            OTHER_ID = null;
            return 1;
        }

        throw new IllegalArgumentException(decryptString(
            new byte[]{},
            new byte[]{}
        ) + uri);
    }

    @Override
    public @Nullable String getType(@NonNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, decryptString(
            new byte[]{},
            new byte[]{}
        ));
        if (uriMatcher.match(uri) == BOOLEANS_CODE) {
            // Type string returned only for the registered URI.
            return decryptString(
                new byte[]{},
                new byte[]{}
            );
        } else {
            throw new IllegalArgumentException(decryptString(
                new byte[]{},
                new byte[]{}
            ) + uri);
        }
    }

    @Override
    public @Nullable Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, decryptString(
            new byte[]{},
            new byte[]{}
        ));
        // Any URI other than the registered one throws from update, and the returned count is
        // discarded; the caller gets back the same uri, not a new row URI.
        update(uri, contentValues, null, null);
        return uri;
    }

    @Override
    public @Nullable Cursor query(
        @NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
        @Nullable String[] selectionArgs, @Nullable String sortOrder
    ) {
        Intrinsics.checkNotNullParameter(uri, decryptString(
            new byte[]{},
            new byte[]{}
        ));
        if (uriMatcher.match(uri) == BOOLEANS_CODE) {
            String[] booleanColumns = new String[]{};
            MatrixCursor matrixCursor = new MatrixCursor(booleanColumns);
            // Booleans are written as 1 or 0, followed by the three strings, any of which may be
            // null.
            matrixCursor.addRow(new Object[]{START ? 1 : 0, OAS ? 1 : 0, ICON_STATUS ? 1 : 0, MOBILE_ID, OAID, OTHER_ID});
            return matrixCursor;
        }

        throw new IllegalArgumentException(decryptString(
            new byte[]{},
            new byte[]{}
        ) + uri);
    }

    @Override
    public int update(
        @NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs
    ) {
        Intrinsics.checkNotNullParameter(uri, decryptString(
            new byte[]{},
            new byte[]{}
        ));
        // Rejects unmatched URIs before any field is touched.
        if (uriMatcher.match(uri) != BOOLEANS_CODE) {
            throw new IllegalArgumentException(decryptString(
                new byte[]{},
                new byte[]{}
            ) + uri);
        }

        // A null contentValues leaves every field unchanged, but the method still returns 1.
        if (contentValues != null) {
            if (contentValues.containsKey(decryptString(
                new byte[]{},
                new byte[]{}
            ))) {
                Boolean bool = contentValues.getAsBoolean(decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
                // getAsBoolean gives null when the stored value is null or cannot be converted, so
                // a key that is present with such a value sets the flag to false instead of
                // leaving it unchanged.
                if (bool == null) {
                    bool = Boolean.FALSE;
                }

                Intrinsics.checkNotNullExpressionValue(bool, decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
                START = bool;
            }

            if (contentValues.containsKey(decryptString(
                new byte[]{},
                new byte[]{}
            ))) {
                Boolean bool = contentValues.getAsBoolean(decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
                if (bool == null) {
                    bool = Boolean.FALSE;
                }

                Intrinsics.checkNotNullExpressionValue(bool, decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
                OAS = bool;
            }

            if (contentValues.containsKey(decryptString(
                new byte[]{},
                new byte[]{}
            ))) {
                Boolean bool = contentValues.getAsBoolean(decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
                if (bool == null) {
                    bool = Boolean.FALSE;
                }

                Intrinsics.checkNotNullExpressionValue(bool, decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
                ICON_STATUS = bool;
            }

            if (contentValues.containsKey(decryptString(
                new byte[]{},
                new byte[]{}
            ))) {
                // A present key with a null value clears MOBILE_ID; a missing key keeps the old
                // value.
                MOBILE_ID = contentValues.getAsString(decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
            }

            if (contentValues.containsKey(decryptString(
                new byte[]{},
                new byte[]{}
            ))) {
                OAID = contentValues.getAsString(decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
            }

            if (contentValues.containsKey(decryptString(
                new byte[]{},
                new byte[]{}
            ))) {
                OTHER_ID = contentValues.getAsString(decryptString(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }

        // Reports one row for every matched call, even when no key was present.
        return 1;
    }

    /**
     * 获取透传对象CONTENT_URI
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra parameter is ignored; it only lets the static Companion field be built from
         * outside the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the static CONTENT_URI built in PluginProvider's static block.
         */
        public final @NonNull Uri getCONTENT_URI() {
            return PluginProvider.CONTENT_URI;
        }

    }
}
