/*
 * Configures a LottieAnimationView as a one-argument Kotlin function: invoke casts its argument
 * and passes it to applyAnimationSettings, which loads an animation, loops it forever from the
 * start and shrinks the view to 80% on both axes. Each string given to the view is built at call
 * time by decryptString, which XORs a byte array with a repeating key and decodes the bytes as
 * UTF-8.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.nio.charset.StandardCharsets;

final class AltSmallScaleAnimation extends Lambda implements Function1 {
   /**
    * Single shared instance; the class has no instance fields, so every caller can reuse it.
    */
   public static final AltSmallScaleAnimation INSTANCE = new AltSmallScaleAnimation();

   public static String decryptString(byte[] input, byte[] xorKey) {
      byte[] decrypted = xorBytes(input, xorKey);
      return new String(decrypted, StandardCharsets.UTF_8);
   }

   // XORs the input in place with the repeating key
   private static byte[] xorBytes(byte[] input, byte[] xorKey) {
      int keyIndex = 0;
      int inputLen = input.length;
      int keyLen = xorKey.length;
      int noise = AltSmallScaleAnimation.class.getName().length() + inputLen;
      // The bound adds and then subtracts the class-name length, so it equals input.length; with a
      // 5-byte input and a 2-byte key the key indices run 0,1,0,1,0, and input is overwritten.
      for (int i = 0; i < noise - AltSmallScaleAnimation.class.getName().length(); i++) {
         if (keyIndex >= keyLen) keyIndex = 0;
         input[i] = (byte) (input[i] ^ xorKey[keyIndex]);
         keyIndex++;
      }
      return input;
   }

   public AltSmallScaleAnimation() {
      super(1);
   }

   @Override
   public Object invoke(Object obj) {
      // A non-LottieAnimationView argument throws ClassCastException; Unit.INSTANCE is the Kotlin
      // no-value result.
      this.applyAnimationSettings((LottieAnimationView)obj);
      return Unit.INSTANCE;
   }

   public final void applyAnimationSettings(@NonNull LottieAnimationView lottieAnimationView) {
      // A null view throws NullPointerException here, before any setter runs.
      Intrinsics.checkNotNullParameter(lottieAnimationView, decryptString(new byte[]{}, new byte[]{}));
      lottieAnimationView.setAnimation(decryptString(new byte[]{}, new byte[]{}));
      lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
      lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
      lottieAnimationView.setScaleX(0.8F);
      lottieAnimationView.setScaleY(0.8F);
   }
}
