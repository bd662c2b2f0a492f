/*
 * Serves many Function1 callbacks from one class: a selector fixed at construction picks a branch
 * that casts the argument to an expected type, null-checks it, reads the INSTANCE field of a
 * ComposableSingletons class and returns Unit.INSTANCE. Several selectors share a branch and its
 * expected type, and no branch stores or computes anything else. A caller therefore sees only the
 * effects of the cast, the null check and the static field read.
 */
package unnamed;

import com.sollazo.core.telescope.model.Direction;
import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.feature.apparentdiameters.presentation.components.ComposableSingletons$ObjectGridKt;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.ComposableSingletons$ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuGridKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$MovementPadKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.ComposableSingletons$MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.ComposableSingletons$NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$ObjectTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ComposableSingletons$ObservationLogsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.LogFilter;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.LogSort;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$ObjectActionBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$NavigateSubmenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Its only state is the final selector, so one instance always takes the same branch, and
 * instances with equal selectors behave alike.
 */
public final class ComposableSingletonWarmer implements Function1 {
    public final int selector;

    public ComposableSingletonWarmer(int selector) {
        this.selector = selector;
    }

    // Each branch reads the singleton instance, which initializes its class, and null-checks the argument.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Values 0 through 26 hit listed cases; any other int, negative or larger, falls to
        // default and expects a String, so a wrong selector shows up only as a ClassCastException
        // when the argument is not a String.
        switch (selector) {
            case 0:
            case 1: {
                // The cast comes before the null check, so a null MenuItem passes the cast, the
                // singleton is still read, and getClass then throws NullPointerException.
                MenuItem item = (MenuItem) obj;
                ComposableSingletons$MenuGridKt singleton = ComposableSingletons$MenuGridKt.INSTANCE;
                item.getClass();
                // Unit.INSTANCE is Kotlin's single Unit object, so every branch returns the same
                // reference.
                return Unit.INSTANCE;
            }
            case 2:
            case 3: {
                MoonEvent event = (MoonEvent) obj;
                ComposableSingletons$MoonEventsSectionKt singleton = ComposableSingletons$MoonEventsSectionKt.INSTANCE;
                event.getClass();
                return Unit.INSTANCE;
            }
            // Selectors 4 and 5 read the same MovementPadKt singleton but expect a Direction and a
            // SlewRate respectively, so swapping them makes the cast throw.
            case 4: {
                Direction direction = (Direction) obj;
                ComposableSingletons$MovementPadKt singleton = ComposableSingletons$MovementPadKt.INSTANCE;
                direction.getClass();
                return Unit.INSTANCE;
            }
            case 5: {
                SlewRate rate = (SlewRate) obj;
                ComposableSingletons$MovementPadKt singleton = ComposableSingletons$MovementPadKt.INSTANCE;
                rate.getClass();
                return Unit.INSTANCE;
            }
            case 6: {
                NavigationPreset preset = (NavigationPreset) obj;
                ComposableSingletons$NavigateSubmenuKt singleton = ComposableSingletons$NavigateSubmenuKt.INSTANCE;
                preset.getClass();
                return Unit.INSTANCE;
            }
            case 7:
            case 8:
            case 9:
            case 10: {
                ((Boolean) obj).getClass();
                // In the Boolean, Integer and Double branches the null check runs before the
                // singleton read, so a null argument throws without touching the singleton class,
                // unlike the branches above and below.
                ComposableSingletons$NotificationsBottomSheetKt singleton = ComposableSingletons$NotificationsBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11: {
                ObjectAction action = (ObjectAction) obj;
                ComposableSingletons$ObjectActionBottomSheetKt singleton = ComposableSingletons$ObjectActionBottomSheetKt.INSTANCE;
                action.getClass();
                return Unit.INSTANCE;
            }
            case 12:
            case 13:
            case 14: {
                ((Integer) obj).getClass();
                ComposableSingletons$ObjectGridKt singleton = ComposableSingletons$ObjectGridKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Selectors 15 through 20 all reach this branch, so any of them accepts an
            // ObservationLog and reads the ObjectObservationsCardKt singleton.
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20: {
                ObservationLog log = (ObservationLog) obj;
                ComposableSingletons$ObjectObservationsCardKt singleton = ComposableSingletons$ObjectObservationsCardKt.INSTANCE;
                log.getClass();
                return Unit.INSTANCE;
            }
            case 21:
            case 22:
            case 23: {
                ((Double) obj).getClass();
                ComposableSingletons$ObjectTimeSelectionDialogKt singleton = ComposableSingletons$ObjectTimeSelectionDialogKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Selectors 24 and 25 share ObservationLogsScreenKt's singleton and differ only in
            // expecting a LogFilter or a LogSort.
            case 24: {
                LogFilter filter = (LogFilter) obj;
                ComposableSingletons$ObservationLogsScreenKt singleton = ComposableSingletons$ObservationLogsScreenKt.INSTANCE;
                filter.getClass();
                return Unit.INSTANCE;
            }
            case 25: {
                LogSort sort = (LogSort) obj;
                ComposableSingletons$ObservationLogsScreenKt singleton = ComposableSingletons$ObservationLogsScreenKt.INSTANCE;
                sort.getClass();
                return Unit.INSTANCE;
            }
            // Expects a MenuItem like selectors 0 and 1, but reads the
            // ObservatoryDashboardScreenKt singleton instead of MenuGridKt's.
            case 26: {
                MenuItem item = (MenuItem) obj;
                ComposableSingletons$ObservatoryDashboardScreenKt singleton = ComposableSingletons$ObservatoryDashboardScreenKt.INSTANCE;
                item.getClass();
                return Unit.INSTANCE;
            }
            default: {
                String s = (String) obj;
                ComposableSingletons$ObservingPlanGeneratorScreenKt singleton = ComposableSingletons$ObservingPlanGeneratorScreenKt.INSTANCE;
                s.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
