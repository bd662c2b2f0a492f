/*
 * Checked exception base for comet errors, with an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

class CometException extends Exception {
    public CometException () {}
    public CometException(String s) {
        super(s);
    }
}
