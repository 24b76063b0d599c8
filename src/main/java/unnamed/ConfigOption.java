/*
 * Holds a default value for an option, stored as given as a plain Object.
 */
package unnamed;

/** An option with a default value (parent of FalseDefaultOption); its library is not identified. */
public class ConfigOption<K> {
    public final Object defaultValue;

    public ConfigOption(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
