package d;

/** Stand-in for the REST client's response: a() is the converted body of a 2xx answer, else null. */
public class l<T> {
    private final T body;

    l(T body) {
        this.body = body;
    }

    public T a() {
        return body;
    }
}
