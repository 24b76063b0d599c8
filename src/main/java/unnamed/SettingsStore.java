package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's settings, kept in MMKV: the dance API's token and on/off flags. */
public final class SettingsStore {
    private static final String KEY_TOKEN = "token";
    private static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return MMKV.defaultMMKV().getString(KEY_TOKEN, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
