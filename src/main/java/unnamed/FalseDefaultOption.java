/*
 * Configuration option over SettingKey that passes false to the ConfigOption constructor.
 */
package unnamed;

public final class FalseDefaultOption extends ConfigOption<SettingKey> {
    public FalseDefaultOption() {
        super(false);
    }
}
