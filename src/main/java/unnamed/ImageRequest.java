package unnamed;

/** What a {@link BitmapDecoder} decodes; its library is not identified, so it carries no members. */
public interface ImageRequest {
}
