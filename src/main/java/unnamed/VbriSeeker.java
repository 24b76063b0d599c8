/*
 * Builds an MP3 seek table from a VBRI header and answers time and position queries from it.
 * create reads the frame count and table header from the frame, derives the duration and walks the
 * table entries. Each entry gets an evenly spaced time and the byte position reached by summing
 * the earlier segment sizes. The seeker then maps times to seek points and positions to times by
 * binary search over these two arrays, which share the same index.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.MpegAudioHeader;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class VbriSeeker  implements Mp3Extractor.Seeker {

  public static final String TAG = "VbriSeeker";

  public final long[] timesUs;
  public final long[] positions;
  public final long durationUs;

  /**
   * Returns a VbriSeeker for seeking in the stream, if required information is present. Returns
   * null if not.
   */
  public static VbriSeeker create(
      long inputLength, long position, MpegAudioHeader frameHeader, ParsableByteArray frame) {
    frame.skipBytes(10); // Skip the header fields before the frame count.
    int numFrames = frame.readUnsignedIntToInt();
    if (numFrames <= 0) {
      return null;
    }
    int sampleRate = frameHeader.sampleRate;
    // A frame holds 1152 samples at 32000 Hz and above, 576 below; for example, 1000 frames at
    // 44100 Hz give 1000 × 1152 × 1000000 / 44100, about 26.12 seconds.
    long durationUs =
        Util.scaleLargeValue(
            numFrames, 1000000L * (sampleRate >= 32000 ? 1152 : 576), sampleRate);
    // Table header: entry count, multiplier for each entry's size, and entry width in bytes.
    int numTableEntries = frame.readUnsignedShort();
    int scale = frame.readUnsignedShort();
    int entrySize = frame.readUnsignedShort();
    frame.skipBytes(2);
    long[] timesUs = new long[numTableEntries];
    long[] positions = new long[numTableEntries];
    long dataEndPosition = position + frameHeader.dataOffset;
    for (int index = 0; index < numTableEntries; index++) {
      // Times are spaced evenly; with 100 entries over 26,122,448 µs, entry 1 falls at 261,224 µs.
      timesUs[index] = index * durationUs / numTableEntries;
      // Entries are never placed before the end of this header frame.
      positions[index] = Math.max(position, dataEndPosition);

      int segmentSize;
      switch (entrySize) {
        case 1:
          segmentSize = frame.readUnsignedByte();
          break;
        case 2:
          segmentSize = frame.readUnsignedShort();
          break;
        case 3:
          segmentSize = frame.readUnsignedInt24();
          break;
        case 4:
          segmentSize = frame.readInt();
          break;
        default:
          // Invalid table entry size.
          return null;
      }
      // Each entry's size times the scale moves the position to the start of the next segment; a
      // size of 400 with scale 2 advances it by 800 bytes.
      position += segmentSize * scale;
    }

    if (inputLength != -1 && inputLength != position) {
      new StringBuilder()
              .append("VBRI data size mismatch: ")
              .append(inputLength)
              .append(", ")
              .append(position);
    }

    return new VbriSeeker(timesUs, positions, durationUs);
  }

  public VbriSeeker(long[] timesUs, long[] positions, long durationUs) {
    this.timesUs = timesUs;
    this.positions = positions;
    this.durationUs = durationUs;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Finds the last entry at or before timeUs, clamped to index 0 for earlier times.
    int tableIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
    SeekPoint earlierSeekPoint = new SeekPoint(timesUs[tableIndex], positions[tableIndex]);
    // One point suffices when the entry is exact or the last one; otherwise the next entry is
    // added to bracket the time.
    if (earlierSeekPoint.timeUs >= timeUs || tableIndex == timesUs.length - 1) {
      return new SeekMap.SeekPoints(earlierSeekPoint);
    } else {
      SeekPoint laterSeekPoint = new SeekPoint(timesUs[tableIndex + 1], positions[tableIndex + 1]);
      return new SeekMap.SeekPoints(earlierSeekPoint, laterSeekPoint);
    }
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getTimeUs(long position) {
    // Maps a byte position to the time of the last table entry at or before it.
    int index = Util.binarySearchFloor(positions, position, true, true);
    return timesUs[index];
  }
}
