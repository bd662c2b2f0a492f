package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;

import javax.microedition.khronos.opengles.GL10;

/**
 * The Sun of the fixed-pipeline views: OpenGLPlanetFactory builds it for kind 0 with the same
 * arguments as every other body. It is a textured OpenGLPlanet; PlanetOpenGLView places its light
 * at the Sun's position.
 */
public class OpenGLSun extends OpenGLPlanet {

	public OpenGLSun(SolarSystemObject solarSystemObject, Context context, GL10 gl, boolean detailed, float distance, float scaleFactor) {
		super(solarSystemObject, context, gl, detailed, distance, scaleFactor);
	}
}
