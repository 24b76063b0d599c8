/*
 * Wraps the view group that a ViewConfigurer's config block works on, exposing it as a public
 * final field.
 */
package unnamed;

import android.view.ViewGroup;

/** The receiver a {@link ViewConfigurer} hands to its config block: the view group being configured. */
public final class ConfigScope {
    public final ViewGroup viewGroup;

    public ConfigScope(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
