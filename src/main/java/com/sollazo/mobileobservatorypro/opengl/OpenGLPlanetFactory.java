/*
 * Maps a celestial object's kind code to the matching OpenGLPlanet subclass and builds it with the
 * given rendering parameters.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;

import javax.microedition.khronos.opengles.GL10;

/**
 * Creates OpenGLPlanet-s.
 */
class OpenGLPlanetFactory {

	public static OpenGLPlanet create(CelestialObject celestialObject, Context context, GL10 gl, boolean detailed, float distance, float scaleFactor, boolean showEarthshine) {
		// Throws ClassCastException if the object is not a SolarSystemObject.
		SolarSystemObject object0 = (SolarSystemObject) celestialObject;
		// Kinds without a case fall through to the plain OpenGLPlanet.
		switch (object0.getKind()) {
		case (0):
			return new OpenGLSun(object0, context, gl, detailed, distance, scaleFactor);
		case (1):
			// The earthshine setting only applies here; the cast is needed because showEarthshine
			// is called through the OpenGLPlanet variable.
			OpenGLPlanet p = new OpenGLMoon(object0, context, gl, detailed, distance, scaleFactor);
			((OpenGLMoon) p).showEarthshine(showEarthshine);
			return p;
		case (5):
			return new OpenGLJupiter(object0, context, gl, detailed, distance, scaleFactor);
		case (6):
			return new OpenGLSaturn(object0, context, gl, detailed, distance, scaleFactor);
		case (10):
			return new OpenGLEarth(object0, context, gl, detailed, distance, scaleFactor);
		case (300):
			return new OpenGLMinorPlanet(object0, context, gl, detailed, distance, scaleFactor);
		case (400):
			return new OpenGLComet(object0, context, gl, detailed, distance, scaleFactor);
		default:
			return new OpenGLPlanet(object0, context, gl, detailed, distance, scaleFactor);
		}
	}
}
