/*
 * Interface with one method taking a rating and comment, two taking nothing.
 */
package com.stepstone.apprating.b;

public interface b {
    void a(int rating, String comment);

    void u();

    void v();
}
