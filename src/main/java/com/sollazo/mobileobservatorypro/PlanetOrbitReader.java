/*
 * Builds the list of points that trace an object's orbit, filled in one of three ways chosen by
 * computeOrbit: read from a bundled orbit resource, sampled from a comet's Keplerian elements, or
 * stepped through the object's own ephemeris with an adaptive time step. Each path writes into the
 * same points list, and computeOrbit clears it first whenever it gets a non-null object, so the
 * list holds only the latest orbit. Callers read it after computeOrbit returns, or through the
 * progress listener during Keplerian sampling. The resource and ephemeris paths end with
 * appendCurrentPosition, which splices the object's position at the requested date into the list;
 * the Keplerian path does not.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.Comet;
import com.sollazo.mobileobservatorypro.astronomy.CometObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic;
import com.sollazo.mobileobservatorypro.astronomy.EllipticMotion;
import com.sollazo.mobileobservatorypro.astronomy.EllipticMotionParameters;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.joda.time.DurationFieldType;

import timber.log.Timber;

import unnamed.AngleHelpers;
import unnamed.GraphicsHelpers;
import unnamed.ProductHelpers;
import unnamed.ProductMath;
import unnamed.ValueAdapter;

public class PlanetOrbitReader {
    /**
     * Raw list of Coordinates3D that is reused rather than replaced, so a reference to it sees
     * every refill. Angles arrive in radians: the file path converts degrees, and the ephemeris
     * path reduces longitude modulo 2π.
     */
    public final ArrayList points = new ArrayList<>();
    /**
     * When set, each Keplerian sampling pass is published to it.
     */
    public OrbitProgressListener progressListener;

    /**
     * Receives a fresh copy of the points after each Keplerian sampling pass, so it can keep that
     * list while the reader clears and refills its own.
     */
    public interface OrbitProgressListener {
        void onOrbitProgress(ArrayList points);
    }

    /**
     * Does nothing for a null object. Otherwise the points are cleared first, so any early return
     * leaves an empty list; examples are a name rejected by isSolarSystemBodyId or an invalid
     * semi-latus rectum.
     */
    public final void computeOrbit(Context context, DatePosition datePosition, CelestialObject celestialObject) {
        if (celestialObject != null) {
            ArrayList points = this.points;
            points.clear();
            CelestialObject createEphemerisObject = celestialObject.createEphemerisObject(context);
            if (createEphemerisObject != null && CelestialObjectFactory.isSolarSystemBodyId(createEphemerisObject.getName())) {
                if ((createEphemerisObject instanceof SolarSystemObject) && !(createEphemerisObject instanceof CometObject)) {
                    SolarSystemObject solarSystemObject = (SolarSystemObject) createEphemerisObject;
                    // A positive orbit resource id selects the precomputed file. A non-positive id
                    // drops through to the comet check and then to the ephemeris walk.
                    if (solarSystemObject.getOrbitResourceId() > 0) {
                        loadOrbitFile(context, solarSystemObject.getOrbitResourceId());
                        appendCurrentPosition(datePosition, createEphemerisObject);
                        return;
                    }
                }
                if (createEphemerisObject instanceof CometObject) {
                    Comet comet = ((CometObject) createEphemerisObject).getComet();
                    if (comet != null) {
                        EllipticMotion ellipticMotion = comet.motion;
                        // A comet without motion elements skips the Keplerian branch and is traced
                        // by the ephemeris walk below.
                        if (ellipticMotion != null) {
                            EllipticMotionParameters ellipticMotionParameters = ellipticMotion.parameters;
                            double eccentricity = ellipticMotionParameters.eccentricity;
                            double perihelionDistance = ellipticMotionParameters.perihelionDistance;
                            double inclination = ellipticMotionParameters.inclination;
                            double argumentOfPerihelion = ellipticMotionParameters.argumentOfPerihelion;
                            double ascendingNode = ellipticMotionParameters.longitudeOfNode;
                            // semi-latus rectum
                            double semiLatusRectum;
                            // p is chosen by eccentricity band. Below 0.999 the helper derives it
                            // from e and the semi-major axis. From 0.999 to 1.001 it is (1 + e)·q,
                            // which does not use the semi-major axis at all. Above that it is
                            // |a|·(e² − 1). For e = 1.0005 and q = 0.5, p = 2.0005 × 0.5 =
                            // 1.00025.
                            if (eccentricity < 0.999d) {
                                semiLatusRectum = GraphicsHelpers.scaledDifference(eccentricity, eccentricity, 1.0d, ellipticMotionParameters.semiMajorAxis);
                            } else if (eccentricity <= 1.001d) {
                                semiLatusRectum = (eccentricity + 1.0d) * perihelionDistance;
                            } else {
                                semiLatusRectum = Math.abs((double) ellipticMotionParameters.semiMajorAxis) * ((eccentricity * eccentricity) - 1.0d);
                            }
                            // A non-positive, NaN or infinite p cannot give a radius, so the orbit
                            // is abandoned and the list stays empty.
                            if (semiLatusRectum <= 0.0d || Double.isNaN(semiLatusRectum) || Double.isInfinite(semiLatusRectum)) {
                                Timber.Forest forest = Timber.Forest;
                                forest.tag("SolarSystemOrbit");
                                forest.d("Invalid semi-latus rectum: p=%.4f, e=%.6f, q=%.4f", semiLatusRectum, eccentricity, perihelionDistance);
                                return;
                            }
                            // One obliquity, taken at the requested Julian day, both tilts P and Q
                            // into equatorial axes here and turns each sample back into ecliptic
                            // coordinates later, so the two conversions stay consistent.
                            double obliquity = Ecliptic.getObliquity(datePosition.getJd());
                            double sinObliquity = Math.sin(obliquity);
                            double cosObliquity = Math.cos(obliquity);
                            double sinPerihelion = Math.sin(argumentOfPerihelion);
                            double cosPerihelion = Math.cos(argumentOfPerihelion);
                            double sinNode = Math.sin(ascendingNode);
                            double cosNode = Math.cos(ascendingNode);
                            double cosInclination = Math.cos(inclination);
                            double sinInclination = Math.sin(inclination);
                            // orbital plane unit vectors P and Q, rotated into equatorial coordinates
                            double cosPerihelionCosNode = cosPerihelion * cosNode;
                            double sinPerihelionSinNode = sinPerihelion * sinNode;
                            // px and qx carry no obliquity term because the tilt leaves the x axis
                            // alone. The y and z components mix the ecliptic y term with the
                            // sin(i) term through the obliquity's sine and cosine.
                            double px = cosPerihelionCosNode - sinPerihelionSinNode * cosInclination;
                            double cosPerihelionSinNode = cosPerihelion * sinNode;
                            double pyEcliptic = ProductHelpers.productPlus(sinPerihelion, cosNode, cosInclination, cosPerihelionSinNode);
                            double py = ProductMath.subtractTripleProduct(sinObliquity, sinPerihelion, sinInclination, cosObliquity * pyEcliptic);
                            double pz = ProductHelpers.productPlus(cosObliquity, sinPerihelion, sinInclination, sinObliquity * pyEcliptic);
                            double qx = -sinPerihelion * cosNode - cosPerihelionSinNode * cosInclination;
                            double qyEcliptic = cosPerihelionCosNode * cosInclination - sinPerihelionSinNode;
                            double qy = ProductMath.subtractTripleProduct(sinObliquity, cosPerihelion, sinInclination, cosObliquity * qyEcliptic);
                            double qz = ProductHelpers.productPlus(cosObliquity, cosPerihelion, sinInclination, sinObliquity * qyEcliptic);
                            int elliptic;
                            // e below 1 sweeps a full turn of true anomaly. e of 1 or more uses a
                            // symmetric range bounded by maxAnomaly.
                            if (eccentricity < 1.0d) {
                                elliptic = 1;
                            } else {
                                elliptic = 0;
                            }
                            double maxAnomaly = 3.141592653589793d;
                            if (elliptic == 0) {
                                // Solving p / (1 + e·cosν) = 167.11467805671114 for cosν gives the
                                // anomaly at which the radius reaches that constant, and that
                                // anomaly becomes the sweep limit.
                                double cosLimit = ((semiLatusRectum / 167.11467805671114d) - 1.0d) / eccentricity;
                                if (!(cosLimit <= -1.0d)) {
                                    maxAnomaly = Math.acos(cosLimit);
                                }
                                if (eccentricity > 1.0d) {
                                    // For e > 1 the denominator 1 + e·cosν reaches zero at
                                    // acos(−1/e), so the limit stays 0.01 rad inside it. For e =
                                    // 2, acos(−0.5) = 2.0944 and the cap is 2.0844 rad.
                                    maxAnomaly = Math.min(Math.acos(-1.0d / eccentricity) - 0.01d, maxAnomaly);
                                }
                            }
                            Timber.Forest forest = Timber.Forest;
                            forest.tag("SolarSystemOrbit");
                            forest.d("Keplerian orbit: e=%.6f, q=%.4f AU, p=%.4f, i=%.2f°, ω=%.2f°, Ω=%.2f°, νMax=%.1f°", eccentricity, perihelionDistance, semiLatusRectum, Math.toDegrees(inclination), Math.toDegrees(argumentOfPerihelion), Math.toDegrees(ascendingNode), Math.toDegrees(maxAnomaly));
                            Coordinates3D equatorial = new Coordinates3D();
                            Coordinates3D ecliptic = new Coordinates3D();
                            // sample the orbit at increasing resolution, publishing each pass
                            for (int steps = 50; steps <= 1600; steps *= 2) {
                                // Passes use 50, 100, 200, 400, 800 and 1600 steps. Each pass
                                // restarts the list, so after the loop it holds only the final
                                // pass: up to 1601 samples, minus any that were dropped.
                                points.clear();
                                for (int step = 0; step <= steps; step++) {
                                    double trueAnomaly;
                                    if (elliptic != 0) {
                                        // The elliptic sweep runs from 0 to 2π inclusive, so its
                                        // first and last samples coincide and close the loop. The
                                        // open sweep runs from −maxAnomaly to +maxAnomaly.
                                        trueAnomaly = step * 6.283185307179586d / steps;
                                    } else {
                                        trueAnomaly = 2.0d * maxAnomaly * step / steps + -maxAnomaly;
                                    }
                                    double cosAnomaly = Math.cos(trueAnomaly);
                                    double denominator = eccentricity * cosAnomaly + 1.0d;
                                    // A sample is dropped when its denominator is not positive or
                                    // its radius is not a finite positive number, so gaps can
                                    // appear without aborting the pass.
                                    if (!(denominator <= 0.0d)) {
                                        double radius = semiLatusRectum / denominator;
                                        if (!(radius <= 0.0d) && !Double.isInfinite(radius) && !Double.isNaN(radius)) {
                                            double sinAnomaly = Math.sin(trueAnomaly);
                                            // The helper combines each P and Q component with
                                            // cosν, sinν and the radius into a Cartesian point,
                                            // which is turned into spherical form before the
                                            // ecliptic conversion.
                                            SphericalMath.cartesianToSpherical(AngleHelpers.multiplyAddScale(qx, sinAnomaly, px * cosAnomaly, radius),
                                                    AngleHelpers.multiplyAddScale(qy, sinAnomaly, py * cosAnomaly, radius),
                                                    AngleHelpers.multiplyAddScale(qz, sinAnomaly, pz * cosAnomaly, radius), equatorial);
                                            Ephemeris.setEclipticFromSpherical(equatorial.x, equatorial.y, equatorial.z, obliquity, ecliptic);
                                            // A new Coordinates3D is stored because ecliptic is a
                                            // scratch object that every sample overwrites.
                                            points.add(new Coordinates3D(ecliptic.x, ecliptic.y, ecliptic.z));
                                        }
                                    }
                                }
                                OrbitProgressListener adapter = this.progressListener;
                                if (adapter != null) {
                                    // The listener gets a copy because the next pass clears
                                    // points.
                                    ArrayList list = new ArrayList<>(points);
                                    adapter.onOrbitProgress(list);
                                }
                            }
                            Timber.Forest doneForest = Timber.Forest;
                            doneForest.tag("SolarSystemOrbit");
                            doneForest.d("Keplerian orbit computed: %d points", points.size());
                            return;
                        }
                    }
                }
                // The ephemeris walk works on a copy of the date, so the caller's DatePosition
                // never moves. It starts 500 days before the requested date and reads the starting
                // position through getCoordinatesAt and getOrigin.
                DatePosition copy = datePosition.copy();
                copy.add(DurationFieldType.days(), -500);
                createEphemerisObject.getCoordinatesAt(copy);
                Coordinates3D origin = createEphemerisObject.getOrigin();
                double previousLongitude = origin.x;
                DurationFieldType durationFieldType = DurationFieldType.hours();
                // The first sample falls one day after the start, which matches the initial
                // 24-hour step.
                copy.add(durationFieldType, 24);
                Coordinates3D previousRectangular = new Coordinates3D();
                Ephemeris.toCartesian(origin, previousRectangular);
                int stepHours = 24;
                int count = 0;
                float traversed = 0.0f;
                // step along the orbit until a full revolution in longitude is covered
                do {
                    // For the object named ID10SolarSystem1 the position comes from
                    // MoonObject.updatePositionWithOffset with 50.0; every other object uses
                    // update.
                    if (createEphemerisObject.getName().equals("ID10SolarSystem1")) {
                        ((MoonObject) createEphemerisObject).updatePositionWithOffset(copy, 50.0d);
                    } else {
                        createEphemerisObject.update(copy);
                    }
                    Coordinates3D current = createEphemerisObject.getOrigin();
                    // Longitude is reduced modulo a float-rounded 2π. Java's % keeps the sign, so
                    // a negative longitude stays negative.
                    points.add(new Coordinates3D(current.x % 6.2831854820251465d, current.y, current.z));
                    Coordinates3D currentRectangular = new Coordinates3D();
                    Ephemeris.toCartesian(current, currentRectangular);
                    float distance = SphericalMath.distance3D(previousRectangular, currentRectangular);
                    if (distance > 0.0f && stepHours > 0) {
                        // The next step is scaled from the distance just moved and clamped to
                        // 6..100000 hours; the distance > 0 guard avoids a division by zero. For a
                        // movement of 0.01 over 24 hours: 0.01 × 1.495978707E8 / 86400 ≈ 17.31,
                        // and 1000 / 17.31 ≈ 57.8, truncated to 57 hours.
                        stepHours = Math.min(100000, Math.max(6, (int) (1000.0d / (distance * 1.495978707E8d / (stepHours * 3600.0d)))));
                    }
                    previousRectangular.x = currentRectangular.x;
                    previousRectangular.y = currentRectangular.y;
                    previousRectangular.z = currentRectangular.z;
                    // The longitude change is wrapped into −π..π, so crossing the 0/2π seam adds a
                    // small step instead of nearly a full turn. Going from 6.2 to 0.1, the raw
                    // −6.1 becomes about 0.18.
                    double delta = current.x - previousLongitude;
                    if (delta < -3.1415927410125732d) {
                        delta += 6.2831854820251465d;
                    } else if (delta > 3.1415927410125732d) {
                        delta -= 6.2831854820251465d;
                    }
                    double traversedSoFar = traversed;
                    traversed = (float) (Math.abs(delta) + traversedSoFar);
                    previousLongitude = current.x;
                    copy.add(durationFieldType, stepHours);
                } while (++count < 10000 && createEphemerisObject.getElongation() < 100.0d && traversed <= 6.2831855f);
                appendCurrentPosition(datePosition, createEphemerisObject);
                return;
            }
        }
    }

    /**
     * Adds the object's position at the given date to a non-empty orbit, placed beside its nearest
     * sampled point. With an empty list nothing happens, and the object is not updated either.
     */
    public final void appendCurrentPosition(DatePosition datePosition, CelestialObject celestialObject) {
        ArrayList points = this.points;
        if (!points.isEmpty()) {
            if (celestialObject.getName().equals("ID10SolarSystem1")) {
                ((MoonObject) celestialObject).updatePositionWithOffset(datePosition, 50.0d);
            } else {
                celestialObject.update(datePosition);
            }
            Coordinates3D origin = celestialObject.getOrigin();
            // Uses the same modulo-2π reduction as the ephemeris walk, so the inserted point can
            // be compared with the samples.
            Coordinates3D current = new Coordinates3D(origin.x % 6.2831854820251465d, origin.y, origin.z);
            Coordinates3D currentRectangular = new Coordinates3D();
            Coordinates3D pointRectangular = new Coordinates3D();
            Ephemeris.toCartesian(current, currentRectangular);
            double nearest = Double.MAX_VALUE;
            int nearestIndex = 0;
            // A linear scan compares Cartesian positions. On a tie the earliest index wins,
            // because only a strictly smaller distance replaces the best one.
            for (int i = 0; i < points.size(); i++) {
                Ephemeris.toCartesian((Coordinates3D) points.get(i), pointRectangular);
                double distance = SphericalMath.distance3D(currentRectangular, pointRectangular);
                if (distance < nearest) {
                    nearestIndex = i;
                    nearest = distance;
                }
            }
            // insert the current position after the closest orbit point
            if (nearest > 1.0E-9d) {
                // A match within 1e-9 counts as already present, and nothing is inserted.
                // Otherwise, with the nearest point at index 3, the new point goes in at index 4
                // and later points shift up.
                nearestIndex++;
                points.add(nearestIndex, current);
            }
        }
    }

    /**
     * Replaces the points with one row per line of the given raw resource.
     */
    public final void loadOrbitFile(Context context, int plantOrbitink) {
        ArrayList points = this.points;
        try {
            InputStream openRawResource = context.getResources().openRawResource(plantOrbitink);
            DataInputStream dataInputStream = new DataInputStream(openRawResource);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(dataInputStream));
            points.clear();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are split on runs of whitespace. Fields 4 and 5 are degrees converted to
                // radians, and field 6 is kept as read. A line that starts with whitespace yields
                // an empty first field, which shifts every column by one.
                String[] split = readLine.split("\\s+");
                points.add(new Coordinates3D(Double.parseDouble(split[4]) * 0.017453292519943295d, 0.017453292519943295d * Double.parseDouble(split[5]), Double.parseDouble(split[6])));
            }
            bufferedReader.close();
            dataInputStream.close();
            openRawResource.close();
        } catch (Exception e) {
            // Any failure lands here, including a missing resource, a line with fewer than seven
            // fields or a bad number. Points parsed before the failure remain in the list.
            ValueAdapter.throwError("Could not read PlanetOrbit file");
        }
    }
}
