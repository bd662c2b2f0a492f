/*
 * A java.util.TimerTask, so a Timer can schedule it on the timer's background thread.
 */
package com.sollazo.mobileobservatorypro.tools;

import java.util.TimerTask;

class AfterTouchSliderTask extends TimerTask {

	@Override
	public final void run() {
		throw null;
	}
}
