/*
 * A Runnable that closes the AutoCloseable it was given; any Exception from closing goes to
 * Platform.a and is then logged at WARNING.
 */
package com.google.common.util.concurrent;

import java.util.logging.Level;

import unnamed.MiscUtils;

public final class b implements Runnable {
    public final AutoCloseable n;

    public b(AutoCloseable closeable) {
        this.n = closeable;
    }

    @Override
    public final void run() {
        AutoCloseable closeable = this.n;
        LazyLogger lazyLogger = ClosingFuture.a;
        try {
            MiscUtils.closeResource(closeable);
        } catch (Exception e) {
            Platform.a(e);
            ClosingFuture.a.get().log(Level.WARNING, "thrown by close()", e);
        }
    }
}
