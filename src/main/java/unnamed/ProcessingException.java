/*
 * Passes a message, or a message and a cause, straight to BaseException.
 */
package unnamed;

public class ProcessingException extends BaseException {

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
