package org.a.a.b;

/** Stand-in for the view-injection marker: a class whose views are looked up after setContentView. */
public interface a_2 {
}
