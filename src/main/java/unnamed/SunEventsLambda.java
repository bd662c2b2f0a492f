/*
 * Maps a DatePosition to an Event for the captured Sun object through
 * CelestialObjectEventsCalculator.calculateEvent. Kind 0 passes 2 as the first argument and any
 * other kind passes 3. The second argument 2, the null and the 365.0 are the same for both.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.Event;

import kotlin.jvm.functions.Function1;

public final class SunEventsLambda implements Function1<DatePosition, Event> {
    public final int kind;
    public final Context context;
    public final SunObject sunObject;

    public SunEventsLambda(Context context, SunObject sunObject, int kind) {
        this.kind = kind;
        this.context = context;
        this.sunObject = sunObject;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Event invoke(DatePosition datePosition) {
        int i = this.kind;
        // Read as Object and then cast back to SunObject for the call; the cast cannot fail
        // because the field is already declared as SunObject.
        Object obj = this.sunObject;
        switch (i) {
            case 0:
                SunObject.Companion companion = SunObject.Companion;
                // A null datePosition throws here, before calculateEvent is reached.
                datePosition.getClass();
                return CelestialObjectEventsCalculator.calculateEvent(2, 2, this.context, (SunObject) obj, null, datePosition, 365.0d);
            default:
                SunObject.Companion companion2 = SunObject.Companion;
                datePosition.getClass();
                return CelestialObjectEventsCalculator.calculateEvent(3, 2, this.context, (SunObject) obj, null, datePosition, 365.0d);
        }
    }
}
