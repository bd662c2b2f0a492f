/*
 * Selects one of several composable singleton holder classes by an index fixed at construction,
 * reads that holder's static INSTANCE field, and returns Unit. Reading a static field makes the
 * JVM initialize the holder class the first time it is touched, so invoking with an index ensures
 * the chosen holder is loaded and its static state is set up. Several indices lead to the same
 * holder, and every index returns Unit.INSTANCE, so the only difference between indices is which
 * class gets initialized.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$TimeControlBarKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeControlButtonsKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeControlTooltipDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeSliderKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeSliderWithButtonsKt;
import com.sollazo.designsystem.component.ComposableSingletons$WhatsNewDialogKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$UserPresetMenuItemKt;
import com.sollazo.feature.telescope.presentation.skyview.ComposableSingletons$TelescopeSkyViewOverlayKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.ComposableSingletons$TwilightDiagramFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.ComposableSingletons$WidgetSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonAccessor implements Function0 {
    /**
     * Chosen once by the caller. Values 0 through 28 each have their own case, and any other
     * value, including a negative one, falls to the default.
     */
    public final int index;

    public ComposableSingletonAccessor(int index) {
        this.index = index;
    }

    // Each case only touches a composable singleton holder and returns Unit.
    @Override
    public final Object invoke() {
        // Indices map to holders as follows: 0 is the telescope sky view overlay; 1 and 2 are the
        // time control bar; 3 to 5 are the time control buttons; 6 is the time control tooltip
        // dialog; 7 and 8 are the time slider; 9 to 12 are the time slider with buttons; 13 is the
        // twilight diagram fullscreen dialog; 14 to 21 are the user preset menu item; 22 and 23
        // are the whats new dialog; 24 to 28 and the default are the widget settings screen.
        switch (this.index) {
            case 0:
                // The JVM initializes each holder class at most once, so after the first invoke
                // for a given holder, later invokes only read the field that is already set.
                ComposableSingletons$TelescopeSkyViewOverlayKt composableSingletons$TelescopeSkyViewOverlayKt = ComposableSingletons$TelescopeSkyViewOverlayKt.INSTANCE;
                return Unit.INSTANCE;
            case 1:
                ComposableSingletons$TimeControlBarKt composableSingletons$TimeControlBarKt = ComposableSingletons$TimeControlBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                ComposableSingletons$TimeControlBarKt composableSingletons$TimeControlBarKt2 = ComposableSingletons$TimeControlBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 3:
                ComposableSingletons$TimeControlButtonsKt composableSingletons$TimeControlButtonsKt = ComposableSingletons$TimeControlButtonsKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                ComposableSingletons$TimeControlButtonsKt composableSingletons$TimeControlButtonsKt2 = ComposableSingletons$TimeControlButtonsKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                ComposableSingletons$TimeControlButtonsKt composableSingletons$TimeControlButtonsKt3 = ComposableSingletons$TimeControlButtonsKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ComposableSingletons$TimeControlTooltipDialogKt composableSingletons$TimeControlTooltipDialogKt = ComposableSingletons$TimeControlTooltipDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                ComposableSingletons$TimeSliderKt composableSingletons$TimeSliderKt = ComposableSingletons$TimeSliderKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$TimeSliderKt composableSingletons$TimeSliderKt2 = ComposableSingletons$TimeSliderKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                ComposableSingletons$TimeSliderWithButtonsKt composableSingletons$TimeSliderWithButtonsKt = ComposableSingletons$TimeSliderWithButtonsKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$TimeSliderWithButtonsKt composableSingletons$TimeSliderWithButtonsKt2 = ComposableSingletons$TimeSliderWithButtonsKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$TimeSliderWithButtonsKt composableSingletons$TimeSliderWithButtonsKt3 = ComposableSingletons$TimeSliderWithButtonsKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$TimeSliderWithButtonsKt composableSingletons$TimeSliderWithButtonsKt4 = ComposableSingletons$TimeSliderWithButtonsKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$TwilightDiagramFullscreenDialogKt composableSingletons$TwilightDiagramFullscreenDialogKt = ComposableSingletons$TwilightDiagramFullscreenDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                // Eight consecutive indices, 14 to 21, read this same holder. Once any one of them
                // has initialized it, the others cause no further initialization.
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt2 = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt3 = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt4 = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt5 = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 19:
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt6 = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 20:
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt7 = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 21:
                ComposableSingletons$UserPresetMenuItemKt composableSingletons$UserPresetMenuItemKt8 = ComposableSingletons$UserPresetMenuItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 22:
                ComposableSingletons$WhatsNewDialogKt composableSingletons$WhatsNewDialogKt = ComposableSingletons$WhatsNewDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 23:
                ComposableSingletons$WhatsNewDialogKt composableSingletons$WhatsNewDialogKt2 = ComposableSingletons$WhatsNewDialogKt.INSTANCE;
                return Unit.INSTANCE;
            // Indices 24 to 28 and the default all touch this holder, so an index of 29, 100 or -1
            // behaves exactly like 24.
            case 24:
                ComposableSingletons$WidgetSettingsScreenKt composableSingletons$WidgetSettingsScreenKt = ComposableSingletons$WidgetSettingsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 25:
                ComposableSingletons$WidgetSettingsScreenKt composableSingletons$WidgetSettingsScreenKt2 = ComposableSingletons$WidgetSettingsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 26:
                ComposableSingletons$WidgetSettingsScreenKt composableSingletons$WidgetSettingsScreenKt3 = ComposableSingletons$WidgetSettingsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 27:
                ComposableSingletons$WidgetSettingsScreenKt composableSingletons$WidgetSettingsScreenKt4 = ComposableSingletons$WidgetSettingsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 28:
                ComposableSingletons$WidgetSettingsScreenKt composableSingletons$WidgetSettingsScreenKt5 = ComposableSingletons$WidgetSettingsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                ComposableSingletons$WidgetSettingsScreenKt composableSingletons$WidgetSettingsScreenKt6 = ComposableSingletons$WidgetSettingsScreenKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
