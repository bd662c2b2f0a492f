/*
 * Declares an outline type whose five nested classes and Context constructor hold no state or
 * logic.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import android.content.Context;

class Outline {

	public class plist_data {
	}

	public class coords_data {
	}

	public class OutlineDrawData {
	}

	public class CGPoint {
	}

	public class CGSize {
	}

	public Outline(Context context) {
		
	}

}
