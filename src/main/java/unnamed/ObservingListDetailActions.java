/*
 * Routes UI events to an ObservingListDetailViewModel, with kind choosing which event this
 * Function1 handles. Kinds 0 to 3 take a time adjustment, a list item (to select or to toggle a
 * filter) or a column configuration, and update the view model. Any other kind is a
 * DisposableEffect body that turns observing on and returns a dispose handle bound to the same
 * view model. Each branch null-checks its argument and the view model before acting.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt$ObservingListDetailScreen$lambda$0$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ObservingListDetailActions implements Function1 {
    public final int kind;
    public final ObservingListDetailViewModel viewModel;

    public ObservingListDetailActions(ObservingListDetailViewModel observingListDetailViewModel, int i) {
        this.kind = i;
        this.viewModel = observingListDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TimeAdjustment adjustment = (TimeAdjustment) obj;
                // The getClass call acts as a null check; every branch uses the same pattern for
                // its argument and for the view model.
                adjustment.getClass();
                ObservingListDetailViewModel observingListDetailViewModel = this.viewModel;
                observingListDetailViewModel.getClass();
                Timber.Forest forest = Timber.Forest;
                forest.l("ObservingListDetailVM");
                forest.b(StringConcat.concat("Time adjustment: ", adjustment.label));
                // The adjustment function receives jdPositionManager and acts on it; auto time is
                // switched off only after it returns, so if it throws, autoTimeFlow stays
                // unchanged.
                adjustment.adjustment.invoke(observingListDetailViewModel.jdPositionManager);
                observingListDetailViewModel.autoTimeFlow.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ObservingListItem it = (ObservingListItem) obj;
                it.getClass();
                ObservingListDetailViewModel observingListDetailViewModel2 = this.viewModel;
                observingListDetailViewModel2.getClass();
                // The static buildItemKey turns the item into a key; selection and the filter
                // toggle in the next branch both pass keys built this way.
                observingListDetailViewModel2.selectItem(ObservingListDetailViewModel.buildItemKey(it));
                return Unit.INSTANCE;
            case 2:
                ObservingListItem it2 = (ObservingListItem) obj;
                it2.getClass();
                ObservingListDetailViewModel observingListDetailViewModel3 = this.viewModel;
                observingListDetailViewModel3.getClass();
                observingListDetailViewModel3.toggleFilter(ObservingListDetailViewModel.buildItemKey(it2));
                return Unit.INSTANCE;
            case 3:
                ColumnConfiguration it3 = (ColumnConfiguration) obj;
                it3.getClass();
                ObservingListDetailViewModel observingListDetailViewModel4 = this.viewModel;
                observingListDetailViewModel4.getClass();
                MutableStateFlow stateFlow = observingListDetailViewModel4.uiStateFlow;
                Object value;
                // Compare-and-set loop: it reads the current state, builds a copy that carries the
                // new column configuration, and retries if another writer replaced the value in
                // between, so no concurrent update is lost.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ObservingListDetailUiState.copy$default((ObservingListDetailUiState) value, null, null, null, null, 0.0d, false, null, false, false, null, false, false, null, null, false, null, false, null, false, false, false, null, null, null, false, it3, false, 905969663)));
                return Unit.INSTANCE;
            default:
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
                DisposableEffect.getClass();
                ObservingListDetailViewModel observingListDetailViewModel5 = this.viewModel;
                // Observing is enabled when the effect enters composition; Compose runs the
                // returned object when the effect leaves composition or its keys change.
                observingListDetailViewModel5.setObservingEnabled(true);
                return new ObservingListDetailScreenKt$ObservingListDetailScreen$lambda$0$0$$inlined$onDispose$1(observingListDetailViewModel5);
        }
    }
}
