/*
 * Declares an empty final class with no declared fields or methods.
 */
package unnamed;

public final class EmptyStubA {}
