/*
 * Singleton one-argument function that casts its argument to ConfigScope, rejects null and changes
 * nothing, returning Unit; ViewGroupKt.create uses it as the default configuration.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class DefaultConfig extends Lambda implements Function1 {
   public static final DefaultConfig INSTANCE = new DefaultConfig();

   public DefaultConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object scope) {
      this.applyConfig((ConfigScope)scope);
      return Unit.INSTANCE;
   }

   public final void applyConfig(@NonNull ConfigScope scope) {
      Intrinsics.checkNotNullParameter(scope, "");
   }
}
