/*
 * Subtype of SDP4Exception that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class SDP4NoLineOneException extends SDP4Exception {
    public SDP4NoLineOneException() {
    }

    public SDP4NoLineOneException(String s) {
        super(s);
    }
}
