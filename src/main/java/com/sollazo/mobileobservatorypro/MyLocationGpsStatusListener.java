/*
 * Listens for GPS status events. Anything thrown while handling an event is caught and its stack
 * trace printed, so onGpsStatusChanged never passes an exception on to its caller.
 */
package com.sollazo.mobileobservatorypro;

import android.location.GpsStatus;

import androidx.core.content.ContextCompat;

class MyLocationGpsStatusListener implements GpsStatus.Listener {
    MyLocationGpsStatusListener() {
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        try {
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS && ContextCompat.checkSelfPermission(null, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
