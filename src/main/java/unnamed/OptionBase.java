package unnamed;

/** Parent of FitCenterOption; its library is not identified, so it carries no members. */
public class OptionBase {
}
