/*
 * Loads one of several Compose singleton holder objects, chosen by the variant given at
 * construction, and returns Kotlin's Unit. Reading a holder's static INSTANCE field makes the JVM
 * initialize that class on first access. So the first call for a holder may run that holder's
 * static setup, and later calls for the same holder have no visible effect. The local variables
 * that receive INSTANCE are never read; the field read is the whole effect of each branch.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$MONavigationDrawerKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOObjectActionsBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOPresetButtonKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOScaffoldKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSettingsBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOShaderErrorScreenKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOTimePickerDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOWheelDateTimePickerKt;
import com.sollazo.designsystem.component.selection.ComposableSingletons$MOSelectMultipleActionKt;
import com.sollazo.designsystem.component.selection.ComposableSingletons$MOSelectionActionsBottomSheetKt;
import com.sollazo.designsystem.component.selection.ComposableSingletons$MOSelectionModeTopBarKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MOSolarEclipsePromotionBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state besides the variant, so one instance always reaches the same holder on every
 * call.
 */
public final class ComposableSingletonAccessor5 implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a specific case, and any other int,
     * negative ones included, falls to the default branch.
     */
    public final int variant;

    public ComposableSingletonAccessor5(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result does not depend on the branch: every case breaks out of the switch and the
        // method returns Unit.INSTANCE.
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Variant 0 is the only one that reads the navigation drawer holder.
            case 0:
                ComposableSingletons$MONavigationDrawerKt composableSingletons$MONavigationDrawerKt = ComposableSingletons$MONavigationDrawerKt.INSTANCE;
                break;
            // Variants 1 through 6 all read the same object-actions bottom sheet holder. Once any
            // of them has run, calling another of them does nothing new.
            case 1:
                ComposableSingletons$MOObjectActionsBottomSheetKt composableSingletons$MOObjectActionsBottomSheetKt = ComposableSingletons$MOObjectActionsBottomSheetKt.INSTANCE;
                break;
            case 2:
                ComposableSingletons$MOObjectActionsBottomSheetKt composableSingletons$MOObjectActionsBottomSheetKt2 = ComposableSingletons$MOObjectActionsBottomSheetKt.INSTANCE;
                break;
            case 3:
                ComposableSingletons$MOObjectActionsBottomSheetKt composableSingletons$MOObjectActionsBottomSheetKt3 = ComposableSingletons$MOObjectActionsBottomSheetKt.INSTANCE;
                break;
            case 4:
                ComposableSingletons$MOObjectActionsBottomSheetKt composableSingletons$MOObjectActionsBottomSheetKt4 = ComposableSingletons$MOObjectActionsBottomSheetKt.INSTANCE;
                break;
            case 5:
                ComposableSingletons$MOObjectActionsBottomSheetKt composableSingletons$MOObjectActionsBottomSheetKt5 = ComposableSingletons$MOObjectActionsBottomSheetKt.INSTANCE;
                break;
            case 6:
                ComposableSingletons$MOObjectActionsBottomSheetKt composableSingletons$MOObjectActionsBottomSheetKt6 = ComposableSingletons$MOObjectActionsBottomSheetKt.INSTANCE;
                break;
            // Variants 7 through 13 share the preset button holder in the same way, so only the
            // first of them to run can trigger its initialization.
            case 7:
                ComposableSingletons$MOPresetButtonKt composableSingletons$MOPresetButtonKt = ComposableSingletons$MOPresetButtonKt.INSTANCE;
                break;
            case 8:
                ComposableSingletons$MOPresetButtonKt composableSingletons$MOPresetButtonKt2 = ComposableSingletons$MOPresetButtonKt.INSTANCE;
                break;
            case 9:
                ComposableSingletons$MOPresetButtonKt composableSingletons$MOPresetButtonKt3 = ComposableSingletons$MOPresetButtonKt.INSTANCE;
                break;
            case 10:
                ComposableSingletons$MOPresetButtonKt composableSingletons$MOPresetButtonKt4 = ComposableSingletons$MOPresetButtonKt.INSTANCE;
                break;
            case 11:
                ComposableSingletons$MOPresetButtonKt composableSingletons$MOPresetButtonKt5 = ComposableSingletons$MOPresetButtonKt.INSTANCE;
                break;
            case 12:
                ComposableSingletons$MOPresetButtonKt composableSingletons$MOPresetButtonKt6 = ComposableSingletons$MOPresetButtonKt.INSTANCE;
                break;
            case 13:
                ComposableSingletons$MOPresetButtonKt composableSingletons$MOPresetButtonKt7 = ComposableSingletons$MOPresetButtonKt.INSTANCE;
                break;
            // Variants 14 and 15 share the scaffold holder.
            case 14:
                ComposableSingletons$MOScaffoldKt composableSingletons$MOScaffoldKt = ComposableSingletons$MOScaffoldKt.INSTANCE;
                break;
            case 15:
                ComposableSingletons$MOScaffoldKt composableSingletons$MOScaffoldKt2 = ComposableSingletons$MOScaffoldKt.INSTANCE;
                break;
            // Variants 16 and 17 each reach a different holder in the selection package: the
            // select-multiple action holder and the selection actions bottom sheet holder.
            case 16:
                ComposableSingletons$MOSelectMultipleActionKt composableSingletons$MOSelectMultipleActionKt = ComposableSingletons$MOSelectMultipleActionKt.INSTANCE;
                break;
            case 17:
                ComposableSingletons$MOSelectionActionsBottomSheetKt composableSingletons$MOSelectionActionsBottomSheetKt = ComposableSingletons$MOSelectionActionsBottomSheetKt.INSTANCE;
                break;
            // Variants 18 through 21 read the selection mode top bar holder.
            case 18:
                ComposableSingletons$MOSelectionModeTopBarKt composableSingletons$MOSelectionModeTopBarKt = ComposableSingletons$MOSelectionModeTopBarKt.INSTANCE;
                break;
            case 19:
                ComposableSingletons$MOSelectionModeTopBarKt composableSingletons$MOSelectionModeTopBarKt2 = ComposableSingletons$MOSelectionModeTopBarKt.INSTANCE;
                break;
            case 20:
                ComposableSingletons$MOSelectionModeTopBarKt composableSingletons$MOSelectionModeTopBarKt3 = ComposableSingletons$MOSelectionModeTopBarKt.INSTANCE;
                break;
            case 21:
                ComposableSingletons$MOSelectionModeTopBarKt composableSingletons$MOSelectionModeTopBarKt4 = ComposableSingletons$MOSelectionModeTopBarKt.INSTANCE;
                break;
            // Variants 22 through 24 read the settings bottom sheet holder, and variant 25 reads
            // the shader error screen holder.
            case 22:
                ComposableSingletons$MOSettingsBottomSheetKt composableSingletons$MOSettingsBottomSheetKt = ComposableSingletons$MOSettingsBottomSheetKt.INSTANCE;
                break;
            case 23:
                ComposableSingletons$MOSettingsBottomSheetKt composableSingletons$MOSettingsBottomSheetKt2 = ComposableSingletons$MOSettingsBottomSheetKt.INSTANCE;
                break;
            case 24:
                ComposableSingletons$MOSettingsBottomSheetKt composableSingletons$MOSettingsBottomSheetKt3 = ComposableSingletons$MOSettingsBottomSheetKt.INSTANCE;
                break;
            case 25:
                ComposableSingletons$MOShaderErrorScreenKt composableSingletons$MOShaderErrorScreenKt = ComposableSingletons$MOShaderErrorScreenKt.INSTANCE;
                break;
            // Variants 26 and 27 read a holder from the menu feature package. Every other branch
            // reads a holder from the design system packages.
            case 26:
                ComposableSingletons$MOSolarEclipsePromotionBannerKt composableSingletons$MOSolarEclipsePromotionBannerKt = ComposableSingletons$MOSolarEclipsePromotionBannerKt.INSTANCE;
                break;
            case 27:
                ComposableSingletons$MOSolarEclipsePromotionBannerKt composableSingletons$MOSolarEclipsePromotionBannerKt2 = ComposableSingletons$MOSolarEclipsePromotionBannerKt.INSTANCE;
                break;
            // Variant 28 reads the time picker dialog holder, the last explicitly numbered case.
            case 28:
                ComposableSingletons$MOTimePickerDialogKt composableSingletons$MOTimePickerDialogKt = ComposableSingletons$MOTimePickerDialogKt.INSTANCE;
                break;
            // Catches 29 and every value outside 0 to 28, so an unexpected variant still loads the
            // wheel date-time picker holder instead of throwing.
            default:
                ComposableSingletons$MOWheelDateTimePickerKt composableSingletons$MOWheelDateTimePickerKt = ComposableSingletons$MOWheelDateTimePickerKt.INSTANCE;
                break;
        }
        // This is the Function0 result, and it carries no sign of which holder was read.
        return unit;
    }
}
