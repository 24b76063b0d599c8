/*
 * Checked exception that carries a message and, optionally, a chained cause.
 */
package unnamed;

public class SdkException extends Exception {

    public static final long serialVersionUID = 1L;

    public SdkException(String s) {
        super(s);
    }

    public SdkException(String s, Throwable e) {
        super(s, e);

    }
}
