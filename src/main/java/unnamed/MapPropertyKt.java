package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class MapPropertyKt {
   @MethodAlias(name = "getVar")
   @SyntheticMarker
   public static final <V, V1 extends V> V1 getVar(Map<? super String, ? extends V> map, Object thisObj, PropertyRef<?> property) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Intrinsics.checkNotNullParameter(property, "property");
      return MapLookup.getOrFail(map, property.getName());
   }

   @SyntheticMarker
   public static final <V> void setVar(Map<? super String, ? super V> map, Object thisObj, PropertyRef<?> property, V value) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Intrinsics.checkNotNullParameter(property, "property");
      map.put(property.getName(), value);
   }

   @SyntheticMarker
   public static final <V, V1 extends V> V1 getMapValue(Map<? super String, ? extends V> map, Object instance, PropertyRef<?> property) {
      Intrinsics.checkNotNullParameter(map, "<this>");
      Intrinsics.checkNotNullParameter(property, "property");
      return MapLookup.getOrFail(map, property.getName());
   }
}
