/*
 * Package-private class whose only constructor accepts a Context and stores nothing.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

class Constellations {
    public Constellations(Context context) {
    }
}
