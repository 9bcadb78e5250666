/*
 * Stand-in for the particle library's scale modifier (see com.a.a.d): it holds nothing, since the
 * stand-in emitter draws nothing.
 */
package com.a.a.b;

public class c {

    public c(float initialScale, float finalScale, long startMillis, long endMillis) {
    }
}
