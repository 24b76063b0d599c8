/*
 * Serves one SQLite table and two integer flags kept in shared preferences through ContentProvider
 * calls, choosing the target by matching the incoming URI against three codes. Every name, key,
 * URI, MIME type and SQL statement is produced at the point of use by decodeString from a byte
 * pair. onCreate must run before any table call, since it builds the AdDatabaseHelper those calls
 * use, while flag calls need only a Context. Inserts, and updates to either flag, call
 * notifyChange on the URI so registered observers can reload, and Companion re-exposes the three
 * public URIs.
 */
package cn.jpush.android.service;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each public method switches on URI_MATCHER.match(uri): codes 1 to 3 select the table, the int
 * flag or the bool flag, and any other result throws IllegalArgumentException with a decoded
 * prefix followed by the URI.
 */
public final class InitProvider extends ContentProvider {
    /**
     * Codes registered with URI_MATCHER in the static block and used as switch labels, so each
     * must stay distinct and different from UriMatcher.NO_MATCH (-1).
     */
    public static final int CODE_BOOL_SETTINGS = 3;
    public static final int CODE_ADS = 1;
    public static final int CODE_INT_SETTINGS = 2;
    @NonNull
    public static final String ADS_URI_STRING = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String SETTINGS_URI_STRING = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String BOOL_SETTINGS_URI_STRING = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final Companion COMPANION = new Companion(null);
    /**
     * Blank finals assigned only in the static block below, each after a non-null check.
     */
    @NonNull
    public static final Uri ADS_URI;
    @NonNull
    public static final Uri SETTINGS_INT_URI;
    @NonNull
    public static final Uri BOOL_SETTINGS_URI;
    @NonNull
    public static final UriMatcher URI_MATCHER;
    /**
     * Null until onCreate; every table branch throws if it is still unset.
     */
    public AdDatabaseHelper dbHelper;

    // XORs data in place with the key repeated over its length
    public static byte[] xorBytes(byte[] data, byte[] key){
        int dataLen = data.length;
        int keyLen = key.length;
        int j = 0;
        // The added and subtracted name lengths cancel, so the bound is dataLen; for dataLen 5 and
        // keyLen 2 the key indices used are 0,1,0,1,0.
        for(int i=0;i<dataLen-InitProvider.class.getName().length()+InitProvider.class.getName().length();i++){
            // Wraps j to 0 once it reaches keyLen; with an empty key and non-empty data, key[0]
            // throws ArrayIndexOutOfBoundsException, while empty data skips the loop.
            j = j < keyLen?j:0;
            data[i] = (byte)(data[i] ^ key[j]);
            j++;
        }
        return data;
    }

    /**
     * Byte sequences that are not valid UTF-8 become replacement characters instead of throwing.
     */
    public static String decodeString(byte[] data, byte[] key){
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    public InitProvider() {
        super();
    }

    /**
     * Returns the Uri built once in the static block; Companion forwards here.
     */
    public static final Uri getAdsUri() {
        return InitProvider.ADS_URI;
    }

    public static final Uri getSettingsIntUri() {
        return InitProvider.SETTINGS_INT_URI;
    }

    public static final Uri getBoolSettingsUri() {
        return InitProvider.BOOL_SETTINGS_URI;
    }

    /**
     * Returns the stored int, or 0 when no Context is attached or the key was never written; a
     * non-int value stored under that key makes getInt throw ClassCastException.
     */
    public final int readBoolFlag() {
        SharedPreferences sp = getContext() != null?getContext().getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE):null;
        return sp != null?sp.getInt(decodeString(new byte[]{}, new byte[]{}), 0):0;
    }

