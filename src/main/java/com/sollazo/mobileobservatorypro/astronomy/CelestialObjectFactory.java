package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CurrentDate;
import com.sollazo.mobileobservatorypro.CurrentPosition;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.data.local.BundledStarCatalogResolver;
import com.sollazo.mobileobservatorypro.data.local.FaintStarConverter;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseASUStarCatalog14Helper;
import com.sollazo.mobileobservatorypro.database.DataBaseASUStarCatalogHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseCometHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseMeteorShowerHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseMinorPlanetHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;

import java.util.Map;

import timber.log.Timber;

/**
 * <p>
 * {@code CelestialObjectFactory} is a static factory utility responsible for
 * creating concrete {@link com.sollazo.mobileobservatorypro.astronomy.CelestialObject} instances
 * from a celestial object ID string (e.g. {@code "ID10SolarSystem0"} for the Sun).
 * </p>
 *
 * <h3>ID scheme</h3>
 * <p>Each celestial body has a string ID consisting of a type prefix followed by a
 * numeric or alphabetic suffix. The prefix is matched case-sensitively via {@code contains()}:</p>
 * <pre>
 *   ID10SolarSystem&lt;n&gt;       → solar-system body (Sun, Moon, planets; 0–10)
 *   ID20MinorPlanet&lt;n&gt;       → minor planet (from database)
 *   ID30Comet&lt;n&gt;             → comet (from database)
 *   ID40Star&lt;n&gt;              → star (from catalog + db fallback)
 *   ID50DeepSky&lt;otype&gt;,&lt;n&gt; → deep-sky object (from database)
 *   ID60MeteorShower&lt;n&gt;      → meteor shower (from database)
 *   ID70Constellation&lt;abbr&gt;   → constellation
 *   ID80Moon                  → natural satellite
 *   ID90ArtificialSatellite&lt;norad&gt; → artificial satellite (from database)
 * </pre>
 * <p>
 * The {@link Type} enum maps each object category to a localized display name, description,
 * and icon resource.
 * Most factory methods return {@code null} on error or if the required data
 * is not available in the database.
 * </p>
 *
 * @see CelestialObject
 * @see Type
 */
public class CelestialObjectFactory {

    /**
     * <p>
     * Describes a celestial-object category: display name, description, and icon.
     * </p>
     */
    public enum Type {
        /**
         * Asterism has no ID prefix of its own; getObjectType returns it only for deep-sky IDs
         * whose otype is 6.
         */
        Star(R.string.Stars, R.string.StarsDescription,
               com.sollazo.mobileobservatorypro.R.drawable.icon_brightest_stars_on),

        Comet(R.string.BrightComets, R.string.CometsDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_comet),

        SolarSystem(R.string.SolarSystem, R.string.SolarSystemDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_solarsystem),

        DeepSky(R.string.DeepSkyObjects, R.string.DeepSkyTypesDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_deep_sky_types),

        MeteorShower(R.string.MeteorShowers,R.string.MeteorShowersDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_meteorshowers),

        MinorPlanet(R.string.MinorPlanets,R.string.MinorPlanetsDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_minorplanets),

        Moon(R.string.NaturalSatellites, R.string.NaturalSatellitesDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_natural_satellites),

        Constellation(R.string.Constellations, R.string.ConstellationsDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_constellation),

        ArtificialSatellite(R.string.ArtificialSatellites, R.string.ArtificialSatellitesDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_artificial_satellite),

        Asterism(R.string.Asterisms, R.string.AsterismsDescription,
                com.sollazo.mobileobservatorypro.R.drawable.icon_category_asterism);

        /** String resource ID for the localized type name (e.g. "Stars"). */
        public final int nameResId;
        /** String resource ID for a longer description shown to the user. */
        public final int descriptionResId;
        /** Drawable resource ID for the type's icon. */
        public final int iconResId;

        /**
         * Stores Android resource IDs only; the localized text and icons are resolved later
         * through a Context.
         */
        Type(int name, int description, int icon) {
            nameResId = name;
            descriptionResId = description;
            iconResId = icon;
        }
    }

