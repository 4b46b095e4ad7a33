package org.a.a.b;

/**
 * Stand-in for the view-injection notifier: a(c_2) makes one current for a while, a(a_2) tells its
 * listeners that the views changed. The app registers no listeners, so there is no one to tell.
 */
public class c_2 {
    private static c_2 current;

    public static c_2 a(c_2 notifier) {
        c_2 previous = current;
        current = notifier;
        return previous;
    }

    public void a(a_2 views) {
    }
}
