package b;

/** Stand-in for an HTTP request body: its media type and text. */
public class ab {
    final v contentType;
    final String content;

    private ab(v contentType, String content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static ab a(v contentType, String content) {
        return new ab(contentType, content);
    }
}
