/*
 * Holds two LocationListener objects whose callbacks are all empty, so location updates or
 * provider changes delivered to either one cause no action. The nested LocationResult is an
 * abstract class with no members.
 */
package com.sollazo.mobileobservatorypro;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

public class MyLocation {

    public final LocationListener listener = new LocationListener() {
        @Override
        public final void onLocationChanged(Location location) {
        }

        @Override
        public final void onProviderDisabled(String str) {
        }

        @Override
        public final void onProviderEnabled(String str) {
        }

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {
        }
    };
    public final LocationListener fallbackListener = new LocationListener() {

        @Override
        public final void onLocationChanged(Location location) {
        }

        @Override
        public final void onProviderDisabled(String str) {
        }

        @Override
        public final void onProviderEnabled(String str) {
        }

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {
        }
    };

    /**
     * new Handler() with no arguments attaches to the current thread's Looper, so this constructor
     * must run on a thread that has one; otherwise Android throws.
     */
    public MyLocation() {
        new Handler();
    }

    public abstract static class LocationResult {
    }
}
