package d;

/** Stand-in for the REST client's callback: an answer, or the I/O failure that kept it from coming. */
public interface d_2<T> {
    void a(b_2<T> call, l<T> response);

    void a(b_2<T> call, Throwable t);
}
