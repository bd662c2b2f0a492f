/*
 * Turns an int chosen at construction into a zero-argument Kotlin function, spreading thirty
 * branches over four singleton classes. Invoking it only reads the INSTANCE field of the class its
 * kind picks and returns Unit. Reading a static field makes the JVM initialize that class on first
 * access, so the first invoke for a class may run its static initializer and later ones do not. No
 * arguments are taken and no state is kept besides the kind, so repeated invokes behave
 * identically.
 */
package unnamed;

import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventListItemKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$EquipmentSelectionCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op callbacks of the composable singletons; each case only touches its singleton and returns Unit.
 */
public final class SingletonUnitProvider implements Function0<Object> {
    /**
     * Fixed at construction; 0 to 28 select explicit cases and every other int, negatives
     * included, goes to the default, which uses the same class as kinds 26 to 28.
     */
    public final int kind;

    /**
     * The kind is stored without validation, so a mistaken value is never rejected and simply
     * behaves like the default.
     */
    public SingletonUnitProvider(int i) {
        this.kind = i;
    }

    /**
     * Takes no input, so it cannot throw on bad arguments; its only effects are class
     * initialization and the Unit return.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        // Taken once so each branch returns the same Unit.INSTANCE without repeating the field
        // read.
        Unit unit = Unit.INSTANCE;
        // Ranges: 0–1 EquipmentSelectionCardKt, 2–7 EventDetailScreenKt, 8–25 EventListItemKt, and
        // 26–28 plus default EventTimeSelectionDialogKt; branches within a range have identical
        // bodies.
        switch (i) {
            case 0: {
                // Only kinds 0 and 1 touch EquipmentSelectionCardKt.
                ComposableSingletons$EquipmentSelectionCardKt instance = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            }
            case 1: {
                ComposableSingletons$EquipmentSelectionCardKt instance = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            }
            case 2: {
                // Six kinds, 2 through 7, reach EventDetailScreenKt, so for example kind 3 and
                // kind 6 are indistinguishable once invoked.
                ComposableSingletons$EventDetailScreenKt instance = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                return unit;
            }
            case 3: {
                ComposableSingletons$EventDetailScreenKt instance = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSingletons$EventDetailScreenKt instance = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$EventDetailScreenKt instance = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                return unit;
            }
            case 6: {
                ComposableSingletons$EventDetailScreenKt instance = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$EventDetailScreenKt instance = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                return unit;
            }
            case 8: {
                // EventListItemKt takes eighteen kinds, 8 through 25, the longest run in the
                // switch; kind 8 and kind 25 give the same result.
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 9: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 10: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 11: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 12: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 13: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 14: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 15: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 17: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 18: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 19: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 20: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 21: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 22: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 23: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 24: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 25: {
                ComposableSingletons$EventListItemKt instance = ComposableSingletons$EventListItemKt.INSTANCE;
                return unit;
            }
            case 26: {
                // Kinds 26, 27 and 28 share EventTimeSelectionDialogKt with the default branch.
                ComposableSingletons$EventTimeSelectionDialogKt instance = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
            case 27: {
                ComposableSingletons$EventTimeSelectionDialogKt instance = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
            case 28: {
                ComposableSingletons$EventTimeSelectionDialogKt instance = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
            default: {
                // Worked example: kind 29 or kind -5 lands here and, like kind 26, reads
                // EventTimeSelectionDialogKt.INSTANCE and returns Unit, so out-of-range kinds
                // cannot be told apart from 26 to 28 by their result.
                ComposableSingletons$EventTimeSelectionDialogKt instance = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
        }
    }
}
