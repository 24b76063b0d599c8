/*
 * Declares nothing beyond an implicit constructor; it holds no state or behavior.
 */
package unnamed;

public final class NoOpMarkerTwo {
}
