/*
 * Turns a fixed index into a call of one composable content function that takes a Compose Composer
 * and a changed-flags Integer, so one class can stand in for many two-argument content functions.
 * invoke casts its first argument to Composer and its second to Integer, then switches on the
 * index and returns the chosen target's result unchanged. Targets are grouped by component holder
 * in index order: badge, Bortle info dialog, bottom sheet, button, card, calendar card, hero card,
 * chip, color picker and coordinate entry sheet.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOBadgeKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOBortleInfoDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOButtonKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCelestialHeroCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOChipKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOColorPickerKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCoordinateEntryBottomSheetKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds no state but the index, so instances with equal indexes are interchangeable.
 */
public final class DesignSystemComposableLambda implements Function2 {
    /**
     * Values 0 through 28 each have their own case. Any other value, such as 29 or -1, goes to the
     * default target rather than failing.
     */
    public final int index;

    public DesignSystemComposableLambda(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        // Both casts run before the switch, so a wrong argument type fails with ClassCastException
        // for every index, before any target is chosen. A null changed value passes the Integer
        // cast and is handed on still boxed.
        Composer composer = (Composer) $composer;
        Integer changed = (Integer) $changed;
        switch (this.index) {
            case 0:
                // Example: an instance built with index 0 and invoked with a composer and 0 calls
                // the badge icon function and returns exactly what that function returns.
                return ComposableSingletons$MOBadgeKt.renderNotificationsBadgeIcon(composer, changed);
            case 1:
                return ComposableSingletons$MOBortleInfoDialogKt.bortleInfoDialogContent(composer, changed);
            case 2:
                // Indexes 2 through 5 all go to the bottom sheet holder, but each to a different
                // function. Inserting a case here shifts every later index and changes what
                // already-built instances render.
                return ComposableSingletons$MOBottomSheetKt.dragHandleContent(composer, changed);
            case 3:
                return ComposableSingletons$MOBottomSheetKt.settingsSheetContent(composer, changed);
            case 4:
                return ComposableSingletons$MOBottomSheetKt.longSettingsSheetContent(composer, changed);
            case 5:
                return ComposableSingletons$MOBottomSheetKt.noDragHandleSheetContent(composer, changed);
            case 6:
                return ComposableSingletons$MOButtonKt.buttonVariantsContent(composer, changed);
            case 7:
                return ComposableSingletons$MOButtonKt.buttonsWithIconsContent(composer, changed);
            case 8:
                return ComposableSingletons$MOButtonKt.buttonStatesContent(composer, changed);
            case 9:
                return ComposableSingletons$MOCardKt.loadingDataCardContent(composer, changed);
            case 10:
                return ComposableSingletons$MOCardKt.mobileObservatoryCardContent(composer, changed);
            case 11:
                return ComposableSingletons$MOCardKt.cardWithActionsContent(composer, changed);
            case 12:
                return ComposableSingletons$MOCardKt.fullWidthCardContent(composer, changed);
            case 13:
                return ComposableSingletons$MOCardKt.emptyCardContent(composer, changed);
            case 14:
                // Indexes 14 to 16 cover the calendar card and 17 to 19 the hero card. Each index
                // is a separate entry point, even where two belong to the same card.
                return ComposableSingletons$MOCelestialCalendarCardKt.novDec2024Content(composer, changed);
            case 15:
                return ComposableSingletons$MOCelestialCalendarCardKt.march2025Content(composer, changed);
            case 16:
                return ComposableSingletons$MOCelestialCalendarCardKt.dayRowContent(composer, changed);
            case 17:
                return ComposableSingletons$MOCelestialHeroCardKt.waxingGibbousContent(composer, changed);
            case 18:
                return ComposableSingletons$MOCelestialHeroCardKt.sunContent(composer, changed);
            case 19:
                return ComposableSingletons$MOCelestialHeroCardKt.fullMoonContent(composer, changed);
            case 20:
                return ComposableSingletons$MOChipKt.removeIconContent(composer, changed);
            case 21:
                return ComposableSingletons$MOChipKt.objectTypesContent(composer, changed);
            case 22:
                return ComposableSingletons$MOChipKt.selectedObjectsContent(composer, changed);
            case 23:
                return ComposableSingletons$MOChipKt.quickActionsContent(composer, changed);
            case 24:
                return ComposableSingletons$MOChipKt.suggestedViewingContent(composer, changed);
            case 25:
                return ComposableSingletons$MOChipKt.filterChipsContent(composer, changed);
            case 26:
                return ComposableSingletons$MOColorPickerKt.colorPickerContent(composer, changed);
            case 27:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.compassWestLabelAltContent(composer, changed);
            case 28:
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.munichDefaultSheetContent(composer, changed);
            default:
                // Catches index 29 as well as every value outside 0..28. An out-of-range index
                // therefore renders this coordinate entry sheet instead of raising an error.
                return ComposableSingletons$MOCoordinateEntryBottomSheetKt.munichObservatorySheetContent(composer, changed);
        }
    }
}
