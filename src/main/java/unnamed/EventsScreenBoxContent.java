/*
 * Three-argument Compose slot that renders one of two events screen sections inside a Box. variant
 * picks the target: 0 calls eventsContentSlot and any other value calls eventsListSlot. Both
 * receive the same captured config, view model, three callbacks and three State delegates,
 * followed by the BoxScope, Composer and changed flags that Compose passes in.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EventsScreenBoxContent implements Function3 {
    public final int variant;
    public final EventsScreenConfig config;
    public final Function1 onAction;
    public final Function1 onEdit;
    public final Function1 onSelect;
    public final EventsScreenViewModel viewModel;
    public final State visibleSettingsCategories$delegate;
    public final State visibleSharingProfiles$delegate;
    public final State visibleSites$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts the arguments itself, so obj must be a BoxScope, obj2 a Composer and
        // obj3 an Integer, or a ClassCastException is thrown.
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return EventsScreenKt.eventsContentSlot(this.config, this.viewModel, this.onAction, this.onSelect, this.onEdit, this.visibleSettingsCategories$delegate, this.visibleSites$delegate, this.visibleSharingProfiles$delegate, boxScope, composer, intValue);
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return EventsScreenKt.eventsListSlot(this.config, this.viewModel, this.onAction, this.onSelect, this.onEdit, this.visibleSettingsCategories$delegate, this.visibleSites$delegate, this.visibleSharingProfiles$delegate, boxScope2, composer2, intValue2);
        }
    }

    /**
     * The second and third Function1 parameters become onSelect and onEdit. The three States map
     * in order to settings categories, sites and sharing profiles, which is the order the slot
     * functions receive them.
     */
    public EventsScreenBoxContent(EventsScreenConfig eventsScreenConfig, EventsScreenViewModel eventsScreenViewModel, Function1 function1, Function1 function12, Function1 function13, State state, State state2, State state3, int variant) {
        this.variant = variant;
        this.config = eventsScreenConfig;
        this.viewModel = eventsScreenViewModel;
        this.onAction = function1;
        this.onSelect = function12;
        this.onEdit = function13;
        this.visibleSettingsCategories$delegate = state;
        this.visibleSites$delegate = state2;
        this.visibleSharingProfiles$delegate = state3;
    }
}
