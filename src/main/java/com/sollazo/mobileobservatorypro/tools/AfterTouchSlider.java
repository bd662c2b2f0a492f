/*
 * Holds a listener and a Runnable that, when run, calls the listener's onAfterTouch, so whatever
 * posts or schedules delayedRunnable triggers the after-touch callback.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.os.Handler;

class AfterTouchSlider {

	public final AfterTouchSliderInterface listener;
	public Runnable delayedRunnable;

	public AfterTouchSlider(AfterTouchSliderInterface listener) {

		super();
		new Handler();
		// Built before listener is assigned, which works because the Runnable reads the field only
		// when it runs.
		this.delayedRunnable = new Runnable() {
			@Override
			public final void run() {

				AfterTouchSliderInterface currentListener = AfterTouchSlider.this.listener;
				// The constructor accepts null, so this check is needed.
				if (currentListener != null)
					currentListener.onAfterTouch();
			}
		};
		this.listener = listener;
	}

	public interface AfterTouchSliderInterface {
		void onAfterTouch();
	}
}
