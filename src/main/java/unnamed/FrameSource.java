/*
 * Declares a pending-byte count query and a nested callback for frame headers.
 */
package unnamed;

public interface FrameSource {

  interface FrameListener {
    void onFrameHeader(int header, long reason, long buffer);
  }

  long getPendingBytes();
}
