/*
 * Holds one static method whose body does nothing.
 */
package unnamed;

public final class EmptyActions {

    public static void noOp(){
    }
}
