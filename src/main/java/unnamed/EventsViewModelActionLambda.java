/*
 * Binds one of thirteen no-argument actions on an EventsScreenViewModel, chosen by the caseIndex
 * fixed at construction. Each invocation calls one view-model method and returns Unit, and nothing
 * is kept between calls.
 */
package unnamed;

import com.sollazo.feature.events.presentation.EventsScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventsViewModelActionLambda implements Function0 {
    public final int caseIndex;
    public final EventsScreenViewModel argument;

    /**
     * The parameters come in the order view model, then index, so callers must pass the index
     * second.
     */
    public EventsViewModelActionLambda(EventsScreenViewModel eventsScreenViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = eventsScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        EventsScreenViewModel eventsScreenViewModel = this.argument;
        // Cases 0 to 3 and case 5 turn the filter off, and cases 4 and 6 turn it on; the other
        // cases each map to a different view-model method.
        switch (index) {
            case 0:
                eventsScreenViewModel.setFilterEnabled(false);
                return unit;
            case 1:
                eventsScreenViewModel.setFilterEnabled(false);
                return unit;
            case 2:
                eventsScreenViewModel.setFilterEnabled(false);
                return unit;
            case 3:
                eventsScreenViewModel.setFilterEnabled(false);
                return unit;
            case 4:
                eventsScreenViewModel.setFilterEnabled(true);
                return unit;
            case 5:
                eventsScreenViewModel.setFilterEnabled(false);
                return unit;
            case 6:
                eventsScreenViewModel.setFilterEnabled(true);
                return unit;
            case 7:
                eventsScreenViewModel.onResume();
                return unit;
            case 8:
                eventsScreenViewModel.resetFilters();
                return unit;
            case 9:
                eventsScreenViewModel.showSettings();
                return unit;
            case 10:
                eventsScreenViewModel.hideSettings();
                return unit;
            case 11:
                eventsScreenViewModel.reloadEvents();
                return unit;
            // Index 12, and any other value outside 0 to 11 including negative ones, calls
            // expandDetail.
            default:
                eventsScreenViewModel.expandDetail();
                return unit;
        }
    }
}
