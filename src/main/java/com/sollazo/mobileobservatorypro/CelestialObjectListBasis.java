/*
 * Holds a list of celestial objects together with the settings that select and describe it: kind,
 * list type, bounds, sort key, title and a description resource id. Each constructor stores a
 * subset of these fields, and most then call refresh with a date and position. refresh does
 * nothing here, so subclasses override it to fill objects. Two lists are equal when they have the
 * exact same class and equal collections. Iteration and size go straight to the collection's
 * backing list.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.ObjectListFilter;

import java.util.Iterator;

public class CelestialObjectListBasis implements Iterable<CelestialObject> {
    /**
     * Must be non-null for iterator and size, which read its backing list directly; equals and
     * hashCode also accept null.
     */
    public CelestialObjectCollection objects;
    public final Context context;
    public DatePosition position;

    public short kind;
    public ObservationStateModel observationState;
    public CelestialObjectListFactory.Type listType;
    public int descriptionId;
    public short sortKey;
    public String title;
    public int lowerBound;
    public int upperBound;

    public CelestialObjectListBasis(Context context) {
        this.objects = new CelestialObjectCollection();
        this.context = context;
    }

    public CelestialObjectListBasis(Context context, DatePosition position) {
        this.objects = new CelestialObjectCollection();
        this.context = context;
        this.listType = null;
        // Uses a string resource id as the default description; this constructor runs no refresh,
        // so the list starts empty.
        this.descriptionId = R.string.TonightsBestObjectListDescription;
    }

    public CelestialObjectListBasis(Context context,
                                    ObservationStateModel observationState,
                                    int listDescription,
                                    String title) {
        objects = new CelestialObjectCollection();
        this.context = context;
        this.observationState = observationState;
        this.title = title;
        // The overridable refresh runs before any subclass constructor body, so a subclass refresh
        // must not depend on fields set in its own constructor; observationState must be non-null
        // here.
        refresh(observationState.datePosition);
    }

    public CelestialObjectListBasis(Context context,
                                    ObservationStateModel observationState,
                                    CelestialObjectListFactory.Type listType,
                                    int listDescription,
                                    int descriptionId) {
        objects = new CelestialObjectCollection();
        this.context = context;
        this.observationState = observationState;
        this.listType = listType;
        this.descriptionId = descriptionId;
        refresh(observationState.datePosition);
    }

    public CelestialObjectListBasis(Context context,
                                    ObservationStateModel observationState,
                                    short kind,
                                    int listDescription,
                                    int lowerBound,
                                    int upperBound,
                                    int descriptionId) {
        objects = new CelestialObjectCollection();
        this.context = context;
        this.kind = kind;
        this.observationState = observationState;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.descriptionId = descriptionId;
        refresh(observationState.datePosition);
    }

    public CelestialObjectListBasis(Context context,
                                    CelestialObjectCollection list) {
        objects = new CelestialObjectCollection();
        // Keeps the caller's collection by reference, so later changes made through either holder
        // show in both; the collection created on the line above is discarded.
        this.objects = list;
        this.context = context;
    }

    public CelestialObjectListBasis(Context context,
    DatePosition datePosition,
    int yearDescription,
    int descriptionId,
    short sortKey) {
        this.objects = new CelestialObjectCollection();
        this.context = context;
        this.descriptionId = descriptionId;
        this.sortKey = sortKey;
        refresh(datePosition);
    }

    public CelestialObjectListBasis(Context context,
                                    DatePosition datePosition,
                                    int yearDescription,
                                    int descriptionId) {
        objects = new CelestialObjectCollection();
        this.context = context;
        this.descriptionId = descriptionId;
        refresh(datePosition);
    }

    /**
     * Copy constructor; the lower and upper bounds are not copied.
     */
    public CelestialObjectListBasis(CelestialObjectListBasis list) {
        objects = new CelestialObjectCollection();
        // The collection and the position are copied with copy, while observationState is shared
        // with the source list.
        this.objects = list.objects.copy();
        context = list.context;
        if (list.position != null)
            position = list.position.copy();
        kind = list.kind;
        observationState = list.observationState;
        listType = list.listType;
        descriptionId = list.descriptionId;
        sortKey = list.sortKey;
        title = list.title;
    }

    /**
     * Subclasses override this to return their own type through their own copy constructor.
     */
    public CelestialObjectListBasis duplicate() {
        return new CelestialObjectListBasis(this);
    }

    /**
     * Does nothing in this class; subclasses that hold computed objects override it to rebuild
     * objects for the given date and position.
     */
    public void refresh(DatePosition datePosition) {
    }

    public ObjectListFilter getFilter() {
        // Builds a new filter bound to this list on every call.
        return new ObjectListFilter(context, this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance with the same objects; within one class only the collections are compared, and
        // title, kind and the other settings are ignored.
        if (getClass().equals(o.getClass())) {
            CelestialObjectListBasis other = (CelestialObjectListBasis) o;
            return objects == null ? other.objects == null : objects.equals(other.objects);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes only the collection, to match equals; with a null collection the result is 31 * 1
        // + 0 = 31.
        result = prime * result + ((objects == null) ? 0 : objects.hashCode());
        return result;
    }

    @Override
    public final Iterator<CelestialObject> iterator() {
        return objects.objects.iterator();
    }

    public final int size() {
        return objects.objects.size();
    }
}
