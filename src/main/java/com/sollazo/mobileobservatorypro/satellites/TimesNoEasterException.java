/*
 * Exception subtype of TimesException, built with or without a message text.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class TimesNoEasterException extends TimesException {

	public TimesNoEasterException() {
		super();
	}

	public TimesNoEasterException(String s) {
		super(s);
	}

}
