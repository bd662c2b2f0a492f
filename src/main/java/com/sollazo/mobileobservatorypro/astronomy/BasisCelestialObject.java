/*
 * Base for celestial object types, holding mutable public position and brightness fields plus a
 * designation string that alone defines identity. equals and hashCode are final and compare only
 * the exact runtime class and designation, so subclasses cannot change identity and objects of
 * different subclasses never compare equal. Subclasses supply icons and a type name, while the
 * subtitle and badge default to an empty string and 0.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.interfaces.SearchCollection;

public abstract class BasisCelestialObject implements SearchCollection {

    public float ra;
    public float dec;
    public float altitude;
    public float distance;
    public float magnitude;
    public String designation = null;
    public String label;

    public BasisCelestialObject() {
    }

    /**
     * Trims surrounding whitespace so designations differing only in that compare equal; a null
     * argument throws NullPointerException.
     */
    public BasisCelestialObject(String designation) {
        this.designation = designation.trim();
    }

    public BasisCelestialObject(BasisCelestialObject obj) {
        this.ra = obj.ra;
        this.dec = obj.dec;
        this.altitude = obj.altitude;
        this.distance = obj.distance;
        this.magnitude = obj.magnitude;
        this.designation = obj.designation;
        this.label = obj.label;
    }

    public String getLabel() {
        return this.label;
    }

    public abstract int getIconId(Context context);

    public String getSubtitle() {
        return "";
    }

    public int getBadgeId() {
        return 0;
    }

    public abstract int getLargeIconId();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final BasisCelestialObject other = (BasisCelestialObject) obj;
        // Two objects of the same class with null designations count as equal, matching hashCode
        // returning 31 for both.
        if (this.designation == null)
            return other.designation == null;
        return this.designation.equals(other.designation);
    }

    public abstract String getTypeName(Context context);

    @Override
    public final int hashCode() {
        return 31 + (this.designation == null ? 0 : this.designation.hashCode());
    }

    @Override
    public final String toString() {
        return "ra=" + this.ra + "dec" + this.dec + "mag=" + this.magnitude;
    }
}
