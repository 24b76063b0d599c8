/*
 * Final class with an empty body, so it offers no members.
 */
package unnamed;

public final class UnusedTagHolder {
}
