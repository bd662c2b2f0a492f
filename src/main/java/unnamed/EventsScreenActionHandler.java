/*
 * Routes one UI event argument to the matching events-screen view model method, chosen by the
 * variant fixed at construction. Each branch casts the argument, rejects null through getClass and
 * calls the view model. Every branch returns Unit except the disposable-effect branch. That branch
 * asks the view model to restore time and returns a dispose result built around the same view
 * model, so cleanup reaches the instance that started the effect.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.EventsScreenKt$EventsScreen$lambda$27$0$$inlined$onDispose$1;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.feature.events.presentation.models.EventSettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class EventsScreenActionHandler implements Function1 {
    public final int variant;
    /**
     * Every variant uses this field, and one handler wraps exactly one view model.
     */
    public final EventsScreenViewModel viewModel;

    public EventsScreenActionHandler(EventsScreenViewModel eventsScreenViewModel, int i) {
        this.variant = i;
        this.viewModel = eventsScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        EventsScreenViewModel eventsScreenViewModel = this.viewModel;
        // Returned by every branch that breaks out of the switch.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String query = (String) obj;
                // getClass throws NullPointerException on a null argument before the view model is
                // reached, and every branch does the same.
                query.getClass();
                eventsScreenViewModel.onQueryChanged(query);
                break;
            case 1:
                EventPreviewHorizonMode eventPreviewHorizonMode = (EventPreviewHorizonMode) obj;
                eventPreviewHorizonMode.getClass();
                eventsScreenViewModel.setHorizonMode(eventPreviewHorizonMode);
                break;
            case 2:
                EventPreviewZoomMode eventPreviewZoomMode = (EventPreviewZoomMode) obj;
                eventPreviewZoomMode.getClass();
                eventsScreenViewModel.setZoomMode(eventPreviewZoomMode);
                break;
            case 3:
                EventUiModel event = (EventUiModel) obj;
                event.getClass();
                // Variants 3 and 5 behave identically, as do 10 and 11, which both forward to
                // onItemClicked.
                eventsScreenViewModel.onEventClicked(event);
                break;
            case 4:
                EventTimingFacetKind eventTimingFacetKind = (EventTimingFacetKind) obj;
                eventTimingFacetKind.getClass();
                eventsScreenViewModel.setTimingFacet(eventTimingFacetKind);
                break;
            case 5:
                EventUiModel otherEvent = (EventUiModel) obj;
                otherEvent.getClass();
                eventsScreenViewModel.onEventClicked(otherEvent);
                break;
            case 6:
                ((DisposableEffectScope) obj).getClass();
                Timber.Forest forest = Timber.Forest;
                forest.l("EventsScreen");
                forest.b("Screen appeared - restoring time if needed");
                // The restore runs each time this effect starts.
                eventsScreenViewModel.restoreTimeIfNeeded();
                // A disposable effect must return a dispose result rather than Unit, and this one
                // captures the view model so disposal acts on the same instance.
                return new EventsScreenKt$EventsScreen$lambda$27$0$$inlined$onDispose$1(eventsScreenViewModel);
            case 7:
                String option = (String) obj;
                option.getClass();
                eventsScreenViewModel.onOptionSelected(option);
                break;
            case 8:
                EventSettingsState eventSettingsState = (EventSettingsState) obj;
                eventSettingsState.getClass();
                eventsScreenViewModel.updateSettings(eventSettingsState);
                break;
            case 9:
                String toggledOption = (String) obj;
                toggledOption.getClass();
                eventsScreenViewModel.onOptionToggled(toggledOption);
                break;
            case 10:
                String item = (String) obj;
                item.getClass();
                eventsScreenViewModel.onItemClicked(item);
                break;
            case 11:
                String otherItem = (String) obj;
                otherItem.getClass();
                eventsScreenViewModel.onItemClicked(otherItem);
                break;
            // Variant 12 and any higher value forward the string to onValueSelected.
            default:
                String selectedValue = (String) obj;
                selectedValue.getClass();
                eventsScreenViewModel.onValueSelected(selectedValue);
                break;
        }
        return unit;
    }
}
