/*
 * Final class with no fields or methods, only the default constructor.
 */
package unnamed;

public final class NoOpMarkerOne {
}
