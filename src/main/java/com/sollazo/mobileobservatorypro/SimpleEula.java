/*
 * A class with only a constructor, which takes a host activity.
 */
package com.sollazo.mobileobservatorypro;

import android.app.Activity;

class SimpleEula {

	public SimpleEula(Activity hostActivity) {
		super();
	}
}
