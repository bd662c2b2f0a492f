/*
 * Packs ten-argument composable calls from four screens into one Function2 type. The fields are
 * generic slots whose real types depend on kind, and invoke casts each slot to the type the chosen
 * function expects. Kind 0 feeds the equipment mount fields, kind 1 CoreTextFieldKt.a, kind 2 the
 * location step card of the observing plan generator, and any other kind the satellite warning
 * dialogs. The second constructor fixes kind at 3 and takes only Function0 slots; the first takes
 * the kind as a parameter.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda15 implements Function2 {
    /**
     * Decides how the generic slots are cast. A set of slot values built for one kind but invoked
     * under another fails with ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean isReadOnly;
    public final boolean isEnabled;
    /**
     * Stored as the general Function type because it is a Function1 in kinds 0 to 2 and a
     * Function0 in the default kind.
     */
    public final Function onValueChange;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    public ScreenContentLambda15(Object first, Object second, boolean isReadOnly, boolean isEnabled, Function1 onValueChange, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.isReadOnly = isReadOnly;
        this.isEnabled = isEnabled;
        this.onValueChange = onValueChange;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Sets kind 3, which reaches the default branch. The parameter order matches the argument
     * order later passed to recomposeSatelliteWarningDialogs, with isReadOnly first.
     */
    public ScreenContentLambda15(boolean isReadOnly, Function0 first, Function0 second, Function0 onValueChange, boolean isEnabled, Function0 third, Function0 fourth, Function0 fifth, int changed) {
        this.kind = 3;
        this.isReadOnly = isReadOnly;
        this.first = first;
        this.second = second;
        this.onValueChange = onValueChange;
        this.isEnabled = isEnabled;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int n = this.kind;
        Unit u = Unit.INSTANCE;
        // Slots are read into locals once so that each branch can cast them without repeating the
        // field reads.
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Function function = this.onValueChange;
        Object second = this.second;
        Object first = this.first;
        switch (n) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    AddEditEquipmentScreenKt.MountFieldsScoped((String) first, (String) second, this.isReadOnly, this.isEnabled, (Function1) function, (Function1) third, (Function1) fourth, (Function1) fifth, composer, this.changed);
                    return u;
                }
            case 1:
                // Unlike the other branches, this one passes the second invoke argument on as an
                // Integer, along with the captured flags. It also returns the callee's result
                // instead of Unit.
                return CoreTextFieldKt.a((TextFieldSelectionManager) first, (LegacyTextFieldState) second, this.isReadOnly, this.isEnabled, (Function1) function, (TextFieldValue) third, (OffsetMapping) fourth, (Density) fifth, this.changed, (Composer) composerArg, (Integer) changedArg);
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ObservingPlanGeneratorScreenKt.ShowLocationStepCard((ObservingPlanGeneratorUiState) first, (ObservingPlanGeneratorMode) second, this.isReadOnly, this.isEnabled, (Function1) function, (Function1) third, (Function1) fourth, (Function0) fifth, composer, this.changed);
                    return u;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    SolarSystem3DScreenKt.recomposeSatelliteWarningDialogs(this.isReadOnly, (Function0) first, (Function0) second, (Function0) function, this.isEnabled, (Function0) third, (Function0) fourth, (Function0) fifth, composer, this.changed);
                    return u;
                }
        }
    }
}
