/*
 * Two-argument function whose kind picks one of two behaviours. For most kinds it renders one of
 * 28 composable bodies from design-system singleton holders and passes back the target's return
 * value. For kinds 18 and 21 it accepts a date and a time and returns Unit without using them.
 * Rendering kinds take a composer and the changed flags as their arguments, and any kind value
 * outside 0 to 28 falls to the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODataTableKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODatePickerDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODateTimePickerDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODateTimePickerExampleKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOErrorStateKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOFABKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOFeatureInfoBottomSheetKt;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonPreviewDispatcher implements Function2 {
    public final int kind;

    public ComposableSingletonPreviewDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Callers must pair each kind with matching argument types. Rendering kinds expect a
        // Composer and an Integer, while kinds 18 and 21 expect a LocalDate and a LocalTime; a
        // mismatched non-null argument throws ClassCastException at the first cast.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 14 all come from the coordinate entry bottom sheet holder, and each
                // kind selects one fixed slot, so kind 9, for example, always yields
                // decimalDegreesContent.
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.freiburgSheetContent((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.degreesMinutesSecondsContent((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.emptyContentSlot((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.timezoneChooseManualContent((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.skyQualityManualContent((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.tuneIconContent((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.skyQualityAutomaticContent((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassNorthLabelContent((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassSouthLabelContent((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.decimalDegreesContent((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassEastLabelContent((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassWestLabelContent((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassNorthLabelAltContent((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassSouthLabelAltContent((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassEastLabelAltContent((Composer) obj, (Integer) obj2);
            case 15:
                // Kinds 15 and 16 use the data table holder, and kind 17 uses the date picker
                // dialog holder.
                return ComposableSingletons$MODataTableKt.riseSetTableContent((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$MODataTableKt.starDataTableContent((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$MODatePickerDialogKt.datePickerDialogSampleContent((Composer) obj, (Integer) obj2);
            case 18: {
                // Date/time selection callback that does nothing.
                LocalDate date = (LocalDate) obj;
                // The casts are the only work done on the arguments: they check the types, and the
                // values are then dropped.
                LocalTime time = (LocalTime) obj2;
                // Reading INSTANCE initializes the holder class on first use, under Java class
                // loading rules, and nothing else is done with it.
                ComposableSingletons$MODateTimePickerDialogKt singletons = ComposableSingletons$MODateTimePickerDialogKt.INSTANCE;
                return unit;
            }
            case 19:
                // Kinds 19 and 20 render through the same date-time picker holder that kinds 18
                // and 21 only touch.
                return ComposableSingletons$MODateTimePickerDialogKt.getGlobalStateDialog((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$MODateTimePickerDialogKt.getLocalStateDialog((Composer) obj, (Integer) obj2);
            case 21: {
                // Same steps as kind 18, so either kind can be passed where a do-nothing date and
                // time handler is wanted.
                LocalDate date = (LocalDate) obj;
                LocalTime time = (LocalTime) obj2;
                ComposableSingletons$MODateTimePickerDialogKt singletons = ComposableSingletons$MODateTimePickerDialogKt.INSTANCE;
                return unit;
            }
            case 22:
                // Kind 22 comes from the date-time example holder, and kinds 23 to 25 come from
                // the dialog holder.
                return ComposableSingletons$MODateTimePickerExampleKt.getExampleScreen((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$MODialogKt.getFilterSettingsDialog((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$MODialogKt.getSurfaceSample((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$MODialogKt.getSettingsDialog((Composer) obj, (Integer) obj2);
            case 26:
                // Kinds 26 and 27 each map to a single body, from the error state holder and the
                // FAB holder.
                return ComposableSingletons$MOErrorStateKt.getErrorStateDemo((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$MOFABKt.getFabDemoColumn((Composer) obj, (Integer) obj2);
            case 28:
                // Kind 28 and the default both use the feature info bottom sheet holder, so kind
                // 29, kind 100 or any negative kind renders informationSheet.
                return ComposableSingletons$MOFeatureInfoBottomSheetKt.unavailableSheet((Composer) obj, (Integer) obj2);
            default:
                return ComposableSingletons$MOFeatureInfoBottomSheetKt.informationSheet((Composer) obj, (Integer) obj2);
        }
    }
}
