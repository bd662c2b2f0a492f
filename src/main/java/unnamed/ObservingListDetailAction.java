/*
 * Maps an integer kind to one action on the observing list detail view model and returns Unit, so
 * each instance can serve as a no-argument UI callback. Most kinds call a view model method or
 * pick a sort option. Kinds 3, 4, 7, 8 and 9 instead rewrite the view model's UI state flow
 * directly through a read, copy and compare-and-set loop. Kind 5 logs, moves the time controller
 * to now and then raises the scroll-to-now request. Instances hold no state beyond the view model
 * they were built with.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListSortOption;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ObservingListDetailAction implements Function0 {
    // selects which view model action this instance performs
    public final int kind;
    /**
     * Every branch acts on this view model and nothing else.
     */
    public final ObservingListDetailViewModel viewModel;

    public ObservingListDetailAction(ObservingListDetailViewModel observingListDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = observingListDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.onBackClick();
                return Unit.INSTANCE;
            case 1:
                viewModel.onShareClick();
                return Unit.INSTANCE;
            case 2:
                viewModel.onAddObjectsClick();
                return Unit.INSTANCE;
            case 3: {
                // The copy gets true and an empty set, and the set goes in the same slot where
                // kind 7 passes the item keys. The trailing mask decides, together with these
                // arguments, what the new state holds.
                MutableStateFlow mutableStateFlow = viewModel.uiStateFlow;
                Object value;
                // retry until the state update is applied atomically
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ObservingListDetailUiState.copyWithMask((ObservingListDetailUiState) value, null, null, null, null, 0.0, false, null, false, false, null, false, false, null, null, false, null, true, SetsKt.emptySet(), false, false, false, null, null, null, false, null, false, 1071906815)));
                return Unit.INSTANCE;
            }
            case 4: {
                // Same loop as kind 3, but with neither the true value nor the set among the
                // arguments and with a different mask. If another writer changes the flow between
                // getValue and compareAndSet, the copy is discarded and rebuilt from the newer
                // value, so that writer's change is kept.
                MutableStateFlow mutableStateFlow = viewModel.uiStateFlow;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ObservingListDetailUiState.copyWithMask((ObservingListDetailUiState) value, null, null, null, null, 0.0, false, null, false, false, null, false, false, null, null, false, null, false, null, false, false, false, null, null, null, false, null, false, 1073741311)));
                return Unit.INSTANCE;
            }
            case 5:
                // getClass throws NullPointerException for a null view model before anything is
                // logged.
                viewModel.getClass();
                Timber.Forest forest = Timber.Forest;
                forest.l("ObservingListDetailVM");
                forest.b("Go to now");
                // The time is moved first and the scroll request is raised afterwards. Setting
                // TRUE while the flow already holds TRUE emits nothing new, because a
                // MutableStateFlow ignores equal values.
                viewModel.timeController.setToNow();
                viewModel.scrollToNowRequested.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                viewModel.onDeleteListClick();
                return Unit.INSTANCE;
            case 7: {
                MutableStateFlow mutableStateFlow = viewModel.uiStateFlow;
                Object value;
                ObservingListDetailUiState observingListDetailUiState;
                ArrayList arrayList;
                // select every item of the list
                do {
                    // The key list is rebuilt on every retry, so the selection written always
                    // matches the items of the state that the compare-and-set succeeds against.
                    value = mutableStateFlow.getValue();
                    observingListDetailUiState = (ObservingListDetailUiState) value;
                    Iterable<ObservingListItem> iterable = observingListDetailUiState.items;
                    // The initial capacity is the item count when items is a Collection and 10
                    // otherwise. toSet later drops duplicate keys, so two items with the same key
                    // give one entry, and an empty list gives an empty set, the same as kind 8.
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ObservingListItem observingListItem : iterable) {
                        arrayList.add(ObservingListDetailViewModel.itemKey(observingListItem));
                    }
                } while (!mutableStateFlow.compareAndSet(value, ObservingListDetailUiState.copyWithMask(observingListDetailUiState, null, null, null, null, 0.0, false, null, false, false, null, false, false, null, null, false, null, false, CollectionsKt.toSet(arrayList), false, false, false, null, null, null, false, null, false, 1073217535)));
                return Unit.INSTANCE;
            }
            case 8: {
                // Uses the same mask as kind 7 but passes an empty set where kind 7 passes the
                // item keys.
                MutableStateFlow mutableStateFlow = viewModel.uiStateFlow;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ObservingListDetailUiState.copyWithMask((ObservingListDetailUiState) value, null, null, null, null, 0.0, false, null, false, false, null, false, false, null, null, false, null, false, SetsKt.emptySet(), false, false, false, null, null, null, false, null, false, 1073217535)));
                return Unit.INSTANCE;
            }
            case 9: {
                // Passes true one slot later than kind 3 does, and null for the set, under its own
                // mask.
                MutableStateFlow mutableStateFlow = viewModel.uiStateFlow;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ObservingListDetailUiState.copyWithMask((ObservingListDetailUiState) value, null, null, null, null, 0.0, false, null, false, false, null, false, false, null, null, false, null, false, null, true, false, false, null, null, null, false, null, false, 1072693247)));
                return Unit.INSTANCE;
            }
            case 10:
                // Kinds 10 through 15 each choose one sort option and leave the sorting work to
                // setSortOption.
                viewModel.setSortOption(ObservingListSortOption.MANUAL);
                return Unit.INSTANCE;
            case 11:
                viewModel.setSortOption(ObservingListSortOption.NAME);
                return Unit.INSTANCE;
            case 12:
                viewModel.setSortOption(ObservingListSortOption.MAGNITUDE);
                return Unit.INSTANCE;
            case 13:
                viewModel.setSortOption(ObservingListSortOption.ALTITUDE);
                return Unit.INSTANCE;
            case 14:
                viewModel.setSortOption(ObservingListSortOption.RISE_TIME);
                return Unit.INSTANCE;
            case 15:
                viewModel.setSortOption(ObservingListSortOption.PRIORITY);
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 through 23 call only onDismissDialog (16, 17, 20, 22) or
                // onConfirmDialog (18, 19, 21, 23), so different kinds here trigger identical
                // work.
                viewModel.onDismissDialog();
                return Unit.INSTANCE;
            case 17:
                viewModel.onDismissDialog();
                return Unit.INSTANCE;
            case 18:
                viewModel.onConfirmDialog();
                return Unit.INSTANCE;
            case 19:
                viewModel.onConfirmDialog();
                return Unit.INSTANCE;
            case 20:
                viewModel.onDismissDialog();
                return Unit.INSTANCE;
            case 21:
                viewModel.onConfirmDialog();
                return Unit.INSTANCE;
            case 22:
                viewModel.onDismissDialog();
                return Unit.INSTANCE;
            case 23:
                viewModel.onConfirmDialog();
                return Unit.INSTANCE;
            case 24:
                viewModel.onExportClick();
                return Unit.INSTANCE;
            case 25:
                viewModel.onImportClick();
                return Unit.INSTANCE;
            // Every kind outside 0 through 25, negative values included, calls onEditClick.
            default:
                viewModel.onEditClick();
                return Unit.INSTANCE;
        }
    }
}
