/*
 * Public checked exception base for SDP4 errors, with an optional message.
 */
package com.sollazo.mobileobservatorypro.satellites;

public class SDP4Exception extends Exception {
    public SDP4Exception() {}
    public SDP4Exception(String s) {
        super(s) ;
    }
}
