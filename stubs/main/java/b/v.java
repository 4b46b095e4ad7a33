package b;

/** Stand-in for the HTTP media type. */
public final class v {
    final String mediaType;

    private v(String mediaType) {
        this.mediaType = mediaType;
    }

    public static v a(String mediaType) {
        return new v(mediaType);
    }
}
