/*
 * Bundles 30 no-argument callbacks in one class, chosen by the int given at construction. Each
 * call to invoke reads the INSTANCE field of one ComposableSingletons class picked by id and
 * returns Unit, and it takes no input. Reading a static field makes the JVM load and initialize
 * that class the first time, so the first call for a given holder may run its static initializer,
 * while later calls only fetch the reference. Ids 0 through 28 have their own case, and every
 * other value, negative ones included, takes the default branch.
 */
package unnamed;

import com.sollazo.feature.menu.presentation.ComposableSingletons$ObservatoryDashboardScreenKt;
import com.sollazo.feature.skyview.presentation.components.ComposableSingletons$ObjectActionToolbarKt;
import com.sollazo.feature.skyview.presentation.components.ComposableSingletons$ObjectInfoCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ComposableSingletons$ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$ObjectTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ObservationLogCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObservatorySingletonUnitFunction0 implements Function0 {
    /**
     * Selects the branch taken by invoke. It is final and set once, so repeated calls on one
     * instance always touch the same holder class.
     */
    public final int id;

    /**
     * No range check is made here. Any int is accepted, and a value outside 0 to 28 is only
     * noticed at call time, when it falls into default.
     */
    public ObservatorySingletonUnitFunction0(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // The dispatch depends on the stored id alone. Nothing the caller does changes which
        // holder is read or what is returned.
        switch (this.id) {
            // Ids 0 and 1 both read the ObjectActionToolbarKt holder, so the two behave
            // identically.
            case 0:
                ComposableSingletons$ObjectActionToolbarKt composableSingletons$ObjectActionToolbarKt = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                // Every branch returns Unit.INSTANCE, so callers always get Kotlin's Unit
                // whichever id was chosen.
                return Unit.INSTANCE;
            case 1:
                ComposableSingletons$ObjectActionToolbarKt composableSingletons$ObjectActionToolbarKt2 = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 2 is the only case that reads the ObjectDatabaseScreenKt holder.
            case 2:
                ComposableSingletons$ObjectDatabaseScreenKt composableSingletons$ObjectDatabaseScreenKt = ComposableSingletons$ObjectDatabaseScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 3 is the only case that reads the ObjectInfoCardKt holder.
            case 3:
                ComposableSingletons$ObjectInfoCardKt composableSingletons$ObjectInfoCardKt = ComposableSingletons$ObjectInfoCardKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 4 through 9 all read the ObjectListMembershipCardKt holder. Whichever of them
            // runs first triggers that class's initialization, and the rest only read the field.
            case 4:
                ComposableSingletons$ObjectListMembershipCardKt composableSingletons$ObjectListMembershipCardKt = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                ComposableSingletons$ObjectListMembershipCardKt composableSingletons$ObjectListMembershipCardKt2 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ComposableSingletons$ObjectListMembershipCardKt composableSingletons$ObjectListMembershipCardKt3 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                ComposableSingletons$ObjectListMembershipCardKt composableSingletons$ObjectListMembershipCardKt4 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$ObjectListMembershipCardKt composableSingletons$ObjectListMembershipCardKt5 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                ComposableSingletons$ObjectListMembershipCardKt composableSingletons$ObjectListMembershipCardKt6 = ComposableSingletons$ObjectListMembershipCardKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 10 through 15 share the ObjectObservationsCardKt holder and give the same
            // effect.
            case 10:
                ComposableSingletons$ObjectObservationsCardKt composableSingletons$ObjectObservationsCardKt = ComposableSingletons$ObjectObservationsCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$ObjectObservationsCardKt composableSingletons$ObjectObservationsCardKt2 = ComposableSingletons$ObjectObservationsCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$ObjectObservationsCardKt composableSingletons$ObjectObservationsCardKt3 = ComposableSingletons$ObjectObservationsCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$ObjectObservationsCardKt composableSingletons$ObjectObservationsCardKt4 = ComposableSingletons$ObjectObservationsCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                ComposableSingletons$ObjectObservationsCardKt composableSingletons$ObjectObservationsCardKt5 = ComposableSingletons$ObjectObservationsCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                ComposableSingletons$ObjectObservationsCardKt composableSingletons$ObjectObservationsCardKt6 = ComposableSingletons$ObjectObservationsCardKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 16 through 20 share the ObjectTimeSelectionDialogKt holder.
            case 16:
                ComposableSingletons$ObjectTimeSelectionDialogKt composableSingletons$ObjectTimeSelectionDialogKt = ComposableSingletons$ObjectTimeSelectionDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                ComposableSingletons$ObjectTimeSelectionDialogKt composableSingletons$ObjectTimeSelectionDialogKt2 = ComposableSingletons$ObjectTimeSelectionDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                ComposableSingletons$ObjectTimeSelectionDialogKt composableSingletons$ObjectTimeSelectionDialogKt3 = ComposableSingletons$ObjectTimeSelectionDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 19:
                ComposableSingletons$ObjectTimeSelectionDialogKt composableSingletons$ObjectTimeSelectionDialogKt4 = ComposableSingletons$ObjectTimeSelectionDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 20:
                ComposableSingletons$ObjectTimeSelectionDialogKt composableSingletons$ObjectTimeSelectionDialogKt5 = ComposableSingletons$ObjectTimeSelectionDialogKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 21 and 22 share the ObservationLogCardKt holder.
            case 21:
                ComposableSingletons$ObservationLogCardKt composableSingletons$ObservationLogCardKt = ComposableSingletons$ObservationLogCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 22:
                ComposableSingletons$ObservationLogCardKt composableSingletons$ObservationLogCardKt2 = ComposableSingletons$ObservationLogCardKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 23 through 25 read the ObservatoryDashboardScreenKt holder. It is imported from
            // the com.sollazo.feature.menu package rather than the mobileobservatorypro one that
            // most holders here come from.
            case 23:
                ComposableSingletons$ObservatoryDashboardScreenKt composableSingletons$ObservatoryDashboardScreenKt = ComposableSingletons$ObservatoryDashboardScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 24:
                ComposableSingletons$ObservatoryDashboardScreenKt composableSingletons$ObservatoryDashboardScreenKt2 = ComposableSingletons$ObservatoryDashboardScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 25:
                ComposableSingletons$ObservatoryDashboardScreenKt composableSingletons$ObservatoryDashboardScreenKt3 = ComposableSingletons$ObservatoryDashboardScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 26 through 28 read the ObservingListsScreenKt holder.
            case 26:
                ComposableSingletons$ObservingListsScreenKt composableSingletons$ObservingListsScreenKt = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 27:
                ComposableSingletons$ObservingListsScreenKt composableSingletons$ObservingListsScreenKt2 = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 28:
                ComposableSingletons$ObservingListsScreenKt composableSingletons$ObservingListsScreenKt3 = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Reached for id 29 and for any id outside 0 to 28, for example -1 or 100. It reads
            // the same holder as ids 26 to 28, so all of those ids and every unlisted id behave
            // alike.
            default:
                ComposableSingletons$ObservingListsScreenKt composableSingletons$ObservingListsScreenKt4 = ComposableSingletons$ObservingListsScreenKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
