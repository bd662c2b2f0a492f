/*
 * Builds the full list of astronomical events for a date range in one pass. It calls the static
 * calculators of CelestialObjectEventsCalculator, SunObject, the eclipse classes and the satellite
 * pass code, first for a fixed set of bodies and pairs and then for the catalogue lists held in
 * the inherited objects field. calculate starts the search one day before the date it is given,
 * stores that start in the inherited lastPosition field and feeds every result into one
 * EventManager, moving a TextProgressBar forward section by section. Because lastPosition is
 * shared, a second call for the same start day returns null at once; any exception clears it, so
 * the next call recomputes everything. Comet and meteor shower errors are contained so the other
 * sections still run, while any other exception, or a CancellationException from any section, ends
 * the run with null.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.MeteorShower;
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import org.joda.time.DurationFieldType;

import timber.log.Timber;

/**
 * Extension of EventsCalculator
 * 
 */
public class AllObjectsEventsCalculator extends EventsCalculator {
    /**
     * Observer setting fixed at construction and passed unchanged as the observer argument of
     * every calculation in calculate; being final, it cannot be changed once the object exists, so
     * a different observer needs a new calculator.
     */
    public final int observerType;

    /**
     * Hands the context and date to EventsCalculator with null as the middle argument, so the
     * context, objects and lastPosition that calculate reads all come from the superclass;
     * calculate then searches from its own datePosition parameter, not from the one given here.
     */
    public AllObjectsEventsCalculator(Context context, DatePosition datePosition, int observerType) {
        super(context, null, datePosition);
        this.observerType = observerType;
    }

