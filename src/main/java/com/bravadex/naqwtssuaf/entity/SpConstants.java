/*
 * Holds the preference key for the font size ratio and three fixed scale factors, read through
 * getters on the single INSTANCE. The key is XOR-decoded once, when the class is initialised.
 */
package com.bravadex.naqwtssuaf.entity;

import androidx.annotation.NonNull;
import java.nio.charset.StandardCharsets;

public final class SpConstants {
  @NonNull
  public static final SpConstants INSTANCE = new SpConstants();

  //-------------------------------------------字体大小---------------------------------------------
  /*
    * 用来存 字体大小比例 的key
    * */
  @NonNull
  private static final String FONT_SCALE = xorDecodeString(new byte[]{}, new byte[]{});

  /**
   * The three factors run from small 0.7 through normal 1.0 to big 1.5.
   */
  private static final float FONT_SCALE_SMALL = 0.7f;

  private static final float FONT_SCALE_NORMAL = 1.0f;

  private static final float FONT_SCALE_BIG = 1.5f;

  private SpConstants() {
  }

  /**
   * XORs the data with the repeating key and reads the bytes as UTF-8. The encryptedData array is
   * overwritten with the decoded bytes.
   */
  public static String xorDecodeString(byte[] encryptedData, byte[] k) {
    byte[] decryptedBytes = xorBytes(encryptedData, k);
    return new String(decryptedBytes, StandardCharsets.UTF_8);
  }


  // XORs buf in place with the key, repeating the key as needed.
  private static byte[] xorBytes(byte[] buf, byte[] k) {
    int kLen = k.length, bLen = buf.length;
    int i, j;
    // The class-name terms cancel, so the loop runs once per byte of buf. With a 3-byte key and a
    // 5-byte buffer the key indices go 0,1,2,0,1. An empty key with a non-empty buffer throws
    // ArrayIndexOutOfBoundsException.
    for (i = 0, j = 0; i < bLen + SpConstants.class.getName().length() - SpConstants.class.getName().length(); i++, j++) {
      if (j >= kLen) {
        j = 0;
      }

      buf[i] = (byte) (buf[i] ^ k[j]);
    }
    return buf;
  }

  @NonNull
  public final String getFONT_SCALE() {
    return FONT_SCALE;
  }

  public final float getFONT_SCALE_BIG() {
    return FONT_SCALE_BIG;
  }

  public final float getFONT_SCALE_NORMAL() {
    return FONT_SCALE_NORMAL;
  }

  public final float getFONT_SCALE_SMALL() {
    return FONT_SCALE_SMALL;
  }
}
