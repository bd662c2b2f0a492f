/*
 * Maps a time argument to a signed distance built from the record's Besselian state at that time:
 * hypot(x, y) minus a radius that depends on the variant. The sign shows whether (x, y) lies
 * inside or outside that circle. Each call asks the record for a fresh state, and nothing is
 * cached.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.eclipses.BesselianState;
import com.sollazo.mobileobservatorypro.presentation.eclipses.NasaSolarEclipseRecord;

import kotlin.jvm.functions.Function1;

public final class BesselianRadiusFunction implements Function1<Double, Double> {
    public final int variant;
    public final NasaSolarEclipseRecord record;

    public BesselianRadiusFunction(NasaSolarEclipseRecord nasaSolarEclipseRecord, int variant) {
        this.variant = variant;
        this.record = nasaSolarEclipseRecord;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(Double obj) {
        double next;
        int i = this.variant;
        NasaSolarEclipseRecord nasaSolarEclipseRecord = this.record;
        double doubleValue = obj.doubleValue();
        switch (i) {
            case 0:
                BesselianState besselianStateAt = nasaSolarEclipseRecord.besselianStateAt(doubleValue);
                // The result is zero when hypot(x, y) equals l1 + 1. For x = 0.6, y = 0.8 and l1 =
                // 0.5 the result is 1.0 - 1.5 = -0.5.
                return Double.valueOf(Math.hypot(besselianStateAt.getX(), besselianStateAt.getY()) - (besselianStateAt.getL1() + 1.0d));
            case 1:
                BesselianState besselianStateAt2 = nasaSolarEclipseRecord.besselianStateAt(doubleValue);
                // The radius uses the magnitude of l2, so l2 = -0.3 and l2 = 0.3 both give a
                // radius of 1.3.
                return Double.valueOf(Math.hypot(besselianStateAt2.getX(), besselianStateAt2.getY()) - (Math.abs(besselianStateAt2.getL2()) + 1.0d));
            default:
                BesselianState besselianStateAt3 = nasaSolarEclipseRecord.besselianStateAt(doubleValue);
                double abs = 1.0d - Math.abs(besselianStateAt3.getL2());
                // If |l2| is 1 or more, the radius 1 - |l2| is zero or negative, and NaN is
                // returned instead of a distance. For l2 = 0.3 the radius is 0.7, and (0.6, 0.8)
                // gives 0.3.
                if (abs <= 0.0d) {
                    next = Double.NaN;
                } else {
                    next = Math.hypot(besselianStateAt3.getX(), besselianStateAt3.getY()) - abs;
                }
                return Double.valueOf(next);
        }
    }
}
