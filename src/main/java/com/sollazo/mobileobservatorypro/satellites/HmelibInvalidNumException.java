/*
 * Subtype of HmelibException that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class HmelibInvalidNumException extends HmelibException {
    public HmelibInvalidNumException () {}
    public HmelibInvalidNumException (String s) {
        super(s) ;
    }
}