    /**
     * Writes true as 1 and false as 0 so the int read in readBoolFlag matches; apply updates
     * memory at once and disk asynchronously, so an immediate read sees the new value.
     */
    public final void saveBoolFlag(boolean enable) {
        SharedPreferences sp = getContext() != null?getContext().getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE):null;
        if(sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if(editor != null) {
                editor = editor.putInt(decodeString(new byte[]{}, new byte[]{}), enable?1:0);
                if(editor != null) {
                    editor.apply();
                }

            }
        }
    }

    /**
     * Same scheme as readBoolFlag with its own decoded file name and key; because saveIntFlag
     * writes only 1 or 0, any value this class stored reads back as 0 or 1.
     */
    public final int readIntFlag() {
        SharedPreferences sp = getContext() != null?getContext().getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE):null;
        return sp != null?sp.getInt(decodeString(new byte[]{}, new byte[]{}), 0):0;
    }

    /**
     * Takes a boolean and uses the same 1/0 mapping as saveBoolFlag.
     */
    public final void saveIntFlag(boolean enable) {
        SharedPreferences sp = getContext() != null?getContext().getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE):null;
        if(sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if(editor != null) {
                editor = editor.putInt(decodeString(new byte[]{}, new byte[]{}), enable?1:0);
                if(editor != null) {
                    editor.apply();
                }

            }
        }
    }

    @Override
    public boolean onCreate() {
        Context context = this.getContext();
        // Throws NullPointerException if no Context is attached yet.
        Intrinsics.checkNotNull(context);
        this.dbHelper = new AdDatabaseHelper(context);
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor result;
        // Table queries pass null for groupBy and having, so only projection, selection, arguments
        // and sort order come from the caller.
        switch(URI_MATCHER.match(uri)) {
            case CODE_ADS:
                SQLiteOpenHelper helper = this.dbHelper;
                // Throws UninitializedPropertyAccessException carrying a decoded name when
                // onCreate has not run.
                if(helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    helper = null;
                }

                result = helper.getReadableDatabase().query(decodeString(new byte[]{}, new byte[]{}), projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CODE_INT_SETTINGS:
                // Flag branches build an in-memory cursor holding the single value read from
                // preferences instead of touching SQLite.
                MatrixCursor cursor = new MatrixCursor(new String[]{});
                cursor.addRow(new Integer[]{Integer.valueOf(this.readIntFlag())});
                result = cursor;
                break;
            case CODE_BOOL_SETTINGS:
                cursor = new MatrixCursor(new String[]{});
                cursor.addRow(new Integer[]{Integer.valueOf(this.readBoolFlag())});
                result = cursor;
                break;
            default:
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }

        return result;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Uri result;
        Context context;
        switch(URI_MATCHER.match(uri)) {
            case CODE_ADS:
                SQLiteOpenHelper helper = this.dbHelper;
                if(helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    helper = null;
                }

                // SQLiteDatabase.insert returns the new row id or -1 on failure, and that number
                // is appended to a decoded prefix: row 7 gives the prefix plus "7", a failed
                // insert the prefix plus "-1".
                long rowId = helper.getWritableDatabase().insert(decodeString(new byte[]{}, new byte[]{}), null, values);
                context = this.getContext();
                if(context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if(resolver != null) {
                        // Notifies observers of the exact URI received, so a ContentObserver
                        // registered on it can re-query.
                        resolver.notifyChange(uri, null);
                    }
                }

                result = Uri.parse(decodeString(new byte[]{}, new byte[]{}) + rowId);
                break;
            case CODE_INT_SETTINGS:
                Boolean intValue;
                if(values != null) {
                    // A missing key or null values gives null here, which the next step maps to
                    // false, so inserting without the key turns the flag off.
                    intValue = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                } else {
                    intValue = null;
                }

                this.saveIntFlag(intValue != null?intValue.booleanValue():false);
                context = this.getContext();
                if(context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if(resolver != null) {
                        resolver.notifyChange(uri, null);
                    }
                }

                // Returns the fixed settings URI because a flag has no row id.
                result = SETTINGS_INT_URI;
                break;
            case CODE_BOOL_SETTINGS:
                Boolean boolValue;
                if(values != null) {
                    boolValue = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                } else {
                    boolValue = null;
                }

                this.saveBoolFlag(boolValue != null?boolValue.booleanValue():false);
                context = this.getContext();
                if(context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if(resolver != null) {
                        resolver.notifyChange(uri, null);
                    }
                }

                result = BOOL_SETTINGS_URI;
                break;
            default:
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }

        return result;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Only the table code is accepted, so a delete on either settings URI throws
        // IllegalArgumentException.
        if(URI_MATCHER.match(uri) != CODE_ADS) {
            throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        } else {
            SQLiteOpenHelper helper = this.dbHelper;
            if(helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                helper = null;
            }

            SQLiteDatabase database = helper.getWritableDatabase();
            // Returns SQLite's count of removed rows; a null selection removes every row in the
            // table.
            return database.delete(decodeString(new byte[]{}, new byte[]{}), selection, selectionArgs);
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int result;
        Context context;
        switch(URI_MATCHER.match(uri)) {
            case CODE_ADS:
                SQLiteOpenHelper helper = this.dbHelper;
                if(helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    helper = null;
                }

                // Returns SQLite's count of changed rows, which is 0 when the selection matches
                // nothing.
                result = helper.getWritableDatabase().update(decodeString(new byte[]{}, new byte[]{}), values, selection, selectionArgs);
                break;
            case CODE_INT_SETTINGS:
                Boolean intValue;
                if(values != null) {
                    intValue = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                } else {
                    intValue = null;
                }

                this.saveIntFlag(intValue != null?intValue.booleanValue():false);
                context = this.getContext();
                if(context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if(resolver != null) {
                        resolver.notifyChange(uri, null);
                    }
                }

                // Flag updates ignore selection and selectionArgs and report 1 whether or not the
                // stored value changed.
                result = 1;
                break;
            case CODE_BOOL_SETTINGS:
                Boolean boolValue;
                if(values != null) {
                    boolValue = values.getAsBoolean(decodeString(new byte[]{}, new byte[]{}));
                } else {
                    boolValue = null;
                }

                this.saveBoolFlag(boolValue != null?boolValue.booleanValue():false);
                context = this.getContext();
                if(context != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if(resolver != null) {
                        resolver.notifyChange(uri, null);
                    }
                }

                result = 1;
                break;
            default:
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }

        return result;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        // Returns a decoded MIME type for each code; unknown URIs throw instead of returning null.
        String type;
        switch(URI_MATCHER.match(uri)) {
            case CODE_ADS:
                type = decodeString(new byte[]{}, new byte[]{});
                break;
            case CODE_INT_SETTINGS:
                type = decodeString(new byte[]{}, new byte[]{});
                break;
            case CODE_BOOL_SETTINGS:
                type = decodeString(new byte[]{}, new byte[]{});
                break;
            default:
                throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + uri);
        }

        return type;
    }

    static {
        // Each parse result goes through checkNotNullExpressionValue, which throws
        // NullPointerException with the decoded expression text if it is null.
        Uri adsUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(adsUri, decodeString(new byte[]{}, new byte[]{}));
        ADS_URI = adsUri;
        Uri settingsIntUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(settingsIntUri, decodeString(new byte[]{}, new byte[]{}));
        SETTINGS_INT_URI = settingsIntUri;
        Uri boolSettingsUri = Uri.parse(decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(boolSettingsUri, decodeString(new byte[]{}, new byte[]{}));
        BOOL_SETTINGS_URI = boolSettingsUri;
        // Each addURI pairs a decoded authority and path with the code that the switches compare
        // against.
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), CODE_ADS);
        matcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), CODE_INT_SETTINGS);
        matcher.addURI(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), CODE_BOOL_SETTINGS);
        URI_MATCHER = matcher;
    }

    /**
     * Owns the SQLite file behind the table URI; SQLiteOpenHelper calls onCreate when the file is
     * new and onUpgrade when a version above 1 is later passed.
     */
    static final class AdDatabaseHelper extends SQLiteOpenHelper {
        // XORs data in place with the key repeated over its length
        public static byte[] xorBytes(byte[] data, byte[] key){
            int dataLen = data.length;
            int keyLen = key.length;
            int j = 0;
            // The name lengths cancel, leaving dataLen as the bound.
            for(int i=0;i<dataLen-AdDatabaseHelper.class.getName().length()+AdDatabaseHelper.class.getName().length();i++){
                j = j < keyLen?j:0;
                data[i] = (byte)(data[i] ^ key[j]);
                j++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key){
            byte[] result = xorBytes(data, key);
            return new String(result, StandardCharsets.UTF_8);
        }

        public AdDatabaseHelper(@NonNull Context context) {
            // A null factory selects the default cursor factory; the database name is decoded on
            // each construction.
            super(context, decodeString(new byte[]{}, new byte[]{}), null, 1);
        }

        @Override
        public void onCreate(@NonNull SQLiteDatabase db) {
            // Both statements run in order inside the transaction SQLiteOpenHelper opens around
            // onCreate, so a failure in the second rolls back the first.
            db.execSQL(decodeString(new byte[]{}, new byte[]{}));
            db.execSQL(decodeString(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs one statement, then onCreate, so the schema is rebuilt by the same two
            // statements used for a new file.
            db.execSQL(decodeString(new byte[]{}, new byte[]{}));
            this.onCreate(db);
        }
    }

    /**
     * Each getter forwards to the matching static getter of the outer class.
     */
    public static final class Companion {
       private Companion() {
       }

       /**
        * Ignores its argument and delegates to the private constructor, letting COMPANION be
        * created from the outer class.
        */
       public Companion(DefaultConstructorMarker $constructor_marker) {
          this();
       }

       @NonNull
       public final Uri getAdsUri() {
          return InitProvider.getAdsUri();
       }

       @NonNull
       public final Uri getSettingsIntUri() {
          return InitProvider.getSettingsIntUri();
       }

       @NonNull
       public final Uri getBoolSettingsUri() {
          return InitProvider.getBoolSettingsUri();
       }
    }
}
