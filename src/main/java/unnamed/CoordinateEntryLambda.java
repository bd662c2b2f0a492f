/*
 * One callback class serves many setters of a coordinate entry sheet. invoke writes the incoming
 * value into a state holder chosen by kind, then hands all twelve holders, including onChange, to
 * MOCoordinateEntryBottomSheetKt.notifyCoordinateChange. Integer inputs go to index, Boolean
 * inputs to toggle, and Double inputs are clamped and stored in elevation. Branches that write the
 * same holder differ mostly in the order the holders are passed, so the callee's parameter
 * positions decide each holder's role. The holders are the caller's own objects, held by
 * reference, so every write here is visible to whoever created them.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class CoordinateEntryLambda implements Function1 {
    /**
     * Values 0 to 10 have their own case. Any other value, including negatives, falls to the
     * default branch, which expects an Integer.
     */
    public final int kind;
    /**
     * Both Double branches (kinds 3 and 4) store their clamped result here.
     */
    public final MutableDoubleState elevation;
    public final Function2 onChange;
    /**
     * Every Boolean branch (kinds 2, 5, 6 and 10) writes here.
     */
    public final MutableState toggle;
    public final MutableDoubleState azimuth;
    public final MutableState secondaryToggle;
    /**
     * Every Integer branch (kinds 0, 1, 7, 8, 9 and the default) writes here.
     */
    public final MutableIntState index;
    public final MutableIntState countA;
    public final MutableIntState countB;
    public final MutableState flag2;
    public final MutableIntState stepA;
    public final MutableIntState stepB;
    public final MutableIntState stepC;

    /**
     * Fixes kind to 4, the 0 to 180 clamp branch. Each constructor takes the twelve holders in its
     * own order, so arguments are matched by position and type, not by name.
     */
    public CoordinateEntryLambda(MutableDoubleState elevation, Function2 onChange, MutableState toggle, MutableDoubleState azimuth, MutableState secondaryToggle, MutableIntState index, MutableIntState countA, MutableIntState countB, MutableState flag2, MutableIntState stepA, MutableIntState stepB, MutableIntState stepC) {
        this.kind = 4;
        this.elevation = elevation;
        this.onChange = onChange;
        this.toggle = toggle;
        this.azimuth = azimuth;
        this.secondaryToggle = secondaryToggle;
        this.index = index;
        this.countA = countA;
        this.countB = countB;
        this.flag2 = flag2;
        this.stepA = stepA;
        this.stepB = stepB;
        this.stepC = stepC;
    }

    /**
     * Fixes kind to 3, the 0 to 90 clamp branch. Here azimuth comes eighth instead of fourth, and
     * secondaryToggle moves up to fourth.
     */
    public CoordinateEntryLambda(MutableDoubleState elevation, Function2 onChange, MutableState toggle, MutableState secondaryToggle, MutableIntState index, MutableIntState countA, MutableIntState countB, MutableDoubleState azimuth, MutableState flag2, MutableIntState stepA, MutableIntState stepB, MutableIntState stepC) {
        this.kind = 3;
        this.elevation = elevation;
        this.onChange = onChange;
        this.toggle = toggle;
        this.secondaryToggle = secondaryToggle;
        this.index = index;
        this.countA = countA;
        this.countB = countB;
        this.azimuth = azimuth;
        this.flag2 = flag2;
        this.stepA = stepA;
        this.stepB = stepB;
        this.stepC = stepC;
    }

    /**
     * Takes kind from the caller, with index first. Because the overloads differ only in parameter
     * order, each argument must sit exactly where this signature puts it.
     */
    public CoordinateEntryLambda(MutableIntState index, Function2 onChange, MutableState toggle, MutableDoubleState elevation, MutableState secondaryToggle, MutableIntState countA, MutableIntState countB, MutableDoubleState azimuth, MutableState flag2, MutableIntState stepA, MutableIntState stepB, MutableIntState stepC, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.toggle = toggle;
        this.elevation = elevation;
        this.secondaryToggle = secondaryToggle;
        this.index = index;
        this.countA = countA;
        this.countB = countB;
        this.azimuth = azimuth;
        this.flag2 = flag2;
        this.stepA = stepA;
        this.stepB = stepB;
        this.stepC = stepC;
    }

    /**
     * Same leading types as the previous constructor, but stepA comes before azimuth. That
     * eighth-position type is what tells the two overloads apart.
     */
    public CoordinateEntryLambda(MutableIntState index, Function2 onChange, MutableState toggle, MutableDoubleState elevation, MutableState secondaryToggle, MutableIntState countA, MutableIntState countB, MutableIntState stepA, MutableDoubleState azimuth, MutableState flag2, MutableIntState stepB, MutableIntState stepC, int kind) {
        this.kind = kind;
        this.index = index;
        this.onChange = onChange;
        this.toggle = toggle;
        this.elevation = elevation;
        this.secondaryToggle = secondaryToggle;
        this.countA = countA;
        this.countB = countB;
        this.stepA = stepA;
        this.azimuth = azimuth;
        this.flag2 = flag2;
        this.stepB = stepB;
        this.stepC = stepC;
    }

    /**
     * Starts with toggle instead of index, and index moves to fifth place.
     */
    public CoordinateEntryLambda(MutableState toggle, Function2 onChange, MutableState secondaryToggle, MutableDoubleState elevation, MutableIntState index, MutableIntState countA, MutableIntState countB, MutableDoubleState azimuth, MutableState flag2, MutableIntState stepA, MutableIntState stepB, MutableIntState stepC, int kind) {
        this.kind = kind;
        this.toggle = toggle;
        this.onChange = onChange;
        this.secondaryToggle = secondaryToggle;
        this.elevation = elevation;
        this.index = index;
        this.countA = countA;
        this.countB = countB;
        this.azimuth = azimuth;
        this.flag2 = flag2;
        this.stepA = stepA;
        this.stepB = stepB;
        this.stepC = stepC;
    }

    /**
     * Like the previous constructor, but flag2 sits fifth, ahead of index, and azimuth moves after
     * countB.
     */
    public CoordinateEntryLambda(MutableState toggle, Function2 onChange, MutableState secondaryToggle, MutableDoubleState elevation, MutableState flag2, MutableIntState index, MutableIntState countA, MutableIntState countB, MutableDoubleState azimuth, MutableIntState stepA, MutableIntState stepB, MutableIntState stepC, int kind) {
        this.kind = kind;
        this.toggle = toggle;
        this.onChange = onChange;
        this.secondaryToggle = secondaryToggle;
        this.elevation = elevation;
        this.flag2 = flag2;
        this.index = index;
        this.countA = countA;
        this.countB = countB;
        this.azimuth = azimuth;
        this.stepA = stepA;
        this.stepB = stepB;
        this.stepC = stepC;
    }

    @Override
    public final Object invoke(Object v) {
        int k = this.kind;
        Unit result = Unit.INSTANCE;
        // Every branch writes the new value first and calls notifyCoordinateChange second, so the
        // callee always sees the updated holder. Each branch then returns Unit.
        switch (k) {
            case 0: {
                // The cast and unboxing throw ClassCastException for a non-Integer and
                // NullPointerException for null. Either way, no state changes.
                int i = (Integer) v;
                this.index.setIntValue(i);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                // index is passed eleventh here. Case 1 passes it twelfth with stepC eleventh,
                // which is the only difference between the two cases.
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.toggle, this.azimuth, this.secondaryToggle, this.countA, this.countB, this.stepA, this.flag2, this.stepB, this.index, this.stepC);
                break;
            }
            case 1: {
                int i = (Integer) v;
                this.index.setIntValue(i);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.toggle, this.azimuth, this.secondaryToggle, this.countA, this.countB, this.stepA, this.flag2, this.stepB, this.stepC, this.index);
                break;
            }
            case 2: {
                Boolean value = (Boolean) v;
                // Calling booleanValue throws on null before setValue runs, so toggle never
                // receives null. The same holds in cases 5, 6 and 10.
                value.booleanValue();
                this.toggle.setValue(value);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                // toggle is passed ninth and secondaryToggle third. Case 6 uses exactly this
                // order.
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.secondaryToggle, this.azimuth, this.flag2, this.index, this.countA, this.countB, this.toggle, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 3: {
                double d = (Double) v;
                // The bounds are 0 and 90. For example, 95.5 becomes 90.0, -2 becomes 0.0, and 45
                // is kept.
                double clamped = RangesKt.coerceIn(d, 0, 90);
                double c2 = clamped;
                this.elevation.setDoubleValue(c2);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.toggle, this.azimuth, this.secondaryToggle, this.index, this.countA, this.countB, this.flag2, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 4: {
                double d = (Double) v;
                // The bounds here are 0 and 180, so 200 becomes 180. The result goes into
                // elevation, while azimuth is passed in the leading position and elevation fourth.
                double clamped = RangesKt.coerceIn(d, 0, 180);
                double c2 = clamped;
                this.elevation.setDoubleValue(c2);
                Function2 onChange = this.onChange;
                MutableDoubleState azimuth = this.azimuth;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(azimuth, onChange, this.toggle, this.elevation, this.secondaryToggle, this.index, this.countA, this.countB, this.flag2, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 5: {
                Boolean value = (Boolean) v;
                value.booleanValue();
                this.toggle.setValue(value);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                // Same as case 2, except that toggle is passed fifth and flag2 ninth. Case 10
                // repeats this order.
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.secondaryToggle, this.azimuth, this.toggle, this.index, this.countA, this.countB, this.flag2, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 6: {
                Boolean value = (Boolean) v;
                value.booleanValue();
                this.toggle.setValue(value);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.secondaryToggle, this.azimuth, this.flag2, this.index, this.countA, this.countB, this.toggle, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 7: {
                int i = (Integer) v;
                this.index.setIntValue(i);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                // index is passed sixth here. Case 8 passes it seventh and case 9 passes it
                // eighth, each time moving countA and countB ahead of it.
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.toggle, this.azimuth, this.secondaryToggle, this.index, this.countA, this.countB, this.flag2, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 8: {
                int i = (Integer) v;
                this.index.setIntValue(i);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.toggle, this.azimuth, this.secondaryToggle, this.countA, this.index, this.countB, this.flag2, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 9: {
                int i = (Integer) v;
                this.index.setIntValue(i);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.toggle, this.azimuth, this.secondaryToggle, this.countA, this.countB, this.index, this.flag2, this.stepA, this.stepB, this.stepC);
                break;
            }
            case 10: {
                Boolean value = (Boolean) v;
                value.booleanValue();
                this.toggle.setValue(value);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.secondaryToggle, this.azimuth, this.toggle, this.index, this.countA, this.countB, this.flag2, this.stepA, this.stepB, this.stepC);
                break;
            }
            default: {
                // Reached for kind 11 and above, or below 0. index is passed tenth here, right
                // after flag2.
                int i = (Integer) v;
                this.index.setIntValue(i);
                Function2 onChange = this.onChange;
                MutableDoubleState elevation = this.elevation;
                MOCoordinateEntryBottomSheetKt.notifyCoordinateChange(elevation, onChange, this.toggle, this.azimuth, this.secondaryToggle, this.countA, this.countB, this.stepA, this.flag2, this.index, this.stepB, this.stepC);
                break;
            }
        }
        return result;
    }
}
