package unnamed;

public final class SingletonHolder {
   @NonNull2
   public static final SingletonHolder instance;

   static {
      SingletonHolder holder = new SingletonHolder();
      instance = holder;
   }
}
