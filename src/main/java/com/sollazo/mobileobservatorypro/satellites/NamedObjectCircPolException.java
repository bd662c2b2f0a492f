/*
 * Subtype of NamedObjectException that only carries an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class NamedObjectCircPolException extends NamedObjectException {
    public NamedObjectCircPolException() {
    }

    public NamedObjectCircPolException(String s) {
        super(s);
    }
}
