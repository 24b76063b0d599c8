/*
 * Checked exception carrying a message, optionally chaining the underlying cause.
 */
package unnamed;

public class ImageException extends Exception {
    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
