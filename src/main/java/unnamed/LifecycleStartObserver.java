/*
 * Forwards the start callback to the owner's own onStart and ignores create.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LifecycleStartObserver implements LifecycleCallback {
    @Override
    public void onCreate(@NonNull LifecycleTarget owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleTarget owner) {
        owner.onStart();
    }

}
