/*
 * Declares a final subtype of OptionBase that adds no members.
 */
package unnamed;

public final class FitCenterOption extends OptionBase {}
