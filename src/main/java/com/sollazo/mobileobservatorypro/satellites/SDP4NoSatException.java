/*
 * Subtype of SDP4Exception that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class SDP4NoSatException extends SDP4Exception {
    public SDP4NoSatException() {
    }

    public SDP4NoSatException(String s) {
        super(s);
    }
}
