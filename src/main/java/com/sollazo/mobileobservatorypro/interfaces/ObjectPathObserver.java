/*
 * Callback that receives a CelestialObject, its DatePosition and JDPosition, a SkyPathType, and
 * three boolean flags, including L.
 */
package com.sollazo.mobileobservatorypro.interfaces;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.skyview.SkyPathType;

public interface ObjectPathObserver {

  void onObjectPathChanged(CelestialObject object, DatePosition datePosition, JDPosition JD, boolean trailPath, SkyPathType trailType, boolean trail, boolean L);

}
