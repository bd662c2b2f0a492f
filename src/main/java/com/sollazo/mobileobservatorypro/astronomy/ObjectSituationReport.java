/*
 * Package-private type built from a context and a celestial object; its constructor stores
 * neither.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

class ObjectSituationReport
{
	public ObjectSituationReport(Context context, CelestialObject celestialObject)
	{
	}
}
