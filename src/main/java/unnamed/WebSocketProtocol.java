/*
 * Constants and static helpers for WebSocket framing: opcode, flag and payload-length masks,
 * close-code checks, in-place masking over an okio buffer cursor, and the Base64 SHA-1 of a
 * string.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;

/** A utility for the codes and messages used to implement RFC 6455 . */
public final class WebSocketProtocol {

	public static final String EMPTY_STRING = "";

	public WebSocketProtocol() {
		// The public constructor always throws, so the class is used only through its static
		// members.
		throw new AssertionError("No instances.");
	}

	public static final int CLOSE_GOING_AWAY = 1001;
	public static final int CLOSE_NO_STATUS = 1005;

	/**
	 * Lengths up to 125 fit in the 7-bit field; 126 signals that a 16-bit length follows (up to
	 * 0xffff), and 127 that a 64-bit one follows.
	 */
	public static final int PAYLOAD_SHORT = 126;
	public static final int PAYLOAD_LONG = 127;
	public static final long PAYLOAD_BYTE_MAX = 125L;
	public static final long PAYLOAD_SHORT_MAX = 0xffffL; 
	
	/**
	 * This is 125 minus the two bytes of the close code.
	 */
	public static final long CLOSE_MESSAGE_MAX = 123L;

	public static final int OPCODE_CONTINUATION = 0x0;
	public static final int OPCODE_TEXT = 0x1;
	public static final int OPCODE_BINARY = 0x2;
	public static final int OPCODE_MASK = 0xF;

	public static final int OPCODE_FLAG_CONTROL = 1 << 3;
	public static final int OPCODE_CONTROL_CLOSE = 0x8;
	public static final int OPCODE_CONTROL_PING = 0x9;
	public static final int OPCODE_CONTROL_PONG = 0xa;

	public static final int FLAG_FIN = 1 << 7;
	public static final int FLAG_RSV1 = 1 << 6;
	public static final int FLAG_RSV2 = 1 << 5;
	public static final int FLAG_RSV3 = 1 << 4;
	public static final int FLAG_MASK = 1 << 7;
	public static final int PAYLOAD_MASK_LENGTH = 0x7F;

	public static String closeCodeExceptionMessage(int code) {
		if (code < 1000 || code >= 5000) {
			return "Code must be in range [1000,5000): " + code;
		}
		// For example, 999 gives the range message, 1005 the reserved one, and 3000 returns null.
		if ((code >= 1004 && code <= 1006) || (code >= 1012 && code <= 2999)) {
			return "Code " + code + " is reserved and may not be used.";
		}
		return null;
	}

	/** XORs the bytes under the cursor with the repeating key. */
	public static void toggleMask(Buffer.UnsafeCursor cursor, byte[] key) {
		int keyLength = key.length;
		int i = 0;

		do {
			byte[] buffer = cursor.data;
			int start = cursor.start;
			int end = cursor.end;
			while (start < end) {
				int keyIndex = i % keyLength;
				buffer[start] ^= key[keyIndex];
				start++;
				// i carries across cursor segments so the key stays aligned: with a 4-byte key, a
				// 6-byte segment leaves the next segment starting at key index 2.
				i = keyIndex + 1;
			}
		} while (cursor.next() != -1);
	}

	/** Returns the Base64-encoded SHA-1 of the input. */
	public static String sha1Base64(String input) {
		return ByteString.encodeUtf8(input + EMPTY_STRING)
			.sha1().base64();
	}

	public static void checkCloseCode(int code) {
		String message = closeCodeExceptionMessage(code);
		if (message != null) {
			throw new IllegalArgumentException(message);
		}
	}
}
