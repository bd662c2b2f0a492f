/*
 * Holds an ordered list of CelestialObject whose adds reject duplicates, found through equals by
 * linear indexOf scans, so each add costs time proportional to the size. Copies and sub-ranges are
 * built with the int constructor and then given a fresh ArrayList. Some methods assume a single
 * element type: findByCatalogNumber casts every element to StarObject and sortByMagnitude to
 * ArtificialSatelliteObject.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.mylistview.CelestialObjectIDComparator;
import com.sollazo.mobileobservatorypro.tools.ArtificialSatelliteObjectIntrinsicMagnitudeComparator;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("unchecked")
public class CelestialObjectCollection implements Iterable<CelestialObject> {

    /**
     * Public and non-final; after the int constructor it stays null until assigned, and until then
     * every method except equals and hashCode throws NullPointerException.
     */
    public ArrayList<CelestialObject> objects;

    public CelestialObjectCollection() {
        this.objects = new ArrayList<>();
    }

    // leaves the list unset; callers assign it themselves
    public CelestialObjectCollection(int ignored) {
    }

    public final void insertIfAbsent(int position, SolarSystemObject object) {
        if (objects.indexOf(object) != -1) {
            return;
        }
        // The position is clamped to 0..size, so inserting at 7 into a list of 3 appends at index
        // 3, and inserting at -2 puts the object at index 0.
        objects.add(Math.max(0, Math.min(position, objects.size())), object);
    }

    public final void clear() {
        this.objects.clear();
    }

    public final void add(CelestialObject object) {
        if (object != null && objects.indexOf(object) == -1) {
            objects.add(object);
        }
    }

    /**
     * Unlike add, appends every element, including nulls and duplicates.
     */
    public final void addAll2(ArrayList<CelestialObject> personal) {
        objects.addAll(personal);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final CelestialObjectCollection other = (CelestialObjectCollection) obj;
        if (this.objects == null)
            return other.objects == null;
        return this.objects.equals(other.objects);
    }

    /**
     * Same null and duplicate checks as add, plus a visibility filter; objects rejected by
     * Ephemeris.isCircumpolarBelow are dropped silently.
     */
    public final void addIfVisible(DatePosition dp, CelestialObject object) {
        if (object != null && objects.indexOf(object) == -1) {
            if (!Ephemeris.isCircumpolarBelow(
                    dp.getGeoLocation(),
                    object.getEquatorialCoordinates(),
                    object.getRiseSetAltitude())) {
                objects.add(object);
            }
        }
    }

    /**
     * Shallow: the new list is separate, so adding or removing in one collection does not affect
     * the other, but both hold the same element objects.
     */
    public final CelestialObjectCollection copy() {
        CelestialObjectCollection collection = new CelestialObjectCollection(0);
        collection.objects = new ArrayList<>();
        collection.objects.addAll(objects);
        return collection;
    }

    /**
     * Any failure, including an index out of range, returns null, so callers cannot tell a missing
     * index from a stored null.
     */
    public final CelestialObject get(int i) {
        try {
            return objects.get(i);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both depend on the list's elements in order.
        return 31 + (this.objects == null ? 0 : this.objects.hashCode());
    }

    /**
     * Linear scan returning the first match or null; each element must be a StarObject, otherwise
     * the cast throws ClassCastException.
     */
    public final CelestialObject findByCatalogNumber(int catalogNumber) {
        final int size = objects.size();
        for (int i = 0; i < size; i++) {
            CelestialObject object = objects.get(i);
            if (((StarObject) object).hdNumber == catalogNumber) {
                return object;
            }
        }
        return null;
    }

    @Override
    public final Iterator<CelestialObject> iterator() {
        return this.objects.iterator();
    }

    /**
     * Every element must be an ArtificialSatelliteObject or the cast throws; sorting happens in a
     * separate list that is then copied back, so objects is reordered in place.
     */
    public final void sortByMagnitude() {
        ArrayList<ArtificialSatelliteObject> collection = new ArrayList<>();
        for (CelestialObject object : objects) {
            collection.add((ArtificialSatelliteObject) object);
        }
        collection.sort(new ArtificialSatelliteObjectIntrinsicMagnitudeComparator(1));
        this.objects.clear();
        this.objects.addAll(collection);
    }

    public final void sortById() {
        ArrayList<String> collection = new ArrayList<>();
        for (CelestialObject object : objects) {
            if (object != null) {
                collection.add(object.getName());
            }
        }
        this.objects.sort(new CelestialObjectIDComparator(1));
    }

    /**
     * Indexes are clamped: a fromIndex below 0 becomes 0 and a toIndex above size becomes size, so
     * (-3, 8) on a list of 5 gives all five; a fromIndex beyond the clamped toIndex still makes
     * subList throw. Copying into a new ArrayList detaches the result from this list.
     */
    public final CelestialObjectCollection subCollection(int fromIndex, int toIndex) {
        ArrayList<CelestialObject> subList = new ArrayList<>(objects.subList(!(fromIndex >= 0) ? 0 : fromIndex, toIndex > objects.size() ? objects.size() : toIndex));
        CelestialObjectCollection collection = new CelestialObjectCollection(0);
        collection.objects = subList;
        return collection;
    }
}
