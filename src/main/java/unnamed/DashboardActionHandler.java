/*
 * Runs one of four dashboard actions on the observatory dashboard view model and returns Unit. The
 * action is fixed by the variant index given at construction. The featured-objects toggle first
 * persists the new setting through the menu repository, then rewrites the shared UI state flow,
 * and only then refreshes featured content when turning it on. The other actions are single view
 * model calls: clearing the loading flag and showing the catalog update badge, stopping
 * observation, or checking catalog updates.
 */
package unnamed;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;
import com.sollazo.feature.menu.presentation.model.MenuUiState;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DashboardActionHandler implements Function0 {
    /**
     * Selects the action: 0, 1 and 2 each have their own branch, and every other value, negatives
     * included, falls to the catalog update check.
     */
    public final int variant;
    public final ObservatoryDashboardViewModel viewModel;

    public DashboardActionHandler(ObservatoryDashboardViewModel observatoryDashboardViewModel, int i) {
        this.variant = i;
        this.viewModel = observatoryDashboardViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        MenuUiState menuUiState;
        List objects;
        Map objectData;
        Set objectKeys;
        List events;
        List highlights;
        Map highlightData;
        Set highlightKeys;
        String summary;
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ObservatoryDashboardViewModel observatoryDashboardViewModel = this.viewModel;
        switch (i) {
            case 0:
                observatoryDashboardViewModel.clearLoadingFlag();
                observatoryDashboardViewModel.showCatalogUpdateBadge();
                return unit;
            case 1:
                observatoryDashboardViewModel.clearLoadingFlag();
                MutableStateFlow mutableStateFlow = observatoryDashboardViewModel._uiState;
                // Read before the repository write, so wasEnabled is the state being left; both
                // the stored setting and the UI flag become its negation.
                boolean wasEnabled = ((MenuUiState) mutableStateFlow.getValue()).featuredObjectsEnabled;
                boolean enabled = !wasEnabled;
                observatoryDashboardViewModel.menuRepository.setFeaturedObjectsEnabled(enabled);
                // switching off clears the featured content; switching on keeps it and refreshes below
                do {
                    // Compare-and-set retry: if another writer changes the state between this read
                    // and the write, compareAndSet fails and the copy is rebuilt from the fresh
                    // value, so that update is not overwritten.
                    value = mutableStateFlow.getValue();
                    menuUiState = (MenuUiState) value;
                    objects = !wasEnabled ? menuUiState.featuredObjects : CollectionsKt.emptyList();
                    objectData = !wasEnabled ? menuUiState.featuredObjectData : MapsKt.emptyMap();
                    objectKeys = !wasEnabled ? menuUiState.featuredObjectKeys : SetsKt.emptySet();
                    events = !wasEnabled ? menuUiState.featuredEvents : CollectionsKt.emptyList();
                    highlights = !wasEnabled ? menuUiState.featuredHighlights : CollectionsKt.emptyList();
                    highlightData = !wasEnabled ? menuUiState.featuredHighlightData : MapsKt.emptyMap();
                    highlightKeys = !wasEnabled ? menuUiState.featuredHighlightKeys : SetsKt.emptySet();
                    // The summary also drops to null when switching off.
                    summary = !wasEnabled ? menuUiState.featuredSummary : null;
                } while (!mutableStateFlow.compareAndSet(value, MenuUiState.copy$default(menuUiState, null, null, false, false, null, false, null, false, null, false, false, false, false, false, false, null, false, enabled, null, false, false, false, null, null, null, 0, false, null, false, objects, objectData, objectKeys, false, events, null, null, highlights, highlightData, highlightKeys, summary, enabled, 536739839, 13)));
                // A refresh starts only when switching on, after the state already shows enabled;
                // switching off leaves the emptied collections as they are.
                if (!wasEnabled) {
                    ObservatoryDashboardViewModel.refreshFeaturedObjects$default(observatoryDashboardViewModel, 31);
                }
                return unit;
            case 2:
                observatoryDashboardViewModel.stopObserving();
                return unit;
            default:
                observatoryDashboardViewModel.checkCatalogUpdates(true);
                return unit;
        }
    }
}
