package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the compass views draw, filled by their calculators: horizontal coordinates (x azimuth,
 * y altitude, radians) of the object, its path over a day with the Sun's altitude at each sample
 * and the hourly marks, the Sun and Moon, and for the multi-object compass every object's position
 * (objectPositions[i] belongs to celestialObjects.get(i)).
 */
public class CompassData {
    public Coordinates3D objectPosition = new Coordinates3D();
    public List<Coordinates3D> objectPath;
    public List<Double> sunAltitudes;
    public List<Coordinates3D> hourlyPositions;
    public List<Integer> hourLabels;
    public Coordinates3D sunPosition = new Coordinates3D();
    public Coordinates3D moonPosition = new Coordinates3D();
    public MoonObject moonObject;
    public CelestialObjectCollection celestialObjects = new CelestialObjectCollection();
    public List<Coordinates3D> objectPositions;
    public Coordinates3D startAzAlt = new Coordinates3D();
    public Coordinates3D endAzAlt = new Coordinates3D();
    public List<Coordinates3D> tracks;
    public List<Coordinates3D> points;
    public List<Coordinates3D> markers;

    public CompassData() {
        this(24);
    }

    /** [capacity]: the expected number of path samples. */
    public CompassData(int capacity) {
        objectPath = new ArrayList<>(capacity);
        sunAltitudes = new ArrayList<>(capacity);
        hourlyPositions = new ArrayList<>();
        hourLabels = new ArrayList<>();
        objectPositions = new ArrayList<>();
        tracks = new ArrayList<>();
        points = new ArrayList<>();
        markers = new ArrayList<>();
    }

    /** Only the object's position, e.g. a direction given by the caller. */
    public CompassData(Coordinates3D objectPosition) {
        this(0);
        this.objectPosition = objectPosition;
    }
}