    /**
     * Returns an EventManager holding every event found from one day before datePosition, passing
     * preferences.days as the window length to each calculator. It returns null in three cases:
     * the previous run already started on the same day, the run was cancelled, or another
     * exception was thrown, and the return value alone does not tell these apart. Every
     * calculation reads the shared lastPosition field rather than a local, so that field must stay
     * untouched while this runs. The progress bar is relabelled and advanced before each section,
     * so after a crash its text and count show which section was running.
     */
    @Override
    public final EventManager calculate(EventsPreferences preferences, DatePosition datePosition,
            TextProgressBar textProgressBar) {
        // Local copies of the final field and of the inherited context and objects keep the long
        // list of calls short; they refer to the same objects as the fields.
        final int observerType = this.observerType;
        // Joda day unit used both to step the start back by one day and to move each repeated Moon
        // search two days past the last occurrence found.
        final DurationFieldType DAY = DurationFieldType.days();
        final Context context = this.context;
        final EventsObjects eventsObjects = this.objects;
        // Declared outside the try so they exist for the whole body; both are assigned as the
        // first steps inside it.
        DatePosition previousDate;
        double days;

        try {
            // The day is stepped back on the result of copy() rather than on datePosition itself;
            // with a datePosition on the 10th, every search below starts on the 9th.
            previousDate = datePosition.copy();
            previousDate.add(DAY, -1);
            // days holds preferences.days as a double. Later calls pass either days or
            // preferences.days, which hold the same value here, while the Moon searches and the
            // meteor shower call truncate it to int, so 30.9 becomes 30.
            days = preferences.days;
            // Compares by calendar day through isSameDay. If the previous run started on the same
            // day, nothing is recomputed and null is returned before the progress bar or
            // lastPosition is touched. lastPosition is null on the first call and after a failed
            // or cancelled run, and then the check is skipped.
            if ((lastPosition != null) && lastPosition.isSameDay(previousDate))
                return null;

            // The maximum is a fixed number of section steps plus one step per entry in
            // eventObjects, which matches the per-entry increments inside the conjunction loop
            // further down; adding or removing a section step changes how far the bar gets.
            textProgressBar.setMax(eventsObjects.eventObjects.size() + 24);
            // lastPosition is recorded before any event is computed. From here on, a repeat call
            // for the same start day takes the early return above, unless this run is cancelled
            // or ends in an exception, which clears it again.
            lastPosition = previousDate.copy();
            // One EventManager collects every result. It gets the only-visible preference at
            // construction, so that setting applies to every event added afterwards; the meteor
            // shower calculator also receives the flag directly.
            EventManager eventManager = new EventManager(preferences.onlyVisibleEvents);

            // Sun section: four seasonal events from SunObject, Sun events with codes 13 to 16,
            // then calculateEvent codes 2 and 3. Results go straight to addEvent with no check
            // here, so whatever a calculator returns when it finds nothing must be acceptable to
            // addEvent; the same holds for every call below.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Sun);
            // The four seasonal SunObject calls take only the context, the shared lastPosition and
            // the double days window, with no observer type.
            eventManager.addEvent(
                    SunObject.Companion.autumnOrSpringEvent(context, lastPosition, days));
            eventManager.addEvent(
                    SunObject.Companion.summerOrWinterEvent(context, lastPosition, days));
            eventManager.addEvent(
                    SunObject.Companion.springOrAutumnEvent(context, lastPosition, days));
            eventManager.addEvent(
                    SunObject.Companion.winterOrSummerEvent(context, lastPosition, days));
            // calculateSunEvent takes the context first and the numeric code second, the reverse
            // of calculateEvent, which takes the code first; each of codes 13 to 16 is asked for
            // once.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSunEvent(context, 13, observerType,
                    lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSunEvent(context, 14, observerType,
                    lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSunEvent(context, 15, observerType,
                    lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSunEvent(context, 16, observerType,
                    lastPosition, preferences.days));
            // calculateEvent with the Sun as the object and null as the second object; codes 2 and
            // 3 also open every planet and minor planet block below.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.sun, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.sun, null, lastPosition, preferences.days));

            // Mercury and Venus share one pattern: codes 2, 3, 0, 1, 5 and 6, pair codes 10 and 9
            // against the Sun, then codes 4, 11 and 12. The outer bodies use code 8 and pair code
            // 17 in place of 5, 6, 10 and 9, and add the two outer-event calculations.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Mercury);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(5, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(6, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            // calculatePairEvent measures Mercury against the Sun. The pair calls pass the local
            // days, while the calculateEvent calls pass preferences.days; days was read from
            // preferences.days at the start, so both windows have the same length.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 10, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 9, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));

            // Venus repeats the Mercury calls with the same codes in the same order, so the two
            // inner-planet blocks stay parallel when either is changed.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Venus);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(5, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(6, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            // Pair codes 10 and 9 appear only in the Mercury and Venus blocks, in each case with
            // the Sun as the second object.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 10, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.sun, true, days, true));

            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 9, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.sun, true, days, true));

            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));

            // Mars opens the outer pattern reused through Pluto and the four named minor planets:
            // codes 2, 3, 0, 1 and 8, pair code 17 with the Sun, code 4, the first and second
            // outer events, then codes 11 and 12.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Mars);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            // Pair code 17 against the Sun appears for every body from Mars outwards; the same
            // code is reused later for planet-to-planet, Moon-to-body and
            // catalogue-object-to-planet pairs.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            // calculateFirstOuterEvent and calculateSecondOuterEvent take no event code; they are
            // called only for the bodies from Mars outwards and for Vesta, Pallas, Juno and Ceres.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.mars, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.mars, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));

            // Jupiter repeats the Mars block with only the object changed; Saturn, Uranus, Neptune
            // and Pluto below do the same.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Jupiter);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            // Pair code 17 for Jupiter against the Sun, passing the double days window like the
            // other pair calls.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.jupiter, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.jupiter, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.jupiter, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));

            // Saturn block, same codes and order as Mars.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Saturn);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.saturn, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.saturn, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.saturn, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));

            // Uranus block, same codes and order as Mars.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Uranus);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.uranus, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.uranus, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.uranus, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));

            // Neptune block, same codes and order as Mars; Neptune is the last body in the planet
            // pair lists further down.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Neptune);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.neptune, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.neptune, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.neptune, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));

            // Pluto gets the full outer block here but is left out of the planet-to-planet
            // separation and pair lists below; it appears there only paired with the Moon.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Pluto);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.pluto, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.pluto, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.pluto, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.pluto, null, lastPosition, preferences.days));

            // Vesta, Pallas and Juno share one progress step under the minor planets label, so the
            // bar does not move between them; each gets the full outer block.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.MinorPlanets);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.vesta, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.vesta, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.vesta, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            // Pallas block, with the same codes and order as Vesta.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.pallas, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.pallas, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.pallas, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));

            // Juno block. No progress step comes before it, so a failure here is reported with the
            // same progress count as Vesta and Pallas.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.juno, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.juno, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.juno, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));

            // Ceres gets its own progress step under the same minor planets label, so two
            // consecutive counts carry identical text.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.MinorPlanets);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(1, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.ceres, eventsObjects.sun, true, days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFirstOuterEvent(context, observerType,
                    eventsObjects.ceres, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSecondOuterEvent(context, observerType,
                    eventsObjects.ceres, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(11, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(12, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));

            // Extra catalogue objects from extraObjects get only codes 2 and 4, keeping the cost
            // at two calls per object; an empty list adds no events, but the progress step still
            // counts.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.MinorPlanets);
            for (CelestialObject minorPlanet : eventsObjects.extraObjects.objects) {
                eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                        minorPlanet, null, lastPosition, preferences.days));
                eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType, context,
                        minorPlanet, null, lastPosition, preferences.days));
            }

            // Smallest separation for each of the 21 unordered pairs among Mercury through
            // Neptune, listed by how many places apart the two planets are: six neighbouring
            // pairs, then five pairs two apart, and so on down to Mercury with Neptune. Adding a
            // body means adding its pairs both here and in the matching pair code 17 list below.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.SmallestSeparation);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.venus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.mars, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.jupiter, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.saturn, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.uranus, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.mars, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.jupiter, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.saturn, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.jupiter, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.neptune, true, preferences.days, true));

            // Smallest separation of the Moon from each of the eight bodies Mercury through Pluto;
            // unlike the planet pairs, Pluto is included here.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Conjunctions);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.mercury, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.venus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.mars, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.pluto, true, preferences.days, true));
            // Label set again without a step, because this section's steps come from inside the
            // loop, one per eventObjects entry.
            textProgressBar.setText(R.string.Conjunctions);
            // Every eventObjects entry is paired with every planetObjects entry, with two
            // calculations per pair; if there were 100 entries and 8 planets, that would be 800
            // calls. These calls pass false where the fixed pair lists pass true.
            for (CelestialObject celestialObject : eventsObjects.eventObjects) {
                // Incremented once per outer entry; this is the part of the bar maximum that
                // depends on eventObjects.size().
                textProgressBar.incrementProgress();
                for (CelestialObject planet : eventsObjects.planetObjects) {
                    eventManager.addEvent(CelestialObjectEventsCalculator.calculateSmallestSeparation(context,
                            observerType, lastPosition, celestialObject, planet, false, preferences.days, true));
                    // Pair code 17 for the same two objects, this time with preferences.days
                    // instead of the local days.
                    eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17,
                            observerType, lastPosition, celestialObject, planet, false, preferences.days, true));
                }
            }

            // Pair code 17 for the same 21 planet pairs, in the same order as the separation list
            // above.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Conjunctions);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.venus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.mars, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.jupiter, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.saturn, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.uranus, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.mars, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.jupiter, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.saturn, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.jupiter, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mars, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.venus, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.mercury, eventsObjects.neptune, true, preferences.days, true));

            // Moon section: pair code 17 against the same eight bodies, then Moon codes 2 and 3.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Conjunctions);
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.mercury, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.venus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.mars, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.jupiter, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.saturn, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.uranus, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.neptune, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 17, observerType,
                    lastPosition, eventsObjects.moon, eventsObjects.pluto, true, preferences.days, true));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType, context,
                    eventsObjects.moon, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(3, observerType, context,
                    eventsObjects.moon, null, lastPosition, preferences.days));

            // calculatePhaseEvent is called for four values a quarter apart, 0, 0.25, 0.5 and
            // 0.75, each with the double days window.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePhaseEvent(context, observerType,
                    lastPosition, 0, days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePhaseEvent(context, observerType,
                    lastPosition, .25, days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePhaseEvent(context, observerType,
                    lastPosition, 0.5, days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculatePhaseEvent(context, observerType,
                    lastPosition, 0.75, days));
            // calculateFractionEvent for two values that sum to 1, 0.09 and 0.91, so they lie
            // equally far from 0.5 on either side.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFractionEvent(context, observerType,
                    lastPosition, 0.09, days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateFractionEvent(context, observerType,
                    lastPosition, 0.91, days));

            // Moon codes 23 and 24, each searched once over the whole window.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(23, observerType, context,
                    eventsObjects.moon, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(24, observerType, context,
                    eventsObjects.moon, null, lastPosition, preferences.days));

            // Codes 42 and 43 are asked for the Moon here and, further down, for the planets,
            // minor planets, comets and constellations.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.moon, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.moon, null, lastPosition, preferences.days));

            // Look for the next two occurrences, searching again two days after each one found
            DatePosition lastMoonPosition = lastPosition.copy();

            // Finds up to two occurrences of Moon code 25. Each search window is cut by how far
            // lastMoonPosition has moved past lastPosition: if getDayDifference gives that
            // distance in days, then with days at 30 and a first hit 10 days in, the second search
            // starts at day 12 and is given 30 - 12 = 18 days, so it ends on the same day as the
            // first.
            for (int i = 0; i < 2; i++) {
                // The cast drops any fraction of days before the subtraction; on the first pass
                // lastMoonPosition is a copy of lastPosition.
                int monthDifference =
                        (int) days - DatePosition.getDayDifference(lastPosition, lastMoonPosition);
                eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(25, observerType, context,
                        eventsObjects.moon, null, lastMoonPosition, monthDifference));
                // If peekDatePosition gives a date, the next search begins two days after it so
                // the same occurrence is not found again; if it gives null, lastMoonPosition stays
                // where it is and the second pass searches from the same start as the first.
                if (eventManager.peekDatePosition() != null) {
                    lastMoonPosition = eventManager.peekDatePosition();
                    lastMoonPosition.add(DAY, 2);
                }
            }

            // Reset to the common start so the code 26 search does not begin where the code 25
            // search stopped.
            lastMoonPosition = lastPosition.copy();

            // Same two-occurrence search as above, for Moon code 26.
            for (int i = 0; i < 2; i++) {
                int monthDifference =
                        (int) days - DatePosition.getDayDifference(lastPosition, lastMoonPosition);
                eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(26, observerType, context,
                        eventsObjects.moon, null, lastMoonPosition, monthDifference));
                if (eventManager.peekDatePosition() != null) {
                    lastMoonPosition = eventManager.peekDatePosition();
                    lastMoonPosition.add(DAY, 2);
                }
            }

            // Reset again so code 27 searches from the common start, with the same window rule.
            lastMoonPosition = lastPosition.copy();

            // Two-occurrence search for Moon code 27, the last of the repeated Moon searches.
            for (int i = 0; i < 2; i++) {
                int monthDifference =
                        (int) days - DatePosition.getDayDifference(lastPosition, lastMoonPosition);
                eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(27, observerType, context,
                        eventsObjects.moon, null, lastMoonPosition, monthDifference));
                if (eventManager.peekDatePosition() != null) {
                    lastMoonPosition = eventManager.peekDatePosition();
                    lastMoonPosition.add(DAY, 2);
                }
            }

            // Moon code 28 is searched once over the full window, unlike codes 25 to 27.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(28, observerType, context,
                    eventsObjects.moon, null, lastPosition, preferences.days));

            // Mercury and Venus get codes 42 to 45; every other body in this run of calls gets
            // only 42 and 43.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(44, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(45, observerType, context,
                    eventsObjects.mercury, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(44, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(45, observerType, context,
                    eventsObjects.venus, null, lastPosition, preferences.days));

            // Codes 42 and 43 for Mars through Neptune, then Ceres, Vesta, Pallas and Juno; Pluto
            // is not in this list.
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.mars, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.jupiter, null, lastPosition, preferences.days));

            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.saturn, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.uranus, null, lastPosition, preferences.days));

            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.neptune, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.ceres, null, lastPosition, preferences.days));

            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.vesta, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.pallas, null, lastPosition, preferences.days));

            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));
            eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                    eventsObjects.juno, null, lastPosition, preferences.days));

            // Stars section: code 8 for each entry in eventsObjects.stars that passes the horizon
            // test below.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Stars);
            for (CelestialObject celestialObject : eventsObjects.stars) {
                // isCircumpolarBelow is asked with the observer location taken from lastPosition,
                // the star's equatorial coordinates and a limit of 0; stars for which it returns
                // true are skipped, so no code 8 event is computed for them.
                if (!Ephemeris.isCircumpolarBelow(lastPosition.getGeoLocation(),
                        celestialObject.getEquatorialCoordinates(), 0.)) {
                    eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                            celestialObject, null, lastPosition, preferences.days));
                }
            }

            // Comets section; the coordinates manager obtained here is reused for the meteor
            // showers that follow.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Comets);
            // getInstance is given lastPosition, the start one day back, not the caller's
            // datePosition.
            ObjectCoordinatesManager objectCoordinatesManager =
                    ObjectCoordinatesManager.getInstance(context, lastPosition);
            // This inner try keeps a comet error from reaching the outer catch, which would clear
            // lastPosition and return null for the whole run.
            try {
                // Comets are read only when the minor planet database is reported available;
                // otherwise the section is logged and skipped without an error.
                if (MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)) {
                    // At most five comets are tried, at indexes 0 to 4.
                    for (int i = 0; i < 5; i++) {
                        // Add comet event
                        SolarSystemObject comet = (SolarSystemObject)
                                objectCoordinatesManager.getCometAt(i);
                        // A null comet skips only its own index, so a null at index 2 still lets
                        // indexes 3 and 4 run.
                        if (comet == null) {
                            Timber.d("Comet " + i + " is null, skipping comet events");
                            continue;
                        }
                        // Each comet gets codes 2 and 0, pair code 18 with the Sun, then codes 4,
                        // 42 and 43; pair code 18 is used only here.
                        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(2, observerType,
                                context, comet, null, lastPosition, preferences.days));
                        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(0, observerType,
                                context, comet, null, lastPosition, preferences.days));
                        eventManager.addEvent(CelestialObjectEventsCalculator.calculatePairEvent(context, 18,
                                observerType, lastPosition, comet, eventsObjects.sun, true, days, true));
                        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(4, observerType,
                                context, comet, null, lastPosition, preferences.days));
                        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType,
                                context, comet, null, lastPosition, preferences.days));
                        eventManager.addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType,
                                context, comet, null, lastPosition, preferences.days));
                    }
                } else {
                    Timber.d("Comet catalog not downloaded, skipping comet events");
                }
            } catch (Exception e) {
                // A CancellationException thrown while comets are computed is passed on to the
                // outer handler. Any other exception ends the remaining comets only,
                // because the whole loop sits inside this one try.
                if (e instanceof CancellationException) throw (CancellationException) e;
                if (!(e instanceof CancellationException)) {
                    // The error is logged and reported to Crashlytics, and execution moves on to
                    // meteor showers, keeping the comet events already added.
                    Timber.e(e, "Error calculating comet events - continuing with other events");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.MeteorShowers);
            // Meteor showers need the database, a non-null shower array and a non-null shower
            // list; if any of these checks fails, the section is logged and skipped.
            try {
                if (MinorPlanetDatabaseManager.Companion.isDatabaseAvailable(context)
                        && objectCoordinatesManager.getMeteorShowerArray() != null
                        && objectCoordinatesManager.getMeteorShowerArray().getMeteorShowers() != null) {
                    // The array is fetched again through getMeteorShowerArray on every loop test
                    // and every read, rather than held in a local.
                    for (int i = 0;
                         i < objectCoordinatesManager.getMeteorShowerArray().getMeteorShowers().length;
                         i++) {
                        MeteorShower meteorShower =
                                objectCoordinatesManager.getMeteorShowerArray().getMeteorShowers()[i];
                        // Null entries are skipped one at a time without ending the loop.
                        if (meteorShower == null) continue;
                        MeteorShowerObject meteorShowerObject = new MeteorShowerObject(meteorShower);
                        // Unlike the other calculators, this one adds its events to eventManager
                        // itself. It also receives the only-visible flag and an int day count,
                        // with the fractional part of days dropped.
                        CelestialObjectEventsCalculator.calculateMeteorShowerEvents(context, observerType,
                                lastPosition, meteorShowerObject, (int) days, eventManager,
                                preferences.onlyVisibleEvents);
                    }
                } else {
                    Timber.d("Meteor shower catalog not downloaded or not initialized, skipping meteor shower events");
                }
            } catch (Exception e) {
                // As with comets, a CancellationException here is passed on to the outer handler.
                // Any other exception ends the remaining showers
                // only.
                if (e instanceof CancellationException) throw (CancellationException) e;
                if (!(e instanceof CancellationException)) {
                    // Handled the same way as comets: logged and reported, after which the common
                    // events, eclipses, constellations and satellite passes still run.
                    Timber.e(e, "Error calculating meteor shower events - continuing with other events");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            // Two common events that take no body argument, each computed over the double days
            // window.
            eventManager.addEvent(
                    CelestialObjectEventsCalculator.calculateFirstCommonEvent(context, observerType, lastPosition,
                            days));
            eventManager.addEvent(
                    CelestialObjectEventsCalculator.calculateSecondCommonEvent(context, observerType, lastPosition,
                            days));

            // Lunar and solar eclipse searches each use a freshly created calculator object and
            // get their own progress step.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Eclipses);
            eventManager
                    .addEvent(new LunarEclipse().findEvent(context, observerType,
                            lastPosition, preferences.days));

            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Eclipses);
            // findNextEclipse on a new SolarEclipse, with the same start and preferences.days as
            // the lunar search.
            eventManager
                    .addEvent(new SolarEclipse().findNextEclipse(context, observerType,
                            lastPosition, preferences.days));

            // Constellations get the same isCircumpolarBelow test as stars, and those that pass
            // get codes 8, 42 and 43.
            textProgressBar.incrementProgress();
            textProgressBar.setText(R.string.Constellations);
            for (CelestialObject constellation : eventsObjects.constellations) {
                if (!Ephemeris.isCircumpolarBelow(lastPosition.getGeoLocation(),
                        constellation.getEquatorialCoordinates(), 0.)) {
                    eventManager
                            .addEvent(CelestialObjectEventsCalculator.calculateEvent(8, observerType, context,
                                    constellation, null, lastPosition, preferences.days));
                    eventManager
                            .addEvent(CelestialObjectEventsCalculator.calculateEvent(42, observerType, context,
                                    constellation, null, lastPosition, preferences.days));
                    eventManager
                            .addEvent(CelestialObjectEventsCalculator.calculateEvent(43, observerType, context,
                                    constellation, null, lastPosition, preferences.days));
                }
            }

            // Here the label is set before the step, the reverse of every other section.
            textProgressBar.setText(R.string.ISS);
            textProgressBar.incrementProgress();
            // Identifier string passed to CelestialObjectFactory to build the satellite object for
            // the pass search.
            String issName = "ID90ArtificialSatellite25544";
            // calculateSatellitePasses returns a list rather than a single event and takes null as
            // its last argument.
            ArrayList<Event> issPasses =
                    CelestialObjectEventsCalculator.calculateSatellitePasses(context,
                            CelestialObjectFactory.createArtificialSatelliteObject(context, issName),
                            observerType, lastPosition, preferences.days, null);
            // A null list adds nothing; otherwise each pass is added as its own event, so an empty
            // list also adds nothing.
            if (issPasses != null) {
                for (Event issPass : issPasses) {
                    eventManager.addEvent(issPass);
                }
            }
            // Normal end: lastPosition stays set to this start day, so the next call for the same
            // day returns null until it is cleared.
            return eventManager;

        } catch (Exception e) {
            // Clearing lastPosition first means the early return cannot fire on the next call, so
            // a cancelled or failed day is computed again in full.
            lastPosition = null;
            // Check if this is a cancellation exception
            if (e instanceof CancellationException) {
                // Cancellation is logged at debug level only and is not sent to Crashlytics.
                Timber.d("Event calculation cancelled by user");
                return null; // Return null to indicate cancellation
            }
            // The progress text and count are logged as breadcrumbs before the exception is
            // recorded, showing which section was running when it failed.
            FirebaseCrashlytics.getInstance().log(textProgressBar.getText());
            FirebaseCrashlytics.getInstance().log("progress=" + textProgressBar.getProgress());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Reached only after an exception other than cancellation, once it has been recorded.
        return null;
    }
}
