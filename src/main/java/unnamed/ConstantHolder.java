package unnamed;

public final class ConstantHolder {
    @NonNull2
    public static final Key defaultKey = KeyConstants.DEFAULT_KEY;

    @NonNull2
    public static final Key getDefaultKey() {
        return defaultKey;
    }
}
