/*
 * Subtype of SDP4Exception that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class SDP4InvalidNumException extends SDP4Exception {
    public SDP4InvalidNumException() {
    }

    public SDP4InvalidNumException(String s) {
        super(s);
    }
}
