package org.a.a.a;

/** Stand-in for a preferences editor field that the app never uses. */
public final class j<T> {
}
