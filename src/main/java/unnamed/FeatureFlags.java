/*
 * A constant switch that always answers true.
 */
package unnamed;

/** The app's switch for the widget check (WidgetHelper); nothing in the tree turns it off. */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
