package unnamed;

/** The result a {@link Fetcher} returns. */
public interface Response {
}
