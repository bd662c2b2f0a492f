/*
 * Provides a Function0 whose call touches one design-system composable singleton, chosen by the
 * index fixed at construction, and then returns Unit. Indices map to singletons in contiguous
 * ranges: 0 to 2 for the calendar card, 3 to 17 for the chip and 18 to 20 for the coordinate entry
 * sheet. Index 21 is the date picker, 22 and 23 the date-time picker, 24 and 25 the dialog, and 26
 * the error state. Indices 27 and 28, and every other value, go to the FAB. No branch reads or
 * changes any state of the instance beyond the index.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOChipKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODatePickerDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODateTimePickerDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MODialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOErrorStateKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOFABKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op callback tied to a design system composable singleton.
 * The index selects the singleton that is touched before Unit is returned.
 */
public final class DesignSystemSingletonLambda implements Function0 {
    /**
     * Fixed at construction; distinct values that map to the same singleton, such as 3 and 17,
     * behave identically.
     */
    public final int index;

    public DesignSystemSingletonLambda(int index) {
        this.index = index;
    }

    /**
     * Takes no arguments, and a second call with the same index has no further effect after the
     * first, because a class's static initialization runs at most once.
     */
    @Override
    public final Object invoke() {
        // Reading the singleton only forces its class to load; nothing else happens.
        switch (index) {
            // Each case wraps its local in braces because every branch reuses the name singletons;
            // without the block scope the declarations would clash inside the one switch.
            case 0: {
                ComposableSingletons$MOCelestialCalendarCardKt singletons = ComposableSingletons$MOCelestialCalendarCardKt.INSTANCE;
                break;
            }
            case 1: {
                ComposableSingletons$MOCelestialCalendarCardKt singletons = ComposableSingletons$MOCelestialCalendarCardKt.INSTANCE;
                break;
            }
            case 2: {
                ComposableSingletons$MOCelestialCalendarCardKt singletons = ComposableSingletons$MOCelestialCalendarCardKt.INSTANCE;
                break;
            }
            // Fifteen consecutive indices, 3 through 17, all resolve to the chip singleton.
            case 3: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 4: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 5: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 6: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 7: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 8: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 9: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 10: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 11: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 12: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 13: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 14: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 15: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 16: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            case 17: {
                ComposableSingletons$MOChipKt singletons = ComposableSingletons$MOChipKt.INSTANCE;
                break;
            }
            // Indices 18 through 20 share the coordinate entry sheet singleton.
            case 18: {
                ComposableSingletons$MOCoordinateEntryBottomSheetKt singletons = ComposableSingletons$MOCoordinateEntryBottomSheetKt.INSTANCE;
                break;
            }
            case 19: {
                ComposableSingletons$MOCoordinateEntryBottomSheetKt singletons = ComposableSingletons$MOCoordinateEntryBottomSheetKt.INSTANCE;
                break;
            }
            case 20: {
                ComposableSingletons$MOCoordinateEntryBottomSheetKt singletons = ComposableSingletons$MOCoordinateEntryBottomSheetKt.INSTANCE;
                break;
            }
            // Index 21 is the only one mapped to the date picker dialog singleton.
            case 21: {
                ComposableSingletons$MODatePickerDialogKt singletons = ComposableSingletons$MODatePickerDialogKt.INSTANCE;
                break;
            }
            // Indices 22 and 23 both select the date-time picker singleton.
            case 22: {
                ComposableSingletons$MODateTimePickerDialogKt singletons = ComposableSingletons$MODateTimePickerDialogKt.INSTANCE;
                break;
            }
            case 23: {
                ComposableSingletons$MODateTimePickerDialogKt singletons = ComposableSingletons$MODateTimePickerDialogKt.INSTANCE;
                break;
            }
            // Indices 24 and 25 select the dialog singleton, and 26 alone selects the error state
            // singleton.
            case 24: {
                ComposableSingletons$MODialogKt singletons = ComposableSingletons$MODialogKt.INSTANCE;
                break;
            }
            case 25: {
                ComposableSingletons$MODialogKt singletons = ComposableSingletons$MODialogKt.INSTANCE;
                break;
            }
            case 26: {
                ComposableSingletons$MOErrorStateKt singletons = ComposableSingletons$MOErrorStateKt.INSTANCE;
                break;
            }
            // Indices 27 and 28 select the FAB singleton.
            case 27: {
                ComposableSingletons$MOFABKt singletons = ComposableSingletons$MOFABKt.INSTANCE;
                break;
            }
            case 28: {
                ComposableSingletons$MOFABKt singletons = ComposableSingletons$MOFABKt.INSTANCE;
                break;
            }
            // Any index outside 0 to 28, for example -1 or 30, lands here and also selects the FAB
            // singleton, so out-of-range values never throw.
            default: {
                ComposableSingletons$MOFABKt singletons = ComposableSingletons$MOFABKt.INSTANCE;
                break;
            }
        }
        // All thirty branches break to this single return, so every call yields Unit regardless of
        // index.
        return Unit.INSTANCE;
    }
}
