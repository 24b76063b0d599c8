package cn.jpush.android.service;

import android.net.Uri;

import unnamed.NonNull2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitProvider$Companion {
   private InitProvider$Companion() {
   }

   public InitProvider$Companion(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   @NonNull2
   public final Uri getAdsUri() {
      return InitProvider.getAdsUri();
   }

   @NonNull2
   public final Uri getSettingsIntUri() {
      return InitProvider.getSettingsIntUri();
   }

   @NonNull2
   public final Uri getBoolSettingsUri() {
      return InitProvider.getBoolSettingsUri();
   }
}
