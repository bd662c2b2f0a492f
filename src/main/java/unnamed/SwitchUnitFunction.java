/*
 * Provides placeholder Function1 callbacks for several screens, thirty in all, picked by a number
 * fixed at construction. Cases 0 to 14 expect equipment presets or a String, 15 to 18 a String, 19
 * to 21 a Float, an Integer or a TimeAdjustment, and 22 onward a Boolean, Doubles or a
 * CalculatorTab; the argument value itself is never used. Besides the cast, the only effect is a
 * read of a ComposableSingletons holder's INSTANCE field, which triggers that class's static
 * initialization the first time it runs.
 */
package unnamed;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.apparentdiameters.presentation.ComposableSingletons$ApparentDiametersScreenKt;
import com.sollazo.feature.equipment.data.preset.PresetBinoculars;
import com.sollazo.feature.equipment.data.preset.PresetCamera;
import com.sollazo.feature.equipment.data.preset.PresetEyepiece;
import com.sollazo.feature.equipment.data.preset.PresetFilter;
import com.sollazo.feature.equipment.data.preset.PresetLens;
import com.sollazo.feature.equipment.data.preset.PresetMount;
import com.sollazo.feature.equipment.data.preset.PresetTelescope;
import com.sollazo.feature.equipment.presentation.CalculatorTab;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.ComposableSingletons$AppFeedbackScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// No-op callbacks: each case only checks the argument's type and returns Unit.
public final class SwitchUnitFunction implements Function1 {
    /**
     * Fixed selector; 29 and every value outside 0 to 28, negatives included, reach the
     * CalculatorTab default.
     */
    public final int switching_field;

    /**
     * Only stores the selector; the argument is first checked when invoke runs.
     */
    public SwitchUnitFunction(int i) {
        this.switching_field = i;
    }

    /**
     * Returns Unit.INSTANCE from every case, so callers get the same non-null result regardless of
     * selector or argument.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.switching_field) {
            // Cases 0 to 14 all read the AddEditEquipmentScreenKt holder; only the cast type
            // differs between them.
            case 0: {
                // A null argument passes reference casts like this one, so these cases accept
                // null; a value of another class throws ClassCastException.
                PresetEyepiece eyepiece = (PresetEyepiece) it;
                // Reading INSTANCE is the only use of the holder, and the local is never read
                // afterwards, so this line only affects when that class is first initialized.
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Cases 6 to 9 repeat the types of cases 0 to 3 in the same order: eyepiece,
            // binoculars, camera, filter.
            case 1: {
                PresetBinoculars binoculars = (PresetBinoculars) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2: {
                PresetCamera camera = (PresetCamera) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 3: {
                PresetFilter filter = (PresetFilter) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Case 4 takes a String, as does case 14; any String, empty included, is accepted.
            case 4: {
                String text = (String) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 5: {
                PresetTelescope telescope = (PresetTelescope) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 6: {
                PresetEyepiece eyepiece = (PresetEyepiece) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 7: {
                PresetBinoculars binoculars = (PresetBinoculars) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 8: {
                PresetCamera camera = (PresetCamera) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 9: {
                PresetFilter filter = (PresetFilter) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Cases 10 and 12 both take a PresetMount, and cases 11 and 13 both take a PresetLens.
            case 10: {
                PresetMount mount = (PresetMount) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11: {
                PresetLens lens = (PresetLens) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 12: {
                PresetMount mount = (PresetMount) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 13: {
                PresetLens lens = (PresetLens) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 14: {
                // Last AddEditEquipmentScreenKt case; like case 4 it takes a String.
                String text = (String) it;
                ComposableSingletons$AddEditEquipmentScreenKt addEditScreen = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Cases 15 to 18 take Strings and read the AppFeedbackScreenKt holder instead.
            case 15: {
                String text = (String) it;
                ComposableSingletons$AppFeedbackScreenKt feedbackScreen = ComposableSingletons$AppFeedbackScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16: {
                String text = (String) it;
                ComposableSingletons$AppFeedbackScreenKt feedbackScreen = ComposableSingletons$AppFeedbackScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 17: {
                String text = (String) it;
                ComposableSingletons$AppFeedbackScreenKt feedbackScreen = ComposableSingletons$AppFeedbackScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                String text = (String) it;
                ComposableSingletons$AppFeedbackScreenKt feedbackScreen = ComposableSingletons$AppFeedbackScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // The wrapper cases from here on unbox their argument and discard the result, so
            // unlike the reference casts, a null argument throws NullPointerException here and in
            // cases 20 and 22 to 28.
            case 19: {
                ((Float) it).floatValue();
                // The ApparentDiametersScreenKt holder is shared by cases 19 to 21.
                ComposableSingletons$ApparentDiametersScreenKt diametersScreen = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Requires an Integer; a Long or Short of the same value fails the cast.
            case 20: {
                ((Integer) it).intValue();
                ComposableSingletons$ApparentDiametersScreenKt diametersScreen = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Case 21 casts to TimeAdjustment, a reference type, so null is accepted here.
            case 21: {
                TimeAdjustment adjustment = (TimeAdjustment) it;
                ComposableSingletons$ApparentDiametersScreenKt diametersScreen = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Cases 22 to 28 and the default read the AstroCalculatorsScreenKt holder.
            case 22: {
                ((Boolean) it).booleanValue();
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Cases 23 to 28 are identical: each requires a Double, so a Float or Integer argument
            // throws ClassCastException rather than being widened.
            case 23: {
                ((Double) it).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 24: {
                ((Double) it).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                ((Double) it).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 26: {
                ((Double) it).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 27: {
                ((Double) it).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 28: {
                ((Double) it).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // The default takes a CalculatorTab and, since this is a reference cast, accepts null.
            default: {
                CalculatorTab tab = (CalculatorTab) it;
                ComposableSingletons$AstroCalculatorsScreenKt calculatorsScreen = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
