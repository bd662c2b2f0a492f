/*
 * Builds, once per process, the shared set of celestial objects that event searches run over:
 * catalogue stars, two deep-sky objects, the Sun, Moon and planets, up to four minor planets, and
 * fifteen constellations. Each group loads in its own try block, so a failing database or factory
 * call leaves that group null or empty and the other groups still load. The star and deep-sky
 * objects are gathered into eventObjects, and the Moon, planets and minor planets into
 * planetObjects; both lists skip nulls, so callers must not rely on a fixed size or fixed
 * positions. getInstance keeps the first instance built.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject;
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.MarsObject;
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject;
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject;
import com.sollazo.mobileobservatorypro.astronomy.PlutoObject;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.astronomy.UranusObject;
import com.sollazo.mobileobservatorypro.astronomy.VenusObject;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.database.DataBaseMinorPlanetHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;

import java.util.ArrayList;

import timber.log.Timber;

public class EventsObjects {
    /**
     * Holds 29 catalogue ids, all fetched into stars in one query. Fields are filled from indices
     * 0 to 4 and 17 to 25; some of those lookups use the literal id instead of the index, so the
     * literals below must change along with this array.
     */
    public static final int[] starIds = {
            148478, 116658, 87901, 29139, 62509, 48915, 45348, 128620, 172167, 34029, 39801,
            10144, 216956, 108248, 197345, 124897, 61421, 60179, 110379, 144217, 143275, 169916,
            178524, 207098,
            130841, 44478,
            35497, 56986,
            74442
    };


    /**
     * The fourteen star fields are null when their id is not found or when the star query throws.
     */
    public CelestialObject firstStar;
    public CelestialObject secondStar;
    public CelestialObject thirdStar;
    public CelestialObject fourthStar;
    public CelestialObject fifthStar;
    public CelestialObject sixthStar;
    public CelestialObject seventhStar;
    public CelestialObject eighthStar;
    public CelestialObject ninthStar;
    public CelestialObject tenthStar;
    public CelestialObject eleventhStar;
    public CelestialObject twelfthStar;
    public CelestialObject thirteenthStar;
    public CelestialObject fourteenthStar;

    public CelestialObject pleiades;
    public CelestialObject praesepe;

    /**
     * Not final, because the constructor replaces it with the result of the database query.
     */
    public CelestialObjectCollection stars = new CelestialObjectCollection();
    public final CelestialObjectCollection constellations = new CelestialObjectCollection();
    public final CelestialObjectCollection extraObjects = new CelestialObjectCollection();
    public final ArrayList<CelestialObject> eventObjects = new ArrayList<>();

    public final ArrayList<CelestialObject> planetObjects = new ArrayList<>();
    public final SunObject sun;
    public final MoonObject moon;
    public final MercuryObject mercury;
    public final VenusObject venus;
    public final MarsObject mars;
    public final JupiterObject jupiter;
    public final SaturnObject saturn;
    public final UranusObject uranus;
    public final NeptuneObject neptune;
    public final PlutoObject pluto;
    public MinorPlanetObject ceres;
    public MinorPlanetObject pallas;
    public MinorPlanetObject juno;
    public MinorPlanetObject vesta;

    /**
     * Set by getInstance on its first call and returned unchanged by every later call.
     */
    public static EventsObjects instance;

    /**
     * Each object that takes a date is positioned at the datePosition passed in; no later call
     * moves them.
     */
    public EventsObjects(Context context, DatePosition datePosition) {

        // Load star objects with error handling
        try {
            DataBaseStarsHelper dbHelper = DataBaseStarsHelper.Companion.getInstance(context);
            stars = dbHelper.getStarsByHdIds(starIds, datePosition);

            // Entries 0 to 4 fill the first five fields by index.
            firstStar = stars.findByCatalogNumber(starIds[0]);
            secondStar = stars.findByCatalogNumber(starIds[1]);
            thirdStar = stars.findByCatalogNumber(starIds[2]);
            fourthStar = stars.findByCatalogNumber(starIds[3]);
            fifthStar = stars.findByCatalogNumber(starIds[4]);
            // results of these lookups are not stored
            stars.findByCatalogNumber(starIds[5]);
            stars.findByCatalogNumber(starIds[6]);
            stars.findByCatalogNumber(starIds[7]);
            stars.findByCatalogNumber(starIds[8]);
            stars.findByCatalogNumber(starIds[9]);
            stars.findByCatalogNumber(starIds[10]);
            stars.findByCatalogNumber(starIds[11]);
            stars.findByCatalogNumber(starIds[12]);
            stars.findByCatalogNumber(starIds[13]);
            stars.findByCatalogNumber(starIds[14]);
            stars.findByCatalogNumber(starIds[15]);
            stars.findByCatalogNumber(starIds[16]);
            // 130841 and 44478 are starIds[24] and starIds[25]; 110379 to 207098 below are
            // starIds[18] to starIds[23].
            sixthStar = stars.findByCatalogNumber(130841);
            seventhStar = stars.findByCatalogNumber(44478);
            // eighthStar uses starIds[17], the id just before ninthStar's, so its position here
            // breaks the numeric order of the field names.
            eighthStar = stars.findByCatalogNumber(starIds[17]);
            ninthStar = stars.findByCatalogNumber(110379);
            tenthStar = stars.findByCatalogNumber(144217);
            eleventhStar = stars.findByCatalogNumber(143275);
            twelfthStar = stars.findByCatalogNumber(169916);
            thirteenthStar = stars.findByCatalogNumber(178524);
            fourteenthStar = stars.findByCatalogNumber(207098);
            Timber.Forest.d("Successfully loaded star objects for events");
        } catch (Exception e) {
            // Any exception resets all fourteen fields, including those assigned before the
            // failure, so the star set is either complete or empty.
            Timber.Forest.e(e, "Error loading star objects - star events will be skipped");
            firstStar = null;
            secondStar = null;
            thirdStar = null;
            fourthStar = null;
            fifthStar = null;
            sixthStar = null;
            seventhStar = null;
            eighthStar = null;
            ninthStar = null;
            tenthStar = null;
            eleventhStar = null;
            twelfthStar = null;
            thirteenthStar = null;
            fourteenthStar = null;
        }

        // Load deep sky objects with error handling
        try {
            // If the second call throws, the catch below also drops the first object that was
            // already created.
            pleiades = CelestialObjectFactory.createCelestialObjectAtDate(context, "ID50DeepSky0,45", datePosition);
            praesepe = CelestialObjectFactory.createCelestialObjectAtDate(context, "ID50DeepSky0,44", datePosition);
            Timber.Forest.d("Successfully loaded deep sky objects (Pleiades, Praesepe)");
        } catch (Exception e) {
            Timber.Forest.e(e, "Error loading deep sky objects - will be skipped");
            pleiades = null;
            praesepe = null;
        }

        // Build eventObjects list with null checks
        eventObjects.clear();
        // Builds up to sixteen entries, in this order: stars 1 to 5, then the eighth star, then
        // stars 6, 7 and 9 to 14, then the two deep-sky objects. Nulls are skipped, so the list is
        // 0 to 16 long and an index does not identify a fixed object.
        if (firstStar != null) eventObjects.add(firstStar);
        if (secondStar != null) eventObjects.add(secondStar);
        if (thirdStar != null) eventObjects.add(thirdStar);
        if (fourthStar != null) eventObjects.add(fourthStar);
        if (fifthStar != null) eventObjects.add(fifthStar);
        if (eighthStar != null) eventObjects.add(eighthStar);
        if (sixthStar != null) eventObjects.add(sixthStar);
        if (seventhStar != null) eventObjects.add(seventhStar);
        if (ninthStar != null) eventObjects.add(ninthStar);
        if (tenthStar != null) eventObjects.add(tenthStar);
        if (eleventhStar != null) eventObjects.add(eleventhStar);
        if (twelfthStar != null) eventObjects.add(twelfthStar);
        if (thirteenthStar != null) eventObjects.add(thirteenthStar);
        if (fourteenthStar != null) eventObjects.add(fourteenthStar);
        if (pleiades != null) eventObjects.add(pleiades);
        if (praesepe != null) eventObjects.add(praesepe);

        // Load solar system objects
        sun = new SunObject();
        moon = new MoonObject();
        mercury = new MercuryObject();
        venus = new VenusObject();
        mars = new MarsObject();
        jupiter = new JupiterObject();
        saturn = new SaturnObject();
        uranus = new UranusObject();
        neptune = new NeptuneObject();
        pluto = new PlutoObject();

        // Load minor planet objects with error handling
        try {
            // The four minor planets are read by catalogue ids "1" to "4" only when the minor
            // planet database reports itself available.
            if (MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)) {
                DataBaseMinorPlanetHelper mpHelper = DataBaseMinorPlanetHelper.getInstance(context);
                ceres = mpHelper.minorPlanetDatabaseManager.getMinorPlanetObjectFromID("1");
                pallas = mpHelper.minorPlanetDatabaseManager.getMinorPlanetObjectFromID("2");
                juno = mpHelper.minorPlanetDatabaseManager.getMinorPlanetObjectFromID("3");
                vesta = mpHelper.minorPlanetDatabaseManager.getMinorPlanetObjectFromID("4");
            } else {
                Timber.Forest.d("Minor planet catalog not downloaded, skipping Ceres/Pallas/Juno/Vesta");
                ceres = null;
                pallas = null;
                juno = null;
                vesta = null;
            }
        } catch (Exception e) {
            Timber.Forest.e(e, "Error loading minor planets Ceres/Pallas/Juno/Vesta");
            // As with the stars, one failure drops all four, even ones already read.
            ceres = null;
            pallas = null;
            juno = null;
            vesta = null;
        }

        // Build planetObjects list with null checks
        planetObjects.clear();
        // Holds the Moon and Mercury through Uranus, which are always present, followed by
        // whichever minor planets loaded, so its size is 7 to 11.
        planetObjects.add(moon);
        planetObjects.add(mercury);
        planetObjects.add(venus);
        planetObjects.add(mars);
        planetObjects.add(jupiter);
        planetObjects.add(saturn);
        planetObjects.add(uranus);
        if (ceres != null) planetObjects.add(ceres);
        if (pallas != null) planetObjects.add(pallas);
        if (juno != null) planetObjects.add(juno);
        if (vesta != null) planetObjects.add(vesta);

        // Create eclipse objects
        new LunarEclipse();
        new SolarEclipse();

        // Load constellation objects with error handling
        constellations.clear();
        // Each add runs only after the previous one succeeds; if one creation throws, the
        // constellations added before it stay in the collection and the rest are not added.
        try {
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationOri", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationUMa", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationCru", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationTau", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationGem", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationCnc", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationLeo", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationVir", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationLib", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationSco", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationSgr", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationCap", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationAqr", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationPsc", datePosition));
            constellations.add(CelestialObjectFactory.createCelestialObjectAtDate(context, "ID70ConstellationAri", datePosition));
            Timber.Forest.d("Successfully loaded constellation objects for events");
        } catch (Exception e) {
            Timber.Forest.e(e, "Error loading constellation objects - constellation events will be skipped");
        }

        // near-earth asteroids: only a missing minor planet catalog is reported
        try {
            // No objects are loaded here; the block only logs when the minor planet database is
            // absent.
            if (!MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)) {
                Timber.Forest.d("Minor planet catalog not downloaded, skipping near-earth asteroids");
            }
        } catch (Exception e) {
            Timber.Forest.e(e, "Error loading near-earth asteroids");
        }
    }

    /**
     * Synchronized so concurrent first calls build only one instance. Only the first call's
     * datePosition is used, and later arguments are ignored. The application context is passed so
     * the cached object does not keep the caller's own context.
     */
    public static synchronized EventsObjects getInstance(Context context,
                                                         DatePosition datePosition) {
        if (instance == null)
            instance = new EventsObjects(context.getApplicationContext(), datePosition);

        return instance;
    }
}
