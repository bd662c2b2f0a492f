/*
 * Package-private class with only a public no-argument constructor and no state.
 */
package com.sollazo.mobileobservatorypro.draw;

class FocusCircle {
    public FocusCircle() {}
}
