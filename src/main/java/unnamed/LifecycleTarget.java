/*
 * An owner that can be started; passed to LifecycleCallback's methods.
 */
package unnamed;

/** The owner a {@link LifecycleCallback} is told about. */
public interface LifecycleTarget {
    void onStart();
}
