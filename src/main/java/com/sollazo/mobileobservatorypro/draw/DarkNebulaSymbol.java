/*
 * Subclass of DeepSkyDrawObject that adds no members; its static initializer only evaluates
 * Color.rgb(40, 40, 40).
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class DarkNebulaSymbol extends DeepSkyDrawObject {

	static {
		Color.rgb(40, 40, 40);
	}

}
