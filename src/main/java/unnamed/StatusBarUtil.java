/*
 * The Config singleton wraps ImmersionBar.with and remembers the activity it was last given, held
 * weakly so that activity can still be collected. The notch queries ask about that remembered
 * activity, so they give false and 0 before any with call or once it is gone.
 */
package unnamed;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

/** Status bar set-up through ImmersionBar, and the notch of the activity last set up. */
public final class StatusBarUtil {

    public static final Config INSTANCE = new Config();

    private StatusBarUtil() {
    }

    public static final class Config {

        /**
         * Starts empty, so queries before the first with answer false and 0.
         */
        private WeakReference<Activity> activity = new WeakReference<>(null);

        private Config() {
        }

        public ImmersionBar with(Activity activity) {
            // Replaced on every call, so the last activity set up is the one queried.
            this.activity = new WeakReference<>(activity);
            return ImmersionBar.with(activity);
        }

        public boolean isNotchScreen() {
            Activity current = activity.get();
            return current != null && ImmersionBar.hasNotchScreen(current);
        }

        public int getNotchHeight() {
            Activity current = activity.get();
            return current != null ? ImmersionBar.getNotchHeight(current) : 0;
        }
    }
}
