package unnamed;

/** Parent of {@link ValueHolder}; its library is not identified, so it carries no members. */
public interface Readable<T> {
}
