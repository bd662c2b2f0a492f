package com.sollazo.mobileobservatorypro.satellites;

/**
 * Checked base of the Times exceptions (TimesNoEasterException).
 */
class TimesException extends Exception {
    public TimesException() {}
    public TimesException(String s) {
        super(s);
    }
}
