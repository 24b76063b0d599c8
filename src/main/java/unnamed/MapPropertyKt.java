/*
 * Property-delegate helpers backed by a map keyed by the property's name: the getters look the
 * name up and cast the value to the caller's type, and the setter puts the value under that name.
 * Receiver and property must be non-null.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.internal.InlineOnly;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Map;

public final class MapPropertyKt {
   @JvmName(name = "getVar")
   @InlineOnly
   public static final <V, V1 extends V> V1 getVar(Map<? super String, ? extends V> map, Object thisObj, KProperty<?> property) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Intrinsics.checkNotNullParameter(property, "property");
      // A missing key yields null unless the map carries an implicit default.
      return (V1) MapsKt.getOrImplicitDefaultNullable(map, property.getName());
   }

   @InlineOnly
   public static final <V> void setVar(Map<? super String, ? super V> map, Object thisObj, KProperty<?> property, V value) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Intrinsics.checkNotNullParameter(property, "property");
      map.put(property.getName(), value);
   }

   @InlineOnly
   public static final <V, V1 extends V> V1 getMapValue(Map<? super String, ? extends V> map, Object instance, KProperty<?> property) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Intrinsics.checkNotNullParameter(property, "property");
      return (V1) MapsKt.getOrImplicitDefaultNullable(map, property.getName());
   }
}
