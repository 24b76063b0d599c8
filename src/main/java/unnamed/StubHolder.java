/*
 * Empty final class; it has no members and no behavior.
 */
package unnamed;

public final class StubHolder {
}
