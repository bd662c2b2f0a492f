/*
 * Supplies a no-argument function that reads the INSTANCE field of one of three singleton holder
 * classes, chosen by variant, and then returns Unit. Reading a static field makes the JVM
 * initialize its class if that has not happened yet. So the first call for a holder runs that
 * class's static initializer, and later calls only read the field. Variants 0 to 21 read the
 * equipment list item holder and 22 to 25 the equipment list screen holder. Every other value,
 * including negatives, reads the equipment selection card holder.
 */
package unnamed;

import com.sollazo.feature.equipment.presentation.ComposableSingletons$EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.components.ComposableSingletons$EquipmentListItemKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$EquipmentSelectionCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsLambda implements Function0 {
    /**
     * Selects which holder invoke reads. It is fixed at construction and the object has no other
     * state, so one instance always touches the same holder.
     */
    public final int variant;

    /**
     * Any int is accepted here without a range check.
     */
    public ComposableSingletonsLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns this same Unit.INSTANCE, so the return value does not show which
        // holder was read.
        Unit unit = Unit.INSTANCE;
        // The branches differ only in which holder they read, so renumbering variants within one
        // group changes nothing a caller can observe.
        switch (this.variant) {
            case 0:
                // Cases 0 through 21 read the equipment list item holder. If a holder's static
                // initializer throws, the first read raises ExceptionInInitializerError and later
                // reads of that holder raise NoClassDefFoundError.
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 1:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt2 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 2:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt3 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 3:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt4 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 4:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt5 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 5:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt6 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 6:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt7 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 7:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt8 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 8:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt9 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 9:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt10 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 10:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt11 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 11:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt12 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 12:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt13 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 13:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt14 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 14:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt15 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 15:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt16 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 16:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt17 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 17:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt18 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 18:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt19 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 19:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt20 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 20:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt21 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 21:
                ComposableSingletons$EquipmentListItemKt composableSingletons$EquipmentListItemKt22 = ComposableSingletons$EquipmentListItemKt.INSTANCE;
                return unit;
            case 22:
                // Cases 22 through 25 read the equipment list screen holder, which sits in a
                // different package from the item holder.
                ComposableSingletons$EquipmentListScreenKt composableSingletons$EquipmentListScreenKt = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                return unit;
            case 23:
                ComposableSingletons$EquipmentListScreenKt composableSingletons$EquipmentListScreenKt2 = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                return unit;
            case 24:
                ComposableSingletons$EquipmentListScreenKt composableSingletons$EquipmentListScreenKt3 = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                return unit;
            case 25:
                ComposableSingletons$EquipmentListScreenKt composableSingletons$EquipmentListScreenKt4 = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                return unit;
            case 26:
                // Cases 26 through 28 read the equipment selection card holder, which sits under
                // the observation logs package rather than the equipment package.
                ComposableSingletons$EquipmentSelectionCardKt composableSingletons$EquipmentSelectionCardKt = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            case 27:
                ComposableSingletons$EquipmentSelectionCardKt composableSingletons$EquipmentSelectionCardKt2 = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            case 28:
                ComposableSingletons$EquipmentSelectionCardKt composableSingletons$EquipmentSelectionCardKt3 = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            // default covers 29 and above and every negative variant, so an out-of-range number
            // falls back to the selection card holder instead of throwing.
            default:
                ComposableSingletons$EquipmentSelectionCardKt composableSingletons$EquipmentSelectionCardKt4 = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
        }
    }
}
