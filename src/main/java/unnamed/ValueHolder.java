/*
 * Readable subtype adding getValue, which returns a value of type T.
 */
package unnamed;

@MarkerAnnotation
public interface ValueHolder<T> extends Readable<T> {
    T getValue();
}
