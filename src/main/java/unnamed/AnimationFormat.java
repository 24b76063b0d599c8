package unnamed;

/** The format an {@link AnimationPreset} reports; its library is not identified, so it carries no members. */
public interface AnimationFormat {
}
