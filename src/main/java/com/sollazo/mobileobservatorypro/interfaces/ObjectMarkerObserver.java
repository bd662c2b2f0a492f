/*
 * Callback that receives a marked CelestialObject, a Context, and an update flag.
 */
package com.sollazo.mobileobservatorypro.interfaces;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public interface ObjectMarkerObserver {

    void onObjectMarked(CelestialObject object, Context context, boolean update);

}
