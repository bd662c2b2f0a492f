/*
 * Runs one of thirty small actions against a single Compose MutableState, and the index given at
 * construction fixes which one. Indices 0 to 2 store an AlignmentMode, index 3 reads the held
 * value back as LayoutCoordinates and returns it, and index 14 flips a Boolean. Each other index
 * stores a fixed Boolean TRUE or FALSE. The state holder is untyped, so each instance must be
 * paired with a state whose value type matches its index. Storing never checks this, but the reads
 * in indices 3 and 14 cast the value and fail on a mismatch.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.sollazo.core.telescope.model.AlignmentMode;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Small callbacks on a single state holder, chosen by case index.

public final class AlignmentToggleAction implements Function0 {
    /**
     * Picks the switch branch in invoke. Values outside 0 to 28, including negatives, fall to the
     * default branch, which stores FALSE.
     */
    public final int caseIndex;
    /**
     * Shared target of every branch. Index 3 only reads it, and all other indices write it.
     */
    public final MutableState stateHolder;

    /**
     * Takes the state before the index, the reverse of the field order, so callers must pass
     * (state, index).
     */
    public AlignmentToggleAction(MutableState state, int selected) {
        this.caseIndex = selected;
        this.stateHolder = state;
    }

    /**
     * Each call repeats the same action, so a second call to a setter branch changes nothing,
     * except index 14, which alternates the value on every call.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Setter branches return Unit to satisfy Function0; only index 3 returns something else.
        Unit unit = Unit.INSTANCE;
        MutableState stateHolder = this.stateHolder;
        // For example, index 1 stores POLAR, index 5 stores FALSE and index 14 negates whatever is
        // held.
        switch (this.caseIndex) {
            case 0:
                // Indices 0, 1 and 2 store ALT_AZ, POLAR and GERMAN_EQUATORIAL, replacing whatever
                // mode was held before.
                stateHolder.setValue(AlignmentMode.ALT_AZ);
                return unit;
            case 1:
                stateHolder.setValue(AlignmentMode.POLAR);
                return unit;
            case 2:
                stateHolder.setValue(AlignmentMode.GERMAN_EQUATORIAL);
                return unit;
            case 3:
                {
                    // The cast throws ClassCastException if the state holds something other than
                    // LayoutCoordinates, such as a Boolean written by another index.
                    LayoutCoordinates coordinates = (LayoutCoordinates) stateHolder.getValue();
                    // A null value is reported with the message below. If both calls return
                    // normally, the branch goes on and returns null.
                    if (coordinates == null) {
                        InlineClassHelperKt.d("Required value was null.");
                        UnreachableCode.reached();
                        coordinates = null;
                    }
                    // Unlike the setter branches, this branch hands the coordinates to the caller
                    // as the Function0 result.
                    return coordinates;
                }
            case 4:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    // From here on each index stores a constant Boolean. The TRUE or FALSE chosen
                    // per index is the only difference between these branches.
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 5:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 6:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 7:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 8:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 9:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 10:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 11:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 12:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 13:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 14:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    // The negation unboxes the held value, so the state must contain a non-null
                    // Boolean or a NullPointerException is raised. TRUE becomes FALSE, and a
                    // second call restores TRUE.
                    stateHolder.setValue(!(Boolean) stateHolder.getValue());
                    return unit;
                }
            case 15:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 16:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 17:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 18:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 19:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 20:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 21:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 22:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 23:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 24:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 25:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            case 26:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 27:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.TRUE);
                    return unit;
                }
            case 28:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
            // Catch-all for any index not listed above, storing FALSE.
            default:
                {
                    AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                    stateHolder.setValue(Boolean.FALSE);
                    return unit;
                }
        }
    }
}
