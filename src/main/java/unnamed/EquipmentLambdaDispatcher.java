/*
 * Supplies one-argument callbacks that do no work and always return Unit, picked by an index fixed
 * at construction. Most branches unbox the argument as a Long, two unbox a Boolean, four cast it
 * to a specific Equipment subtype, and one ignores it. The only observable effect of invoke is
 * therefore the type check done by that cast.
 */
package unnamed;

import com.sollazo.feature.equipment.domain.model.Equipment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquipmentLambdaDispatcher implements Function1 {
    public final int caseIndex;

    /**
     * Stored once and never changed; it decides which argument type invoke will demand.
     */
    public EquipmentLambdaDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // A mismatched argument throws ClassCastException; null throws NullPointerException in the
        // Long and Boolean branches but passes the Equipment casts and case 1.
        switch (i) {
            case 0:
                ((Long) obj).longValue();
                return unit;
            // Case 1 neither casts nor reads the argument, so any value, null included, is
            // accepted.
            case 1:
                return unit;
            case 2:
                ((Long) obj).longValue();
                return unit;
            case 3:
                ((Long) obj).longValue();
                return unit;
            case 4:
                ((Long) obj).longValue();
                return unit;
            case 5:
                ((Long) obj).longValue();
                return unit;
            case 6:
                ((Long) obj).longValue();
                return unit;
            case 7:
                ((Long) obj).longValue();
                return unit;
            case 8:
                // Cases 8 to 11 cast to Telescope, Eyepiece, Binoculars and Camera respectively
                // and discard the local; another subtype fails the cast.
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                return unit;
            case 9:
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) obj;
                return unit;
            case 10:
                Equipment.Binoculars binoculars = (Equipment.Binoculars) obj;
                return unit;
            case 11:
                Equipment.Camera camera = (Equipment.Camera) obj;
                return unit;
            case 12:
                ((Long) obj).longValue();
                return unit;
            case 13:
                ((Long) obj).longValue();
                return unit;
            case 14:
                ((Long) obj).longValue();
                return unit;
            case 15:
                ((Long) obj).longValue();
                return unit;
            case 16:
                ((Long) obj).longValue();
                return unit;
            case 17:
                ((Long) obj).longValue();
                return unit;
            case 18:
                ((Boolean) obj).booleanValue();
                return unit;
            case 19:
                ((Long) obj).longValue();
                return unit;
            case 20:
                ((Long) obj).longValue();
                return unit;
            case 21:
                ((Long) obj).longValue();
                return unit;
            case 22:
                ((Long) obj).longValue();
                return unit;
            case 23:
                ((Long) obj).longValue();
                return unit;
            case 24:
                ((Long) obj).longValue();
                return unit;
            case 25:
                ((Long) obj).longValue();
                return unit;
            case 26:
                ((Boolean) obj).booleanValue();
                return unit;
            case 27:
                ((Long) obj).longValue();
                return unit;
            case 28:
                ((Long) obj).longValue();
                return unit;
            // Index 29 and any unlisted value fall through to a Long unbox.
            default:
                ((Long) obj).longValue();
                return unit;
        }
    }
}
