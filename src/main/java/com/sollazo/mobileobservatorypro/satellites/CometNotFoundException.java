/*
 * Comet exception subtype that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class CometNotFoundException extends CometException {
    public CometNotFoundException () {}
    public CometNotFoundException (String s) {
        super(s);
    }
}
