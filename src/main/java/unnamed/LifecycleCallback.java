/*
 * The two lifecycle steps, create and start, a LifecycleStartObserver is told about.
 */
package unnamed;

/** The lifecycle callbacks LifecycleStartObserver implements. */
public interface LifecycleCallback {
    void onCreate(LifecycleTarget owner);

    void onStart(LifecycleTarget owner);
}
