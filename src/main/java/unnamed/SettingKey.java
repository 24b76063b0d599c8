package unnamed;

/** The key type of FalseDefaultOption; its library is not identified, so it carries no members. */
public interface SettingKey {
}
