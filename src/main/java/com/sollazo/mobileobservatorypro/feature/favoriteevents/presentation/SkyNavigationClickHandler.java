/*
 * Turns a picked time value, delivered as a Double, into the follow-up action on the
 * favorite-events view model. The dialog mode is read from the Compose State captured at
 * construction. The event to act on comes from the view model itself: its pendingEventKey if set,
 * otherwise the eventId of the selected event in its uiState flow. Depending on the mode, the
 * handler either builds a sky-view or 3D solar-system navigation block and passes it with the
 * viewModelScope to BuildersKt.d, or stores the value through setSelectedJd.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

import unnamed.ThrowHelper;

public final class SkyNavigationClickHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Any value other than 0 takes the default branch, which runs the same steps as branch 0.
     */
    public final int variant;
    public final com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel viewModel;
    /**
     * Read only for timeDialogMode; the selected event is taken from the view model's uiState
     * flow, not from this State.
     */
    public final androidx.compose.runtime.State uiState;

    public SkyNavigationClickHandler(com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel favoriteEventsViewModel, androidx.compose.runtime.State state, int variant) {
        this.variant = variant;
        this.viewModel = favoriteEventsViewModel;
        this.uiState = state;
    }

    // Handles the picked Julian date according to the current time dialog mode.
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        kotlin.Unit unit;
        int variant = this.variant;
        androidx.compose.runtime.State state = this.uiState;
        com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel favoriteEventsViewModel = this.viewModel;
        switch (variant) {
            case 0: {
                kotlinx.coroutines.flow.MutableStateFlow uiStateFlow = favoriteEventsViewModel.uiState;
                // Unboxing needs a non-null Double. Null throws NullPointerException and any other
                // type throws ClassCastException, both before the mode is checked.
                double jd = (java.lang.Double) p0;
                // Mode ordinal 0 leads to sky-view navigation, 1 to 3D solar-system navigation and
                // 2 to setSelectedJd. For example, with ordinal 2 and a picked value of 2460000.5,
                // only setSelectedJd(2460000.5) runs and no event lookup happens.
                switch (((com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState) state.getValue()).timeDialogMode.ordinal()) {
                    case 0: {
                        // A pending key takes priority; the selected event's id is used only when
                        // pendingEventKey is null.
                        String eventKey = favoriteEventsViewModel.pendingEventKey;
                        if (eventKey == null) {
                            com.sollazo.feature.events.presentation.EventUiModel selectedEvent = ((com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState) uiStateFlow.getValue()).selectedEvent;
                            eventKey = selectedEvent != null ? selectedEvent.eventId : null;
                        }
                        // With no key, or when findEventByKey returns null, nothing is launched
                        // and the handler still returns Unit, so the pick is dropped without
                        // notice.
                        com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity event = eventKey != null ? favoriteEventsViewModel.findEventByKey(eventKey) : null;
                        if (event != null) {
                            // The entity handed to the block is the one found at the moment of the
                            // click, together with the picked value.
                            com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSkyView$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSkyView$1(jd, event, favoriteEventsViewModel, null);
                            kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                            break;
                        }
                        break;
                    }
                    case 1: {
                        String eventKey = favoriteEventsViewModel.pendingEventKey;
                        if (eventKey == null) {
                            com.sollazo.feature.events.presentation.EventUiModel selectedEvent = ((com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState) uiStateFlow.getValue()).selectedEvent;
                            eventKey = selectedEvent != null ? selectedEvent.eventId : null;
                        }
                        // Same key resolution as the sky-view case; only the block class built
                        // below differs.
                        com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity event = eventKey != null ? favoriteEventsViewModel.findEventByKey(eventKey) : null;
                        if (event != null) {
                            com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSolarSystem3D$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSolarSystem3D$1(jd, event, favoriteEventsViewModel, null);
                            kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                            break;
                        }
                        break;
                    }
                    case 2:
                        // This mode needs no event, so a missing key or selection has no effect
                        // here.
                        favoriteEventsViewModel.setSelectedJd(jd);
                        break;
                    default:
                        // Any ordinal beyond 2 goes to ThrowHelper.throwNoWhenBranch. The null
                        // after it, instead of Unit, is returned only if that call returns.
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
                // Every handled mode ends here with Unit, including the case where no event was
                // found.
                unit = kotlin.Unit.INSTANCE;
                return unit;
            }
            // Same mode handling as branch 0: sky view for ordinal 0, 3D solar system for 1,
            // setSelectedJd for 2.
            default: {
                kotlinx.coroutines.flow.MutableStateFlow uiStateFlow = favoriteEventsViewModel.uiState;
                double jd = (java.lang.Double) p0;
                switch (((com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState) state.getValue()).timeDialogMode.ordinal()) {
                    case 0: {
                        // Same key order as above. For example, with pendingEventKey null and an
                        // event selected in the flow, that event's eventId is passed to
                        // findEventByKey.
                        String eventKey = favoriteEventsViewModel.pendingEventKey;
                        if (eventKey == null) {
                            com.sollazo.feature.events.presentation.EventUiModel selectedEvent = ((com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState) uiStateFlow.getValue()).selectedEvent;
                            eventKey = selectedEvent != null ? selectedEvent.eventId : null;
                        }
                        // A null key or a failed lookup leaves this case without launching
                        // anything.
                        com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity event = eventKey != null ? favoriteEventsViewModel.findEventByKey(eventKey) : null;
                        if (event != null) {
                            com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSkyView$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSkyView$1(jd, event, favoriteEventsViewModel, null);
                            kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                            break;
                        }
                        break;
                    }
                    case 1: {
                        String eventKey = favoriteEventsViewModel.pendingEventKey;
                        if (eventKey == null) {
                            com.sollazo.feature.events.presentation.EventUiModel selectedEvent = ((com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState) uiStateFlow.getValue()).selectedEvent;
                            eventKey = selectedEvent != null ? selectedEvent.eventId : null;
                        }
                        com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity event = eventKey != null ? favoriteEventsViewModel.findEventByKey(eventKey) : null;
                        if (event != null) {
                            com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSolarSystem3D$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$navigateToSolarSystem3D$1(jd, event, favoriteEventsViewModel, null);
                            kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                            break;
                        }
                        break;
                    }
                    case 2:
                        favoriteEventsViewModel.setSelectedJd(jd);
                        break;
                    default:
                        // Ordinals beyond 2 reach ThrowHelper.throwNoWhenBranch, as in branch 0.
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
                unit = kotlin.Unit.INSTANCE;
                return unit;
            }
        }
    }
}
