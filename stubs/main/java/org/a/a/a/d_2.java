package org.a.a.a;

/** Stand-in for a preference field that the app never reads or writes. */
public final class d_2 {
}