    /**
     * <p>
     * Parses an artificial-satellite ID string (e.g. {@code "ID90ArtificialSatellite25544"})
     * and creates an {@link ArtificialSatellite} for the NORAD ID found after the
     * {@code "ID90ArtificialSatellite"} prefix.
     * </p>
     * <p>
     * Returns {@code null} if the satellite database is not available or the ID
     * cannot be resolved.
     * </p>
     *
     * @param context the application or activity context
     * @param id      the full satellite ID string
     * @return an {@link ArtificialSatelliteObject}, or {@code null} if the
     *         database is unavailable or the ID does not match
     */
    public static ArtificialSatelliteObject createArtificialSatelliteObject(Context context, String id) {
        // The satellite database is checked before the ID is parsed, so an unavailable database
        // returns null even for a malformed ID.
        if (!SatelliteDatabaseManager.Companion.isDownloaded(context, true)) {
            return null;
        }

        // Strips the prefix: "ID90ArtificialSatellite25544" leaves "25544". The id must be
        // non-null, because this call runs before the try.
        String noradId = id.replace("ID90ArtificialSatellite", "");
        try {
            // A non-numeric or out-of-int-range remainder throws NumberFormatException, which the
            // catch below turns into null.
            int numericNoradId = Integer.parseInt(noradId);
            Timber.Forest.tag("CelestialObjectFactory");
            Timber.Forest.d("🔍 Creating ArtificialSatelliteObject for NORAD ID: %s", numericNoradId);
            ArtificialSatellite satellite = new ArtificialSatellite(context, numericNoradId);
            String name = satellite.name;
            // A satellite that comes back with a null or empty name counts as not found, so no
            // ArtificialSatelliteObject wraps it.
            if (name != null && !name.isEmpty()) {
                Timber.Forest.tag("CelestialObjectFactory");
                Timber.Forest.d("✅ Successfully created satellite: %s (NORAD: %s)", name, numericNoradId);
                return new ArtificialSatelliteObject(satellite);
            } else {
                Timber.Forest.tag("CelestialObjectFactory");
                Timber.Forest.d("❌ Failed to create satellite - name is null/empty for NORAD ID: %s", numericNoradId);
                return null;
            }
        } catch (Exception e) {
            Timber.Forest.tag("CelestialObjectFactory");
            Timber.Forest.e(e, "❌ Exception creating ArtificialSatelliteObject for ID: %s", noradId);
            return null;
        }
    }

