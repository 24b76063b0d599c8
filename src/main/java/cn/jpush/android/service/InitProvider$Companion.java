package cn.jpush.android.service;

import android.net.Uri;

import unnamed.NonNull2;
import unnamed.l1lL1lL1lLlL11;

public final class InitProvider$Companion {
   private InitProvider$Companion() {
   }

   public InitProvider$Companion(l1lL1lL1lLlL11 $constructor_marker) {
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
