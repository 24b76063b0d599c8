/*
 * Dialog that offers small, normal and big font scales on a RangeSeekBar and keeps the pick in the
 * default MMKV store. onCreate places the thumb from the stored scale, the range listener copies
 * the left thumb's value into fontScale, and the close icon turns that value back into a scale
 * constant, saves it and dismisses.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.SpConstants;
import com.jaygoo.widget.RangeSeekBar;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;

public final class FontScaleDialog extends Dialog {
   /**
    * The value -1 marks that onRangeChanged has not run since construction.
    */
   private float fontScale = -1.0F;

   public FontScaleDialog(@NonNull Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, decodeXor(new byte[]{}, new byte[]{}));
   }

   private static final void saveFontScale(FontScaleDialog dialog, View it) {
      Intrinsics.checkNotNullParameter(dialog, decodeXor(new byte[]{}, new byte[]{}));
      // Closing with an unmoved bar saves nothing but still dismisses.
      if (!(dialog.fontScale == -1.0F)) {
         SpConstants constants = SpConstants.INSTANCE;
         float value = constants.getFONT_SCALE_NORMAL();
         // Only exactly 0 and 100 pick small and big; any other value, such as 50 or 37.5, saves
         // normal.
         if (dialog.fontScale == 0.0F) {
            value = constants.getFONT_SCALE_SMALL();
         } else if (dialog.fontScale == 100.0F) {
            value = constants.getFONT_SCALE_BIG();
         }

         MMKV.defaultMMKV().putFloat(constants.getFONT_SCALE(), value);
      }

      dialog.dismiss();
   }

   /**
    * Decodes the XOR result as UTF-8; data is changed in place, so a second decode of the same
    * array XORs it back to its starting bytes.
    */
   public static String decodeXor(byte[] data, byte[] key) {
      byte[] result = xorBytes(data, key);
      return new String(result, StandardCharsets.UTF_8);
   }

   // XORs data in place with the repeating key.
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int n = data.length;
      int keyLength = key.length;
      int i = 0;

      // The bound equals data.length; j wraps to 0 before each use, so a 2-byte key over 5 bytes
      // uses key indices 0, 1, 0, 1, 0.
      for(int j = 0; i < n + FontScaleDialog.class.getName().length() - FontScaleDialog.class.getName().length(); ++j) {
         if (j >= keyLength) {
            j = 0;
         }

         // Non-empty data with an empty key throws ArrayIndexOutOfBoundsException here.
         data[i] ^= key[j];
         ++i;
      }

      return data;
   }

   public final float getFontScale() {
      return this.fontScale;
   }

   public final void setFontScale(float fontScale) {
      this.fontScale = fontScale;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_font_scale);
      RangeSeekBar seekBar = this.findViewById(R.id.seek_bar_font_scale);
      // Defaults to normal when nothing is stored; a stored value equal to none of the three
      // constants leaves the bar unchanged.
      float fontScale = MMKV.defaultMMKV().getFloat(SpConstants.INSTANCE.getFONT_SCALE(), SpConstants.INSTANCE.getFONT_SCALE_NORMAL());
      // Seek bar positions 0 / 50 / 100 stand for small / normal / big.
      if (fontScale == SpConstants.INSTANCE.getFONT_SCALE_SMALL()) {
         seekBar.setProgress(0.0F, 0.0F);
      } else if (fontScale == SpConstants.INSTANCE.getFONT_SCALE_NORMAL()) {
         seekBar.setProgress(50.0F, 50.0F);
      } else if (fontScale == SpConstants.INSTANCE.getFONT_SCALE_BIG()) {
         seekBar.setProgress(100.0F, 100.0F);
      }

      ImageView ivClose = this.findViewById(R.id.iv_close);
      // Saving happens only through this click; closing the dialog any other way writes nothing.
      ivClose.setOnClickListener((view) -> {
         saveFontScale(this, view);
      });
      // Registered after the initial setProgress, so that placement does not set fontScale.
      seekBar.setOnRangeChangedListener(new RangeChangedListener() {
         @Override
         public void onRangeChanged(@Nullable RangeSeekBar view, float min, float max, boolean isFromUser) {
            decodeXor(new byte[]{}, new byte[]{});
            (new StringBuilder()).append(decodeXor(new byte[]{}, new byte[]{})).append(min);
            // Only min, the left thumb's value, is kept.
            FontScaleDialog.this.setFontScale(min);
         }

         @Override
         public void onStartTouch(@Nullable RangeSeekBar view, boolean isLeft) {
         }

         @Override
         public void onStopTouch(@Nullable RangeSeekBar view, boolean isLeft) {
         }

         // XORs data in place with the repeating key.
         private static byte[] xorBytes(byte[] data, byte[] key) {
            int n = data.length;
            int keyLength = key.length;
            int i = 0;

            for(int j = 0; i < n + FontScaleDialog.class.getName().length() - FontScaleDialog.class.getName().length(); ++j) {
               if (j >= keyLength) {
                  j = 0;
               }

               data[i] ^= key[j];
               ++i;
            }

            return data;
         }

         // Calls to decodeXor inside the listener resolve to this copy and its xorBytes.
         public static String decodeXor(byte[] data, byte[] key) {
            byte[] result = xorBytes(data, key);
            return new String(result, StandardCharsets.UTF_8);
         }
      });
   }
}
