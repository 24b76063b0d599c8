package unnamed;

import java.util.Arrays;

/**
 * Exception when a resource could not be found
 */
public class ElementNotFoundException extends RuntimeException {
    /**
     * @param search The search value
     * @param in     The array of values searched
     */
    public ElementNotFoundException(String search, String[] in, String[] not) {
        super(
                "Could not find '"
                        + search
                        + "'. Looked for: "
                        + Arrays.toString(in)
                        + ", but only found: "
                        + Arrays.toString(not)
                        + ".");
    }
}
