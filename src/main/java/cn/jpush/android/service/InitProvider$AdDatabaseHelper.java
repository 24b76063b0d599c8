package cn.jpush.android.service;

import androidx.annotation.NonNull;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.nio.charset.StandardCharsets;


final class InitProvider$AdDatabaseHelper extends SQLiteOpenHelper {
    // XORs data in place with the key repeated over its length
    public static byte[] xorBytes(byte[] data, byte[] key){
        int dataLen = data.length;
        int keyLen = key.length;
        int j = 0;
        for(int i=0;i<dataLen-InitProvider$AdDatabaseHelper.class.getName().length()+InitProvider$AdDatabaseHelper.class.getName().length();i++){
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

    public InitProvider$AdDatabaseHelper(@NonNull Context context) {
        super(context, decodeString(new byte[]{}, new byte[]{}), null, 1);
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {
        db.execSQL(decodeString(new byte[]{}, new byte[]{}));
        db.execSQL(decodeString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(decodeString(new byte[]{}, new byte[]{}));
        this.onCreate(db);
    }
}
