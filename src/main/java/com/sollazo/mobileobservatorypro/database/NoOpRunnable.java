/*
 * Runnable whose run does nothing; ProgressTimerTask posts it to the UI thread.
 */
package com.sollazo.mobileobservatorypro.database;

    class NoOpRunnable implements Runnable {
        public void run() {
        }
    }