    /**
     * <p>
     * Creates a {@link CelestialObject} at a specific date-based position.
     * Uses the same prefix-matching logic as
     * {@link #createCelestialObjectAtJD} but accepts a {@link DatePosition}
     * (which encapsulates date/time and observer location).
     * </p>
     *
     * @param context       the application or activity context
     * @param id            the full celestial object ID string
     * @param datePosition  the observation date/time and observer location
     * @return the created object, or {@code null} if the ID is unrecognized,
     *         the database is unavailable, or an exception occurs
     * @see #createCelestialObjectAtJD
     */
    public static CelestialObject createCelestialObjectAtDate(Context context, String id, DatePosition datePosition) {
        CelestialObject object = null;
        // A null id returns null before any prefix test, so the contains() calls below never see
        // null.
        if (id == null) {
            return null;
        }
        try {
            // Branches are tested in this order and the first contains() match wins. An ID holding
            // two prefixes is dispatched by the earlier one.
            if (id.contains("ID10SolarSystem")) {// solar system
                object = createSolarSystemObject(id);
            } else if (id.contains("ID30Comet")) {// comet
                object = createCometObject(context, id);
            } else if (id.contains("ID40Star")) {// star
                object = createStarObject(context, id, datePosition);
            } else if (id.contains("ID50DeepSky")) {// deep sky
                // The remainder is "otype,oid": "ID50DeepSky6,123" gives otype 6 and oid 123. A
                // missing comma or a non-numeric part throws, and the catch leaves object null.
                String[] split = id.replace("ID50DeepSky", "").split(",");
                short otype = Short.parseShort(split[0]);
                int oid = Integer.parseInt(split[1]);
                object = new DeepSkyObject(DataBaseDeepSkyHelper.getInstance(context).findObjectByLatitude(otype, oid, datePosition, false));
            } else if (id.contains("ID60MeteorShower")) {// meteor shower
                object = createMeteorShowerObject(context, id);
            } else if (id.contains("ID20MinorPlanet")) {// minor planet
                // Returns null outright when the minor-planet database is unavailable, rather than
                // attempting the lookup.
                if (!MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)) {
                    return null;
                }
                String sid = id.replace("ID20MinorPlanet", "");
                object = DataBaseMinorPlanetHelper.getInstance(context).minorPlanetDatabaseManager.getMinorPlanetObjectFromID(sid);
            } else if (id.contains("ID70Constellation")) {// constellation
                String sid = id.replace("ID70Constellation", "");
                object = new ConstellationObject(DataBaseStarsHelper.Companion.getInstance(context).getConstellation(sid));
            } else if (id.contains("ID90ArtificialSatellite")) {// artificial satellite
                // Satellites return directly. Their factories catch their own exceptions and
                // ignore datePosition.
                return createArtificialSatelliteObject(context, id);
            } else if (id.contains("ID80Moon")) {// natural satellite
                return createNaturalSatelliteObject(context, id);
            } else {
                return null;
            }
        } catch (Exception ignored) {
        }
        return object;
    }

    /**
     * <p>
     * Creates a {@link CelestialObject} at a specific Julian-Date-based position.
     * Dispatches via {@code id.contains()} to the appropriate typed factory method
     * (solar-system, comet, star, deep-sky, meteor shower, minor planet, constellation,
     * artificial satellite, or natural satellite).
     * </p>
     * <p>
     * All database look-ups are wrapped in a try-catch that silently returns
     * {@code null} on failure.
     * </p>
     *
     * @param context     the application or activity context
     * @param id          the full celestial object ID string
     * @param jdPosition  the Julian-Date position at which the object's ephemeris
     *                    should be evaluated
     * @return the created object, or {@code null} if the ID is unrecognized,
     *         the database is unavailable, or an exception occurs
     * @see #createCelestialObjectAtDate
     */
    public static CelestialObject createCelestialObjectAtJD(Context context, String id, JDPosition jdPosition) {
        CelestialObject object = null;
        if (id == null) {
            return null;
        }

        try {
            if (id.contains("ID10SolarSystem")) {// solar system
                object = createSolarSystemObject(id);
            } else if (id.contains("ID30Comet")) {// comet
                object = createCometObject(context, id);
            } else if (id.contains("ID40Star")) {// star
                // createStarObject only takes a DatePosition, so the Julian-Date position is
                // wrapped in one.
                DatePosition datePosition = new DatePosition();
                datePosition.setJDPosition(jdPosition);
                object = createStarObject(context, id, datePosition);
            } else if (id.contains("ID50DeepSky")) {// deep sky
                String[] split = id.replace("ID50DeepSky", "").split(",");
                short otype = Short.parseShort(split[0]);
                int oid = Integer.parseInt(split[1]);
                // Same parsing as the date variant, but the deep-sky lookup is driven by the JD
                // instead of the DatePosition.
                object = new DeepSkyObject(DataBaseDeepSkyHelper.getInstance(context).findObjectByJd(otype, oid, jdPosition));
            } else if (id.contains("ID60MeteorShower")) {// meteor shower
                object = createMeteorShowerObject(context, id);
            } else if (id.contains("ID20MinorPlanet")) {// minor planet
                if (!MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)) {
                    return null;
                }
                String sid = id.replace("ID20MinorPlanet", "");
                object = DataBaseMinorPlanetHelper.getInstance(context).minorPlanetDatabaseManager.getMinorPlanetObjectFromID(sid);
            } else if (id.contains("ID70Constellation")) {// constellation
                String sid = id.replace("ID70Constellation", "");
                object = new ConstellationObject(DataBaseStarsHelper.Companion.getInstance(context).getConstellation(sid));
            } else if (id.contains("ID90ArtificialSatellite")) {// artificial satellite
                return createArtificialSatelliteObject(context, id);
            } else if (id.contains("ID80Moon")) {// natural satellite
                return createNaturalSatelliteObject(context, id);
            } else {
                return null;
            }
        } catch (Exception ignored) {
        }
        return object;
    }

    /**
     * <p>
     * Creates a {@link CometObject} by extracting the comet key from
     * {@code "ID30Comet&lt;n&gt;"} and looking it up in the comet database.
     * </p>
     * <p>
     * Requires the minor-planet database to be available.
     * Returns {@code null} if the lookup fails.
     * </p>
     *
     * @param context the application or activity context
     * @param id      the full comet ID string
     * @return the created {@link CometObject}, or {@code null} if the
     *         database is unavailable or the comet is not found
     */
    public static CometObject createCometObject(Context context, String id) {
        // The returned instance is discarded; the call runs only for whatever getInstance does on
        // first use.
        ObjectCoordinatesManager.Companion.getInstance(context);
        // Comets are gated on the minor-planet database, not on a comet-specific availability
        // check.
        if (!MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)) {
            return null;
        }
        String sid = id.replace("ID30Comet", "");
        try {
            // A failed lookup or constructor is swallowed and ends in null.
            return new CometObject(DataBaseCometHelper.getInstance(context).cometDatabaseManager.getCometFromID(sid));
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * <p>
     * Creates a {@link MeteorShowerObject} by extracting the meteor-shower ID from
     * {@code "ID60MeteorShower&lt;n&gt;"} and evaluating the shower's position
     * at the current device location and date.
     * </p>
     * <p>
     * Returns {@code null} if the database lookup fails.
     * </p>
     *
     * @param context the application or activity context
     * @param id      the full meteor-shower ID string
     * @return the created {@link MeteorShowerObject}, or {@code null} on error
     */
    public static MeteorShowerObject createMeteorShowerObject(Context context, String id) {
        // This parse sits outside the try. A non-numeric suffix throws NumberFormatException to
        // the caller; the two dispatchers above catch it.
        int meteorShowerId = Integer.parseInt(id.replace("ID60MeteorShower", ""));
        // Always uses the current date and device position, so the date or JD passed to the
        // dispatchers does not reach meteor showers.
        DatePosition datePosition = new DatePosition(CurrentDate.getInstance(context), CurrentPosition.getInstance(context, true));
        try {
            return new MeteorShowerObject(DataBaseMeteorShowerHelper.getInstance(context).meteorShowerDatabaseManager.getMeteorShowerFromID(meteorShowerId, datePosition));
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * <p>
     * Resolves a natural-satellite ID ({@code "ID80Moon&lt;object_id&gt;"}) to
     * the appropriate moon object via the helper service layer.
     * Returns {@code null} if the helper service is unavailable, the database
     * is not loaded, or an exception occurs.
     * </p>
     *
     * @param context the application or activity context
     * @param id      the full natural-satellite ID string
     * @return the {@link NaturalSatelliteObject}, or {@code null} if the
     *         database is unavailable or an exception occurs
     */
    public static NaturalSatelliteObject createNaturalSatelliteObject(Context context, String id) {
        String sid = id.replace("ID80Moon", "");
        try {
            // A null download service or an unavailable descriptions database both end in null.
            ObjectDescriptionsDownloadService head = ObjectDescriptionsServiceHelper.getDownloadService(context);
            if (head != null) {
                ObjectDescriptionsDatabaseManager helper = head.databaseManager;
                if (helper.isDatabaseAvailable()) {
                    return helper.getMoon(sid);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * <p>
     * Returns the {@link Type} corresponding to the given ID string based on
     * {@code id.contains()} prefix checks. Returns {@code null} for unrecognized IDs,
     * including {@code null} input.
     * </p>
     *
     * @param id the celestial object ID string, may be {@code null}
     * @return the matching {@link Type}, or {@code null} if the ID is not recognized
     */
    public static Type getObjectType(String id) {
        if (id == null) {
            return null;
        }

        if (id.contains("ID10SolarSystem")) {// solar system
            return Type.SolarSystem;
        } else if (id.contains("ID30Comet")) {// comet
            return Type.Comet;
        } else if (id.contains("ID40Star")) {// star
            return Type.Star;
        } else if (id.contains("ID50DeepSky6,")) { // asterism
            return Type.Asterism;
        } else if (id.contains("ID50DeepSky")) {// deepsky
            return Type.DeepSky;
        } else if (id.contains("ID60MeteorShower")) {// meteor shower
            return Type.MeteorShower;
        } else if (id.contains("ID20MinorPlanet")) {// minor planet
            return Type.MinorPlanet;
        } else if (id.contains("ID90ArtificialSatellite")) {// artificial satellite
            return Type.ArtificialSatellite;
        } else if (id.contains("ID70Constellation")) {// constellation
            return Type.Constellation;
        } else if (id.contains("ID80Moon")) {// natural satellite
            return Type.Moon;
        } else {
            return null;
        }
    }

    /**
     * <p>
     * Creates a {@link SolarSystemObject} from an {@code "ID10SolarSystem&lt;n&gt;"}
     * string. The planet number {@code n} maps to a specific subclass:
     * 0 = Sun, 1 = Moon, 2 = Mercury, … 10 = Earth.
     * Returns {@code null} if the number is out of range.
     * </p>
     *
     * @param id the solar-system ID string
     * @return the matching {@link SolarSystemObject}, or {@code null} if
     *         the planet number is unknown
     */
    public static SolarSystemObject createSolarSystemObject(String id) {
        // The number must parse as an int; otherwise NumberFormatException reaches the caller.
        // Only 0 to 10 map to an object, and anything else returns null.
        switch (Integer.parseInt(id.replace("ID10SolarSystem", ""))) {
            case 0://Sun
                return new SunObject();
            case 1://Moon
                return new MoonObject();
            case 2://Mercury
                return new MercuryObject();
            case 3://Venus
                return new VenusObject();
            case 4://Mars
                return new MarsObject();
            case 5://Jupiter
                return new JupiterObject();
            case 6://Saturn
                return new SaturnObject();
            case 7://Uranus
                return new UranusObject();
            case 8://Neptune
                return new NeptuneObject();
            case 9://Pluto
                return new PlutoObject();
            case 10://Earth
                return new EarthObject();
            default:
                return null;
        }
    }

    /**
     * Resolves a star ID through a chain of sources and returns the first hit, or null. The order
     * is: faint converter for offset IDs, regular catalog, bundled catalog, faint converter with
     * the offset added, ASU catalogs 10 then 14, and finally the transient store.
     */
    public static CelestialObject createStarObject(Context context, String id, DatePosition datePosition) {
        String sid = id.replace("ID40Star", "");
        CelestialObject object = null;
        int starId;
        try {
            // A non-numeric suffix returns null here instead of throwing.
            starId = Integer.parseInt(sid);
        } catch (Exception ignored) {
            return null;
        }

        // IDs at or above 10,000,000 already carry the faint-star offset and skip every other
        // source. For example, 10000042 goes straight to the faint converter.
        if (starId >= 10000000) {
            try {
                Timber.Forest.tag("CelestialObjectFactory");
                Timber.Forest.d("Resolving star id via offset route: %d", starId);
                return FaintStarConverter.INSTANCE.getFaintStarObject(context, starId);
            } catch (Exception ignored) {
                return null;
            }
        }

        try {
            StarObject regularStar = DataBaseStarsHelper.Companion.getInstance(context).getStarById(starId);
            if (regularStar != null) {
                Timber.Forest.tag("CelestialObjectFactory");
                Timber.Forest.d("Resolved star id %d from regular star catalog", starId);
                return regularStar;
            }

            // The bundled catalog is consulted only when the regular catalog returns null.
            regularStar = BundledStarCatalogResolver.INSTANCE.resolveStar(context, starId);
            if (regularStar != null) {
                Timber.Forest.tag("CelestialObjectFactory");
                Timber.Forest.d("Resolved star id %d from bundled stars10 catalog", starId);
                return regularStar;
            }
        } catch (Exception ignored) {
        }

        try {
            Timber.Forest.tag("CelestialObjectFactory");
            // starId is below 10,000,000 here, so adding the offset cannot overflow. For example,
            // 42 is retried as 10000042.
            Timber.Forest.w("Regular star lookup returned null for id=%s; trying faint-star fallback id=%d", sid, starId + 10000000);
            StarObject faintStar = FaintStarConverter.INSTANCE.getFaintStarObject(context, 10000000 + starId);
            if (faintStar != null) {
                return faintStar;
            }
        } catch (Exception ignored) {
            // Fall through to secondary fallbacks below.
        }

        StarObject fallbackStar = null;
        // Only the ASU catalog lookups use datePosition. A null one is replaced by the current
        // date and position.
        if (datePosition == null) {
            datePosition = new DatePosition();
            datePosition.setCurrent(context);
        }

        try {
            if (DataBaseASUStarCatalogHelper.Companion.databaseFileExists(context, "faint_stars_new_10.db")) {
                fallbackStar = DataBaseASUStarCatalogHelper.Companion.getInstance(context).getStarById(starId, datePosition);
            }
        } catch (Exception ignored) {
        }

        // The 14 catalog is tried only when the 10 catalog is missing or returned nothing.
        if (fallbackStar == null) {
            try {
                if (DataBaseASUStarCatalog14Helper.Companion.databaseExists(context, "faint_stars_new_14.db")) {
                    fallbackStar = DataBaseASUStarCatalog14Helper.Companion.getInstance(context).getStarById(starId, datePosition);
                }
            } catch (Exception ignored) {
            }
        }

        if (fallbackStar != null) {
            return fallbackStar;
        }

        String starLookupId = Star.buildId(starId);
        Map objects = TransientCelestialObjectStore.INSTANCE.getObjects();
        CelestialObject captured;
        // Only the map read is done under the map's own lock. Other users of
        // TransientCelestialObjectStore.INSTANCE.getObjects() need to lock the same instance.
        synchronized (objects) {
            captured = (CelestialObject) objects.get(starLookupId);
        }
        if (captured != null) {
            try {
                // If building the ephemeris object fails, the stored instance itself is returned
                // rather than a new one.
                object = captured.createEphemerisObject(context);
            } catch (Exception ignored) {
                object = captured;
            }
        }

        // Null when every source came up empty.
        return object;
    }

    /**
     * <p>
     * Checks whether the given ID string refers to an artificial satellite
     * (i.e. contains {@code "ID90ArtificialSatellite"}). Returns {@code false}
     * for {@code null}, unrecognized, or exception-causing input.
     * </p>
     *
     * @param id the celestial object ID, may be {@code null}
     * @return {@code true} if the ID matches the artificial-satellite pattern,
     *         {@code false} otherwise
     */
    public static boolean isArtificialSatelliteId(String id) {
        if (id == null) {
            return false;
        }
        try {
            if (id.contains("ID90ArtificialSatellite")) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * <p>
     * Checks whether the given ID string refers to a comet
     * (i.e. contains {@code "ID30Comet"}). Returns {@code false}
     * for {@code null} or unrecognized input.
     * </p>
     *
     * @param id the celestial object ID, may be {@code null}
     * @return {@code true} if the ID matches the comet pattern, {@code false} otherwise
     */
    public static boolean isCometId(String id) {
        if (id == null) return false;
        try {
            if (id.contains("ID30Comet")) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * <p>
     * Checks whether the given ID string refers to any solar-system body
     * (Sun, planets, moons, comets, minor planets, or natural satellites).
     * Returns {@code true} for the following prefixes:
     * {@code ID10SolarSystem}, {@code ID30Comet}, {@code ID20MinorPlanet}, {@code ID80Moon}.
     * </p>
     *
     * @param id the celestial object ID, may be {@code null}
     * @return {@code true} if the ID matches any solar-system body pattern,
     *         {@code false} otherwise
     */
    public static boolean isSolarSystemBodyId(String id) {
        if (id == null) return false;
        try {
            if (id.contains("ID10SolarSystem")) return true;
            if (id.contains("ID30Comet")) return true;
            // Tests stop at the first match. An ID holding both "ID40Star" and a later prefix such
            // as "ID80Moon" returns false.
            if (id.contains("ID40Star")) return false;
            if (id.contains("ID50DeepSky")) return false;
            if (id.contains("ID60MeteorShower")) return false;
            if (id.contains("ID20MinorPlanet")) return true;
            if (id.contains("ID90ArtificialSatellite")) return false;
            if (id.contains("ID70Constellation")) return false;
            if (id.contains("ID80Moon")) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * <p>
     * Checks whether the given ID string refers specifically to a solar-system
     * object (Sun, Moon or planet). This is a subset of
     * {@link #isSolarSystemBodyId} — it only matches {@code ID10SolarSystem},
     * not minor planets, comets, or natural satellites.
     * </p>
     *
     * @param id the celestial object ID, may be {@code null}
     * @return {@code true} if the ID matches the solar-system pattern,
     *         {@code false} otherwise
     */
    public static boolean isSolarSystemId(String id) {
        if (id == null) return false;
        try {
            if (id.contains("ID10SolarSystem")) return true;
        } catch (Exception ignored) {
        }

        return false;
    }
}
