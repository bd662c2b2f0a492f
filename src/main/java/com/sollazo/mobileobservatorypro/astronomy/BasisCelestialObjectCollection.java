/*
 * Wraps an ArrayList of BasisCelestialObject for appending and for-each iteration, with add
 * keeping duplicates and nulls. The list reference is final but public, so its contents can still
 * be changed directly.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import java.util.ArrayList;
import java.util.Iterator;

public class BasisCelestialObjectCollection implements Iterable<BasisCelestialObject> {
    public final ArrayList<BasisCelestialObject> items;

    public BasisCelestialObjectCollection() {
        this.items = new ArrayList<>();
    }

    public BasisCelestialObjectCollection(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }

    public final void add(BasisCelestialObject item) {
        this.items.add(item);
    }

    @Override
    public final Iterator<BasisCelestialObject> iterator() {
        return this.items.iterator();
    }
}
