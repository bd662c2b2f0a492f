/*
 * Switches a coordinate editor between decimal entry and degrees-minutes-seconds entry for two
 * coordinates, a primary and a secondary. Kind 0 rebuilds both decimal values from their degree,
 * minute and second parts, then sets the mode to DECIMAL. Kind 1 splits both decimals into parts,
 * then sets the mode to DMS. All values live in Compose state objects shared with the caller, so
 * each toggle writes directly into the state the UI reads.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.CoordinateInputMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoordinateModeToggle implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MutableState modeState;
    public final /* synthetic */ MutableDoubleState decimalCoordinate;
    public final /* synthetic */ MutableIntState degrees;
    public final /* synthetic */ MutableIntState minutes;
    public final /* synthetic */ MutableIntState seconds;
    public final /* synthetic */ MutableDoubleState decimalSecondary;
    public final /* synthetic */ MutableIntState secondaryDegrees;
    public final /* synthetic */ MutableIntState secondaryMinutes;
    public final /* synthetic */ MutableIntState secondarySeconds;

    /**
     * Kind 0 constructor. The mode state comes first, then the three primary part states, the
     * primary decimal, the three secondary parts and finally the secondary decimal.
     */
    public /* synthetic */ CoordinateModeToggle(MutableState mutableState, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableIntState mutableIntState3, MutableDoubleState mutableDoubleState, MutableIntState mutableIntState4, MutableIntState mutableIntState5, MutableIntState mutableIntState6, MutableDoubleState mutableDoubleState2) {
        this.kind = 0;
        this.modeState = mutableState;
        this.degrees = mutableIntState;
        this.minutes = mutableIntState2;
        this.seconds = mutableIntState3;
        this.decimalCoordinate = mutableDoubleState;
        this.secondaryDegrees = mutableIntState4;
        this.secondaryMinutes = mutableIntState5;
        this.secondarySeconds = mutableIntState6;
        this.decimalSecondary = mutableDoubleState2;
    }

    /**
     * The kind 1 constructor takes the same states in a different order, with each decimal before
     * its parts. The two overloads differ only in where the double states sit. Arguments given in
     * the other order therefore resolve to the other constructor and produce the other kind.
     */
    public /* synthetic */ CoordinateModeToggle(MutableState mutableState, MutableDoubleState mutableDoubleState, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableIntState mutableIntState3, MutableDoubleState mutableDoubleState2, MutableIntState mutableIntState4, MutableIntState mutableIntState5, MutableIntState mutableIntState6) {
        this.kind = 1;
        this.modeState = mutableState;
        this.decimalCoordinate = mutableDoubleState;
        this.degrees = mutableIntState;
        this.minutes = mutableIntState2;
        this.seconds = mutableIntState3;
        this.decimalSecondary = mutableDoubleState2;
        this.secondaryDegrees = mutableIntState4;
        this.secondaryMinutes = mutableIntState5;
        this.secondarySeconds = mutableIntState6;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableIntState mutableIntState = this.secondarySeconds;
        MutableIntState mutableIntState2 = this.secondaryMinutes;
        MutableIntState mutableIntState3 = this.secondaryDegrees;
        MutableDoubleState mutableDoubleState = this.decimalSecondary;
        MutableIntState mutableIntState4 = this.seconds;
        MutableIntState mutableIntState5 = this.minutes;
        MutableIntState mutableIntState6 = this.degrees;
        MutableDoubleState mutableDoubleState2 = this.decimalCoordinate;
        MutableState mutableState = this.modeState;
        switch (i) {
            case 0:
                // Nothing happens when the mode is already DECIMAL, so a repeated toggle never
                // rewrites the values.
                if (((CoordinateInputMode) mutableState.getValue()) != CoordinateInputMode.DECIMAL) {
                    double e = mutableIntState6.e();
                    // The decimal is degrees + minutes/60 + seconds/3600. For example, 12, 45 and
                    // 0 give 12.75. Likewise -12, -45 and 0 give -12.75, because the split in kind
                    // 1 gives every part the same sign.
                    mutableDoubleState2.m((mutableIntState5.e() / 60.0d) + e + (mutableIntState4.e() / 3600.0d));
                    double e2 = mutableIntState3.e();
                    mutableDoubleState.m((mutableIntState2.e() / 60.0d) + e2 + (mutableIntState.e() / 3600.0d));
                    mutableState.setValue(CoordinateInputMode.DECIMAL);
                }
                return unit;
            default:
                // The value is rounded to whole seconds, then split into parts. For example, 12.75 gives
                // 12°45'0". Java % keeps the sign of the dividend, so -12.75 gives -12, -45, 0.
                if (((CoordinateInputMode) mutableState.getValue()) != CoordinateInputMode.DMS) {
                    // Rounding to whole seconds before the split keeps the seconds part an
                    // integer. For example, 12.3456 × 3600 = 44444.16 rounds to 44444, which
                    // splits into 12, 20 and 44.
                    long totalSeconds = Math.round(mutableDoubleState2.c() * 3600.0d);
                    mutableIntState6.g((int) (totalSeconds / 3600));
                    mutableIntState5.g((int) ((totalSeconds % 3600) / 60));
                    // A value whose magnitude is below half a second, such as 0.0001 (0.36
                    // seconds), rounds to 0 and sets all three parts to 0.
                    mutableIntState4.g((int) (totalSeconds % 60));
                    long totalSeconds2 = Math.round(mutableDoubleState.c() * 3600.0d);
                    mutableIntState3.g((int) (totalSeconds2 / 3600));
                    mutableIntState2.g((int) ((totalSeconds2 % 3600) / 60));
                    mutableIntState.g((int) (totalSeconds2 % 60));
                    mutableState.setValue(CoordinateInputMode.DMS);
                }
                return unit;
        }
    }
}
