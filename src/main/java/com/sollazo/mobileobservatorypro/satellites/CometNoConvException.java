/*
 * Comet exception subtype that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class CometNoConvException extends CometException {
    public CometNoConvException () {}
    public CometNoConvException (String s) {
        super(s);
    }
}
