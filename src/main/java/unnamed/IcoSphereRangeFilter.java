/*
 * Predicate that keeps an icosphere reference point when its declination lies inside a fixed band
 * and its right ascension falls in at least one range from a list, all in radians. Ranges are
 * scanned in list order, and the first match ends the scan with true.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class IcoSphereRangeFilter implements Function1 {
    public final ArrayList $raRangesAllRad;
    public final double $rangeMinDecRad;
    public final double $rangeMaxDecRad;

    @Override
    public final Object invoke(Object obj) {
        IcoSphereReferenceEntity ico = (IcoSphereReferenceEntity) obj;
        FaintStarDatabaseManager.Companion companion = FaintStarDatabaseManager.COMPANION_INSTANCE;
        double dec = ico.getDec();
        // The result stays false when the declination is outside the band or the range list is
        // empty.
        boolean matches = false;
        // Both declination bounds are inclusive.
        if (this.$rangeMinDecRad <= dec && dec <= this.$rangeMaxDecRad) {
            ArrayList arrayList = this.$raRangesAllRad;
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ClosedFloatingPointRange closedFloatingPointRange = (ClosedFloatingPointRange) it.next();
                    double ra = ico.getRa();
                    // A range spanning a full turn contains every right ascension
                    boolean coversFullCircle = ((Number) closedFloatingPointRange.getEndInclusive()).doubleValue() - ((Number) closedFloatingPointRange.getStart()).doubleValue() >= 6.283185306179586d;
                    // Otherwise the point, the start and the end each pass through normalizeAngle
                    // before they are compared.
                    if (!coversFullCircle) {
                        double normalizedRa = FaintStarDatabaseManager.normalizeAngle(ra);
                        double normalizedStart = FaintStarDatabaseManager.normalizeAngle(((Number) closedFloatingPointRange.getStart()).doubleValue());
                        double normalizedEnd = FaintStarDatabaseManager.normalizeAngle(((Number) closedFloatingPointRange.getEndInclusive()).doubleValue());
                        // An end below the start after normalizing means the range wraps through
                        // zero: with start 6.0 and end 0.2, a point at 6.1 or 0.1 matches but one
                        // at 3.0 does not.
                        if (normalizedEnd < normalizedStart) {
                            if (normalizedRa >= normalizedStart || normalizedRa <= normalizedEnd) {
                                matches = true;
                                break;
                            }
                        } else if (normalizedRa >= normalizedStart && normalizedRa <= normalizedEnd) {
                            matches = true;
                            break;
                        }
                    } else {
                        matches = true;
                        break;
                    }
                }
            }
        }
        return Boolean.valueOf(matches);
    }

    public IcoSphereRangeFilter(double rangeMinDecRad, double rangeMaxDecRad, ArrayList raRangesAllRad, FaintStarDatabaseManager faintStarDatabaseManager) {
        this.$rangeMinDecRad = rangeMinDecRad;
        this.$rangeMaxDecRad = rangeMaxDecRad;
        this.$raRangesAllRad = raRangesAllRad;
    }
}
