/*
 * Subtype of HmelibException that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class HmelibInvalidDateException extends HmelibException {
    public HmelibInvalidDateException() {}
    public HmelibInvalidDateException (String s) {
        super(s) ;
    }
}
