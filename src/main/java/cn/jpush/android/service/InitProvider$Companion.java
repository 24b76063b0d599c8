package cn.jpush.android.service;

import androidx.annotation.NonNull;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InitProvider$Companion {
   private InitProvider$Companion() {
   }

   public InitProvider$Companion(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   @NonNull
   public final Uri getAdsUri() {
      return InitProvider.getAdsUri();
   }

   @NonNull
   public final Uri getSettingsIntUri() {
      return InitProvider.getSettingsIntUri();
   }

   @NonNull
   public final Uri getBoolSettingsUri() {
      return InitProvider.getBoolSettingsUri();
   }
}
