/*
 * Represents an Earth-orbiting satellite as a celestial object identified by its NORAD catalog
 * number, pairing a name and standard magnitude with orbital data held in a SatelliteWrapper.
 * Constructors either take a Satellite directly or fetch the satellite and its magnitude through
 * blocking SatelliteDatabaseManager calls, leaving the wrapper null when that fails. The position
 * and distance methods delegate to the wrapper and simply return when it is null, so an object
 * whose load failed keeps its existing ra and dec. Icons are picked first by two fixed catalog
 * numbers, then by substrings of the name.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager;
import com.sollazo.mobileobservatorypro.satellites.Satellite;
import com.sollazo.mobileobservatorypro.satellites.SatelliteWrapper;
import com.sollazo.mobileobservatorypro.satellites.Telescope;

import java.util.Locale;

import timber.log.Timber;

import unnamed.GraphicsHelpers;

public class ArtificialSatellite extends BasisCelestialObject {

    public final int noradId;
    public final float standardMagnitude;

    /**
     * Not final: constructors set it to null when the database load fails, and
     * computeGeocentricPosition, computePosition and getDistance each check for null before using
     * it.
     */
    public SatelliteWrapper satelliteWrapper;
    public final String name;

    /**
     * Copies identity and base fields from src but does not reuse src's wrapper; it reloads
     * orbital data from the database by noradId, blocking the caller, so a src built from a
     * Satellite absent from the database yields a copy with a null wrapper. The magnitude is
     * copied, not looked up again.
     */
    public ArtificialSatellite(Context ctx, ArtificialSatellite src) {
        super(src);
        this.name = src.name;
        this.noradId = src.noradId;
        this.standardMagnitude = src.standardMagnitude;

        this.satelliteWrapper = new SatelliteWrapper();
        try {
            // Timber's tag applies only to the next log call, which is why it is set again before
            // every log line in this class.
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.d("\uD83D\uDD04 Copy constructor loading satellite for NORAD ID: %s", noradId);
            Satellite satelliteData = loadSatellite(ctx, noradId);
            if (satelliteData != null) {
                satelliteWrapper.satellite = satelliteData;
                Timber.Forest.tag("ArtificialSatellite");
                Timber.Forest.d("✅ Successfully loaded satellite in copy constructor: %s (NORAD: %s)", name, noradId);
            } else {
                Timber.Forest.tag("ArtificialSatellite");
                Timber.Forest.d("❌ Failed to load satellite in copy constructor for NORAD ID: %s", noradId);
                satelliteWrapper = null;
            }
        } catch (Exception e) {
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.e(e, "❌ Exception in copy constructor for NORAD ID: %s", noradId);
            satelliteWrapper = null;
        }
    }

    /**
     * NaN marks the magnitude as unknown, so the three-argument constructor looks it up.
     */
    public ArtificialSatellite(Context ctx, Satellite tle) {
        this(ctx, tle, Float.NaN);
    }

    public ArtificialSatellite(Context ctx, Satellite tle, float mag) {
        // The designation is this prefix plus the catalog number; because
        // BasisCelestialObject.equals and hashCode use only the class and designation, two
        // instances for the same catalog number compare equal.
        super("ID90" + "ArtificialSatellite" + tle.propagator.getCatalogNumber());

        // Used only if the database lookup throws; a value the lookup returns is kept as is, and a
        // mag that is not NaN skips the lookup entirely.
        float fallbackMagnitude = 4.5f;
        if (Float.isNaN(mag)) {
            try {
                mag = SatelliteDatabaseManager.getSatelliteMagnitudeBlocking(ctx, tle.propagator.getCatalogNumber());
            } catch (Exception e) {
                Timber.Forest.e(e, "Failed to load magnitude for satellite NORAD ID: %d", tle.propagator.getCatalogNumber());
                mag = fallbackMagnitude;
            }
        }
        this.name = tle.propagator.getName();
        this.noradId = tle.propagator.getCatalogNumber();
        this.standardMagnitude = mag;
        this.satelliteWrapper = new SatelliteWrapper();
        this.satelliteWrapper.satellite = tle;
    }

    /**
     * Does no database access and needs no Context; mag is stored as given, even NaN.
     */
    public ArtificialSatellite(Satellite tle, float mag) {
        super("ID90" + "ArtificialSatellite" + tle.propagator.getCatalogNumber());
        this.name = tle.propagator.getName();
        this.noradId = tle.propagator.getCatalogNumber();
        this.standardMagnitude = mag;
        satelliteWrapper = new SatelliteWrapper();
        satelliteWrapper.satellite = tle;
    }

    /**
     * Both lookups share one try, so if the magnitude lookup throws, the satellite is never
     * loaded; the locals exist because the final name and standardMagnitude must each be assigned
     * exactly once, in one branch or the other.
     */
    public ArtificialSatellite(Context ctx, int noradId) {
        super(GraphicsHelpers.appendInt(noradId, "ID90ArtificialSatellite"));

        this.noradId = noradId;
        float magnitude = 4.5f;
        Satellite satelliteData = null;

        try {
            magnitude = SatelliteDatabaseManager.getSatelliteMagnitudeBlocking(ctx, noradId);
            satelliteData = loadSatellite(ctx, noradId);
        } catch (Exception e) {
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.e(e, "Failed to load satellite from Room database for NORAD ID: %s", noradId);
        }

        if (satelliteData != null) {
            this.standardMagnitude = magnitude;
            satelliteWrapper = new SatelliteWrapper();
            satelliteWrapper.satellite = satelliteData;
            this.name = satelliteData.propagator.getName();
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.d("✅ Successfully loaded satellite from Room DB: %s (NORAD: %s, magnitude: %s)", name, noradId, magnitude);
        } else {
            // The looked-up magnitude is discarded here: without orbital data the object gets the
            // 4.5 default, a null name and a null wrapper.
            this.standardMagnitude = 4.5f;
            satelliteWrapper = null;
            this.name = null;
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.d("❌ Failed to load satellite with NORAD ID: %s", noradId);
        }
    }

    /**
     * Returns null rather than throwing when the database is reported as not downloaded, when the
     * lookup returns null, or when any Exception occurs; the call blocks until the lookup
     * finishes.
     */
    public static Satellite loadSatellite(Context ctx, int noradId) {
        try {
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.d("🔍 Attempting to load satellite with NORAD ID: %s", noradId);

            if (!SatelliteDatabaseManager.Companion.isDownloaded(ctx, true)) {
                Timber.Forest.tag("ArtificialSatellite");
                Timber.Forest.d("❌ Satellite database not downloaded for NORAD ID: %s", noradId);
                return null;
            }

            Satellite satelliteData = SatelliteDatabaseManager.getSatelliteByNoradIdBlocking(ctx, noradId);
            if (satelliteData != null) {
                Timber.Forest.tag("ArtificialSatellite");
                Timber.Forest.d("✅ Successfully loaded satellite from database: %s (NORAD: %s)", satelliteData.propagator.getName(), noradId);
            } else {
                Timber.Forest.tag("ArtificialSatellite");
                Timber.Forest.d("❌ Database returned null for NORAD ID: %s", noradId);
            }
            return satelliteData;
        } catch (Exception e) {
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.e(e, "❌ Exception while loading satellite %s from Room database", noradId);
            return null;
        }
    }

    @Override
    public final int getIconId(Context ctx) {
        // Two catalog numbers have dedicated drawables checked before any name matching; otherwise
        // the name-based icon is used, or the generic satellite drawable when getSatelliteIconId
        // returns 0.
        if (noradId == 25544) {
            return R.drawable.photo_icon_iss;
        } else if (noradId == 48274) {
            return com.sollazo.mobileobservatorypro.core.resources.R.drawable.tiangong_header;
        }
        int specificIconId = getSatelliteIconId();
        return specificIconId != 0 ? specificIconId : R.drawable.artificial_satellite;
    }

    @Override
    public final String getSubtitle() {
        return this.name;
    }

    @Override
    public final int getLargeIconId() {
        // Same selection as getIconId, except that catalog number 25544 maps to a different
        // drawable.
        if (noradId == 25544) {
            return R.drawable.iss_128;
        } else if (noradId == 48274) {
            return com.sollazo.mobileobservatorypro.core.resources.R.drawable.tiangong_header;
        }
        int specificIconId = getSatelliteIconId();
        return specificIconId != 0 ? specificIconId : R.drawable.artificial_satellite;
    }

    @Override
    public final String getTypeName(Context ctx) {
        return ctx.getString(com.sollazo.mobileobservatory.R.string.ArtificialSatellites);
    }

    /**
     * Only advances the wrapper's equatorial state for the given date; unlike computePosition it
     * leaves ra and dec unchanged.
     */
    public final void computeGeocentricPosition(JDPosition datePosition) {
        SatelliteWrapper satelliteWrapper = this.satelliteWrapper;
        if (satelliteWrapper == null) {
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.d("Cannot compute geocentric position - satellite wrapper is null for NORAD ID: %s", noradId);
            return;
        }
        satelliteWrapper.updateEquatorial(datePosition);
    }

    public final void computePosition(JDPosition datePosition, Telescope telescope) {
        SatelliteWrapper satelliteWrapper = this.satelliteWrapper;
        if (satelliteWrapper == null) {
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.d("Cannot compute position - satellite wrapper is null for NORAD ID: %s", noradId);
            return;
        }
        satelliteWrapper.updateHorizon(datePosition, telescope);

        // Read after updateHorizon so ra and dec take the horizon x and y for this date, narrowed
        // from double to float.
        Coordinates3D coordinates3D = satelliteWrapper.horizon;
        this.ra = (float) coordinates3D.x;
        this.dec = (float) coordinates3D.y;
    }

    /**
     * Reads horizon.z as left by the most recent updateHorizon call, so computePosition must run
     * first for a current value; the result is z scaled by 1,000,000, or 0.0 when there is no
     * wrapper.
     */
    public final double getDistance() {
        SatelliteWrapper satelliteWrapper = this.satelliteWrapper;
        if (satelliteWrapper == null) {
            Timber.Forest.tag("ArtificialSatellite");
            Timber.Forest.d("Cannot get distance - satellite wrapper is null for NORAD ID: %s", noradId);
            return 0.0;
        }
        return satelliteWrapper.horizon.z * 1000000.0;
    }

    /**
     * Returns 0 when nothing matches, which both icon getters treat as "use the generic drawable".
     * Checks run in order, so a name containing both "hubble" and "starlink" gets the Hubble icon,
     * and catalog number 20580 matches even when name is null. Locale.ROOT keeps lowercasing
     * independent of the device locale; for example "NOAA GOES 13" becomes "noaa goes 13", which
     * contains " goes ".
     */
    public final int getSatelliteIconId() {
        String lowerName = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (this.noradId == 20580 || lowerName.contains("hubble") || lowerName.equals("hst")) {
            return R.drawable.satellite_hubble;
        } else if (lowerName.contains("starlink")) {
            return R.drawable.satellite_starlink;
        } else if (lowerName.startsWith("goes") || lowerName.contains(" goes ")) {
            return R.drawable.satellite_goes;
        } else if (lowerName.contains("landsat")) {
            return R.drawable.satellite_landsat;
        }
        return 0;
    }
}
