/*
 * Computes one sunset-side or sunrise-side time for a given date and position when invoked, at a
 * twilight altitude chosen by kind. The result is the event's time, boxed as a Double.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;

import kotlin.jvm.functions.Function0;

public final class SunTwilightAltitude implements Function0 {
    public final SunObject sun;
    public final DatePosition position;
    /**
     * Values 0 and 1 ask for setting times, 2 and any other value for rising times.
     */
    public final int kind;

    public SunTwilightAltitude(SunObject sunObject, DatePosition datePosition, int kind) {
        this.kind = kind;
        this.sun = sunObject;
        this.position = datePosition;
    }

    // -6 degrees is civil twilight, -18 degrees astronomical twilight.
    @Override
    public final Object invoke() {
        // The degree altitude is converted to radians before the SunObject call. The default
        // branch covers kind 3 and every value outside 0 to 2.
        switch (this.kind) {
            case 0:
                return Double.valueOf(this.sun.computeSetAfterForAltitude(this.position, Math.toRadians(-6.0)).time);
            case 1:
                return Double.valueOf(this.sun.computeSetAfterForAltitude(this.position, Math.toRadians(-18.0)).time);
            case 2:
                return Double.valueOf(this.sun.computeRiseAfterForAltitude(this.position, Math.toRadians(-6.0)).time);
            default:
                return Double.valueOf(this.sun.computeRiseAfterForAltitude(this.position, Math.toRadians(-18.0)).time);
        }
    }
}
