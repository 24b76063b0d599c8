package unnamed;

import androidx.annotation.NonNull;

public final class SingletonHolder {
   @NonNull
   public static final SingletonHolder instance;

   static {
      SingletonHolder holder = new SingletonHolder();
      instance = holder;
   }
}
