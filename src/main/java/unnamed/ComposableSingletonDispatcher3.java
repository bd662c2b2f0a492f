/*
 * Dispatches one three-argument call to one of many composable lambda bodies, picked by the
 * variant number fixed at construction. invoke casts its three untyped arguments to the types the
 * chosen target expects, usually a receiver or data value, the Composer and a boxed Integer, and
 * returns that target's result. Two variants compose nothing: they only check their arguments'
 * types and return Unit. Any variant outside 0 to 28 falls through to the binoculars content.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.apparentdiameters.presentation.ComposableSingletons$ApparentDiametersScreenKt;
import com.sollazo.feature.augmented.presentation.ComposableSingletons$AugmentedSkyViewScreenKt;
import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsContentKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AstroCalculatorsScreenKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$BackupOptionsBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$BackupProgressDialogKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.ComposableSingletons$AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ComposableSingletons$CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$AtmosphereSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatcher3 implements Function3 {
    /**
     * Selects the branch in invoke; values 0 to 28 each have their own case, and every other
     * value, negatives included, takes the default branch.
     */
    public final int variant;

    /**
     * No range check is made here, so a wrong variant only shows up when invoke runs, as a
     * ClassCastException if the arguments do not fit the chosen target.
     */
    public ComposableSingletonDispatcher3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Each case casts the arguments itself, so arguments meant for another variant fail with a
        // ClassCastException rather than reaching the wrong content.
        switch (variant) {
            case 0:
                // The first argument is the target's receiver, here a LazyItemScope, and the third
                // is handed on as an Integer without being unboxed.
                return ComposableSingletons$AppFeedbackScreenKt.spacerContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$ApparentDiametersScreenKt.retryTextContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            // Takes three Float values and composes nothing: the getClass calls only force each
            // cast, so a null argument throws a NullPointerException, a non-Float a
            // ClassCastException, and otherwise Unit is returned.
            case 2: {
                ((Float) obj).getClass();
                ((Float) obj2).getClass();
                ((Float) obj3).getClass();
                ComposableSingletons$ApparentDiametersScreenKt instance = ComposableSingletons$ApparentDiametersScreenKt.INSTANCE;
                return unit;
            }
            case 3:
                // Variants 3, 15 and 26 all take a SnackbarData as first argument but reach
                // different screens' content.
                return ComposableSingletons$AstroCalculatorsScreenKt.snackbarContent((SnackbarData) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$AstroCalculatorsScreenKt.columnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$AstroCalculatorsScreenKt.lensLabelContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$AstroCalculatorsScreenKt.resetToPresetRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$AstroCalculatorsScreenKt.telescopeEyepieceContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$AstroCalculatorsScreenKt.imagingSetupInlineContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$AstroCalculatorsScreenKt.snrExplanationContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            // Takes two Floats and a TimeStep and, like variant 2, only checks their types; the
            // floatValue calls unbox the first two, so a null there throws before the TimeStep is
            // checked.
            case 10: {
                ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                TimeStep step = (TimeStep) obj3;
                ComposableSingletons$AstroCalculatorsScreenKt instance = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                step.getClass();
                return unit;
            }
            case 11:
                return ComposableSingletons$AtmosphereSettingsDialogKt.restoreDefaultSettingsContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$AugmentedSettingsContentKt.rowTextContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$AugmentedSettingsContentKt.rowTextAltContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$AugmentedSettingsContentKt.resetTextContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$AugmentedSkyViewScreenKt.snackbarHost((SnackbarData) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$AugmentedSkyViewScreenKt.compassDragHint((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$BackupOptionsBottomSheetKt.createButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$BackupProgressDialogKt.okButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$BackupProgressDialogKt.cancelButton((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                // Variants 20 to 23 call c, d, a and b in that order, so the letter order does not
                // follow the variant numbers; each takes a Function2 as first argument.
                return ComposableSingletons$BasicTextFieldKt.c((Function2) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$BasicTextFieldKt.d((Function2) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$BasicTextFieldKt.a((Function2) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$BasicTextFieldKt.b((Function2) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                // Unlike the other cases, the first argument here is a ContextMenuColors value
                // rather than a scope or model object.
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$CoreTextFieldKt.a((Function2) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$CreateObservationLogScreenKt.snackbarContent((SnackbarData) obj, (Composer) obj2, (Integer) obj3);
            // Variants 27, 28 and the default branch each expect a different Equipment subtype, so
            // the variant must match the equipment passed in.
            case 27:
                return ComposableSingletons$CreateObservationLogScreenKt.telescopeContent((Equipment.Telescope) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$CreateObservationLogScreenKt.eyepieceContent((Equipment.Eyepiece) obj, (Composer) obj2, (Integer) obj3);
            // Reached for variant 29 and for every value not listed above, so an out-of-range
            // variant still attempts a Binoculars cast.
            default:
                return ComposableSingletons$CreateObservationLogScreenKt.binocularsContent((Equipment.Binoculars) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
