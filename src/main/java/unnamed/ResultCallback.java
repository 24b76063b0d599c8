/*
 * Receives exactly one of a result or an exception from a DanceApi call.
 */
package unnamed;

/** The answer of a DanceApi call. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
