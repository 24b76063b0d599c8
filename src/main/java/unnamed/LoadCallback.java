/*
 * Callback with a deprecated completion hook and an error hook receiving a method string and an
 * exception.
 */
package unnamed;

public interface LoadCallback {

    @Deprecated
    void onComplete();

    void onError(String method, Exception exception);
}
