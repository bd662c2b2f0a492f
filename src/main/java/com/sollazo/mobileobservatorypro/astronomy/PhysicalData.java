package com.sollazo.mobileobservatorypro.astronomy;

/**
 * Physical parameters of a solar-system body or a natural satellite, as read from the
 * PhysicalParametersSolarSystem and PhysicalParametersMoons tables of object_descriptions.db.
 * Distances in km, periods in days (rotation in hours), mass in Earth masses.
 */
public class PhysicalData {
    /** Row id; a natural satellite's designation is "ID80Moon" + index. */
    public int index;
    /** Display name (localized where a translation exists). */
    public String name;
    public String englishName;
    public int discoveryDate;

    public float mass;
    public float diameter;
    public float density;
    public float surfaceGravity;
    public float escapeVelocity;
    public float rotationPeriod;
    public float lengthOfDay;
    public float flattening;
    /** Semi-major axis of the orbit (mean distance), km. */
    public float semiMajorAxis;
    public float perihelion;
    public float aphelion;
    public float orbitalPeriod;
    public float orbitalVelocity;
    public float orbitalInclination;
    public float orbitalEccentricity;
    public float axialTilt;
    public float meanTemperature;
    public float surfacePressure;
    public float albedo;
    public float visualMagnitude;
    public float volume;
    public int numberOfMoons;
    public boolean ringSystem;
    public boolean magneticField;
    public boolean hasAtmosphere;

    public PhysicalData() {
    }

    public PhysicalData(int index) {
        this.index = index;
    }
}
