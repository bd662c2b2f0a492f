/*
 * Class constructed from a context and a CelestialObjectListBasis; its constructor body is empty
 * and it declares no fields.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;

import com.sollazo.mobileobservatorypro.CelestialObjectListBasis;

public class ObjectListFilter {
    public ObjectListFilter(Context context, CelestialObjectListBasis celestialObjectListBasis) {
    }
}
