/*
 * An empty final class holding no state and no behaviour.
 */
package unnamed;

public final class EmptyUtil {
}
