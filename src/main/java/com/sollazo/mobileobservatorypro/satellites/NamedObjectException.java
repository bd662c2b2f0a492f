/*
 * Checked exception base for named-object errors, with an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

class NamedObjectException extends Exception {
    public NamedObjectException() {
    }

    public NamedObjectException(String s) {
        super(s);
    }
}
