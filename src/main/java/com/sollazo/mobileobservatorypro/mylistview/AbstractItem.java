/*
 * Base type for rows in the object list. It holds per-object state flags for horizon status and
 * computing, plus the object id. Creating items and refreshing their state from a date/position,
 * observer fields and computed coordinates are left to subclasses, while the copy constructor and
 * the fixed toString work on this shared base state.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;

import java.util.ArrayList;

public abstract class AbstractItem {
    public boolean isBelowHorizon = false;
    public boolean isAlwaysBelowHorizon = false;
    public String objectId;
    public boolean isComputing = false;

    public AbstractItem() {
    }

    // Copy-Konstruktor
    public AbstractItem(AbstractItem source) {
        // Only the two horizon flags and objectId are copied; isComputing is not, so the new item
        // starts with its initializer value false.
        this.isBelowHorizon = source.isBelowHorizon;
        this.isAlwaysBelowHorizon = source.isAlwaysBelowHorizon;
        this.objectId = source.objectId;
    }

    public abstract AbstractItem createItem(Context context);

    /**
     * The base class gives no behaviour here, so each subclass decides which of its flags and
     * fields these arguments set.
     */
    public abstract void updateState(DatePosition position, ArrayList<PhysicalDataTableField> observers, CelestialObject objectById, Coordinates3D xyz,
                                     Coordinates3D modelXYZ, Context context);

    @Override
    public final String toString() {
        // Final, so every subclass prints the same base-state summary; the label reads objectID
        // for the objectId field.
        return "AbstractItem{" +
                "isBelowHorizon=" + isBelowHorizon +
                ", isAlwaysBelowHorizon=" + isAlwaysBelowHorizon +
                ", objectID='" + this.objectId + '\'' +
                ", isComputing=" + isComputing +
                '}';
    }
}
