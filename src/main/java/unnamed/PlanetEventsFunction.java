/*
 * Maps a DatePosition to an Event through CelestialObjectEventsCalculator, using the context and
 * Sun captured at construction. Each invoke picks one planet from the captured events holder,
 * checks that the position is non-null and makes a single calculator call, returning whatever
 * Event that call produces. Cases 0 to 6 use calculatePairEvent with the Sun first. Case 7 and the
 * default branch use calculatePairEventWithStep with the planet first and extra step arguments.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject;
import com.sollazo.mobileobservatorypro.astronomy.MarsObject;
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject;
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.astronomy.UranusObject;
import com.sollazo.mobileobservatorypro.astronomy.VenusObject;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.Event;
import com.sollazo.mobileobservatorypro.events.EventsObjects;

import kotlin.jvm.functions.Function1;

// Calculates events between the Sun and a planet; caseIndex selects the planet and the kind of calculation.
public final class PlanetEventsFunction implements Function1<DatePosition, Event> {
   public final int caseIndex;
   public final Context context;
   public final SunObject sun;
   /**
    * Holder of the planet objects; only its mercury through neptune fields are read, each at the
    * time invoke runs.
    */
   public final EventsObjects events;

   public PlanetEventsFunction(Context context, EventsObjects events, SunObject sun, int caseIndex) {
      this.caseIndex = caseIndex;
      this.context = context;
      this.events = events;
      this.sun = sun;
   }

   /**
    * Stores the same fields as the first constructor, with sun and events swapped in the parameter
    * list; both give identical instances.
    */
   public PlanetEventsFunction(Context context, SunObject sun, EventsObjects events, int caseIndex) {
      this.caseIndex = caseIndex;
      this.context = context;
      this.sun = sun;
      this.events = events;
   }

   @Override
   public final Event invoke(DatePosition argument) {
      switch(this.caseIndex) {
      case 0: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         // getClass() throws NullPointerException for a null position, so a missing argument fails
         // here rather than inside the calculator.
         position.getClass();
         MercuryObject mercury = this.events.mercury;
         // The Sun is passed as the first object and the planet as the second. Every other
         // argument is the same across cases 0 to 6, so only the planet differs between them.
         return CelestialObjectEventsCalculator.calculatePairEvent(this.context, 17, 2, position, this.sun, mercury, true, 365.0D, true);
      }
      case 1: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         VenusObject venus = this.events.venus;
         return CelestialObjectEventsCalculator.calculatePairEvent(this.context, 17, 2, position, this.sun, venus, true, 365.0D, true);
      }
      case 2: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         MarsObject mars = this.events.mars;
         return CelestialObjectEventsCalculator.calculatePairEvent(this.context, 17, 2, position, this.sun, mars, true, 365.0D, true);
      }
      case 3: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         JupiterObject jupiter = this.events.jupiter;
         return CelestialObjectEventsCalculator.calculatePairEvent(this.context, 17, 2, position, this.sun, jupiter, true, 365.0D, true);
      }
      case 4: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         SaturnObject saturn = this.events.saturn;
         return CelestialObjectEventsCalculator.calculatePairEvent(this.context, 17, 2, position, this.sun, saturn, true, 365.0D, true);
      }
      case 5: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         UranusObject uranus = this.events.uranus;
         return CelestialObjectEventsCalculator.calculatePairEvent(this.context, 17, 2, position, this.sun, uranus, true, 365.0D, true);
      }
      case 6: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         NeptuneObject neptune = this.events.neptune;
         return CelestialObjectEventsCalculator.calculatePairEvent(this.context, 17, 2, position, this.sun, neptune, true, 365.0D, true);
      }
      // Mercury here and Venus in the default branch use the step variant instead. It takes the
      // planet first and the Sun second, a different leading integer, and an added 0.1 step value
      // and trailing false.
      case 7: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         MercuryObject mercury = this.events.mercury;
         return CelestialObjectEventsCalculator.calculatePairEventWithStep(this.context, 10, 2, position, mercury, this.sun, true, 365.0D, true, 0.1D, false);
      }
      // Every caseIndex outside 0 to 7, negatives included, computes the Venus step event.
      default: {
         DatePosition position = argument;
         SunObject.Companion companion = SunObject.Companion;
         position.getClass();
         VenusObject venus = this.events.venus;
         return CelestialObjectEventsCalculator.calculatePairEventWithStep(this.context, 10, 2, position, venus, this.sun, true, 365.0D, true, 0.1D, false);
      }
      }
   }
}
