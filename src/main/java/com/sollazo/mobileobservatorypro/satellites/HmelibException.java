/*
 * Checked exception base for this helper package's errors, optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

class HmelibException extends Exception {
    public HmelibException () {}
    public HmelibException (String s) {
        super(s) ;
    }
}
