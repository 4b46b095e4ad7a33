package b.a.e;

import java.io.IOException;

/** Stand-in for the HTTP stream-reset error. */
public class o extends IOException {
}
