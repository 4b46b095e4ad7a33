package a.a.a;

/** Stand-in for the rate prompt's button listener: which button was pressed. */
public interface e {
    void a(int which);
}
