/*
 * Base class for the section calculators. It holds the ephemeris form of a celestial object, a
 * data slot and a date position. The constructor calls createEphemerisObject on a non-null object
 * and stores the result; a null object leaves celestialObject null.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.os.AsyncTask;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public abstract class ShowEphemerisCalculator<T> {
    public final CelestialObject celestialObject;
    /**
     * Starts as null, and getData returns it unchanged.
     */
    public Object data = null;
    public DatePosition position;

    public ShowEphemerisCalculator(Context context, CelestialObject celestialObject) {
        if (celestialObject != null) {
            this.celestialObject = celestialObject.createEphemerisObject(context);
        } else {
            this.celestialObject = null;
        }
    }

    public Object getData() {
        return data;
    }

    public void setData(final Object data) {

    }

    public static class UpdateContentTask<T> extends AsyncTask<Void, Void, T> {

        @Override
        public final T doInBackground(Void... params) {
            throw null;
        }

        @Override
        public final void onPostExecute(T data) {
            throw null;
        }

        @Override
        public final void onCancelled() {

        }
    }
}
