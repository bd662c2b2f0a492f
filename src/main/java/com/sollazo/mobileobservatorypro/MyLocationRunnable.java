/*
 * A Runnable whose run method always ends by throwing a NullPointerException.
 */
package com.sollazo.mobileobservatorypro;

class MyLocationRunnable implements Runnable {
    MyLocationRunnable() {
    }

    @Override
    public final void run() {
        throw null;
    }
}
