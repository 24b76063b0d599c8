/*
 * Turns byte arrays into UTF-8 strings by XOR-ing each data byte with a key byte and cycling
 * through the key. Five results are stored as static constants, computed when XorDecoder is
 * initialized.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class XorStrings {

    public static class XorDecoder {
        /**
         * Works in place: data is modified and returned, so callers lose the original bytes. For
         * example, 5 data bytes with a 2-byte key use key indexes 0, 1, 0, 1, 0.
         */
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int j = 0;
            // The two class-name lengths cancel, so the loop runs exactly data.length times.
            for (int i = 0; i < dataLength + XorDecoder.class.getName().length() - XorDecoder.class.getName().length(); i++) {
                // An empty key with non-empty data still reaches key[0] and throws
                // ArrayIndexOutOfBoundsException.
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] ^= key[j];
                j++;
            }
            return data;
        }

        public static String decode(byte[] data, byte[] key) {
            byte[] decodedBytes = xorBytes(data, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        /**
         * Computed during class initialization, so any exception from decode surfaces as an
         * ExceptionInInitializerError.
         */
        public static final String decodedText1 = decode(
                new byte[]{
        },
        new byte[]{
        });

        public static final String decodedText2 = decode(
                new byte[]{
        },
        new byte[]{
        });
        public static final String decodedText3 = decode(
                new byte[]{
        },
        new byte[]{
        });
        public static final String decodedText4 = decode(
                new byte[]{
        },
        new byte[]{
        });
        public static final String decodedText5 = decode(
                new byte[]{
        },
        new byte[]{
        });
    }
}
