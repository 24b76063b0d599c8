/*
 * Checked exception carrying a message and, optionally, the cause it wraps.
 */
package unnamed;

/** Parent of ProcessingException. */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
