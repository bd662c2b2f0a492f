/*
 * Comet exception subtype that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class CometInvLineException extends CometException {
    public CometInvLineException () {}
    public CometInvLineException (String s) {
        super(s);
    }
}
