// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.ParsableByteArray (ExoPlayer is not served):
// big-endian reads over a byte array, the ones unnamed.VbriSeeker calls.
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {
    public final byte[] data;
    public int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    /**
     * Moves position without any range check; ExoPlayer's version rejects a result outside
     * 0..limit.
     */
    public void skipBytes(int bytes) {
        position += bytes;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public int readUnsignedIntToInt() {
        int result = readInt();
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }
}
