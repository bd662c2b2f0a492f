/*
 * Package-private Runnable whose run method throws instead of returning.
 */
package com.sollazo.mobileobservatorypro.interfaces;

class ObservationStateModel$1 implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
