package b;

/** Stand-in for an HTTP response body, read whole before it is handed on: d() is its text. */
public class ad {
    private final String text;

    public ad(String text) {
        this.text = text;
    }

    public String d() {
        return text;
    }
}
