/*
 * Generic two-argument function type that combines a T and a U into an R.
 */
package unnamed;

public interface BiMapper <T, U, R> {

    R apply(T t, U u);

}
