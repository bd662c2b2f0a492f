/*
 * Maps an int kind to one ObjectListViewModel action, and several kinds share a target: 1 and 4
 * dismiss the filter sheet, 2 and 3 the sort sheet, 7 and 10 toggle selection mode, 8 and 9 exit
 * it, and 12 and any other value clear the search query. Kinds 5 and 6 rewrite mutableUiState
 * directly, filling one selection set with every displayed objectId or with an empty set. Kind 11
 * resets the sort state before re-applying sort and filters.
 */
package unnamed;

import com.sollazo.domain.model.SortState;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ObjectListActionCallback implements Function0 {
	public final int kind;
	public final ObjectListViewModel viewModel;

	public ObjectListActionCallback(ObjectListViewModel objectListViewModel, int i) {
		this.kind = i;
		this.viewModel = objectListViewModel;
	}

	@Override
	public final Object invoke() {
		int i = kind;
		Unit unit;
		ObjectListViewModel objectListViewModel = this.viewModel;
		switch (i) {
			case 0:
				List list = ObjectListScreenKt.observableTypes;
				objectListViewModel.retryLoading();
				unit = Unit.INSTANCE;
				return unit;
			case 1:
				List list2 = ObjectListScreenKt.observableTypes;
				objectListViewModel.dismissFilterSheet();
				unit = Unit.INSTANCE;
				return unit;
			case 2:
				List list3 = ObjectListScreenKt.observableTypes;
				objectListViewModel.dismissSortSheet();
				unit = Unit.INSTANCE;
				return unit;
			case 3:
				List list4 = ObjectListScreenKt.observableTypes;
				objectListViewModel.dismissSortSheet();
				unit = Unit.INSTANCE;
				return unit;
			case 4:
				List list5 = ObjectListScreenKt.observableTypes;
				objectListViewModel.dismissFilterSheet();
				unit = Unit.INSTANCE;
				return unit;
			case 5:
				List list6 = ObjectListScreenKt.observableTypes;
				MutableStateFlow mutableStateFlow = objectListViewModel.mutableUiState;
				Object current;
				ObjectListUiState objectListUiState;
				// Compare-and-set loop: if another writer changes the state between getValue and
				// compareAndSet, the loop repeats with the fresh state, so no concurrent update is
				// overwritten.
				do {
					current = mutableStateFlow.getValue();
					objectListUiState = (ObjectListUiState) current;
					// The id list is rebuilt inside the loop so each retry reflects the displayed
					// objects of the state it will replace.
					Iterable iterable = objectListUiState.getDisplayedObjects();
					// collectionSizeOrDefault gives the iterable's size when it is a Collection
					// and 10 otherwise; it only presizes the list.
					ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
					for (ObjectListItem objectListItem : (Iterable<ObjectListItem>) iterable) {
						arrayList.add(objectListItem.objectId);
					}
				} while (!mutableStateFlow.compareAndSet(current, ObjectListUiState.copy(objectListUiState, null, null, null, null, null, null, null, null, false, false, null, null, null, null, 0, null, null, 0, false, false, false, CollectionsKt.toSet(arrayList), false, 25165823)));
				unit = Unit.INSTANCE;
				return unit;
			case 6:
				List list7 = ObjectListScreenKt.observableTypes;
				MutableStateFlow mutableStateFlow2 = objectListViewModel.mutableUiState;
				Object current2;
				do {
					current2 = mutableStateFlow2.getValue();
				} while (!mutableStateFlow2.compareAndSet(current2, ObjectListUiState.copy((ObjectListUiState) current2, null, null, null, null, null, null, null, null, false, false, null, null, null, null, 0, null, null, 0, false, false, false, SetsKt.emptySet(), false, 25165823)));
				unit = Unit.INSTANCE;
				return unit;
			case 7:
				List list8 = ObjectListScreenKt.observableTypes;
				objectListViewModel.toggleSelectionMode();
				unit = Unit.INSTANCE;
				return unit;
			case 8:
				List list9 = ObjectListScreenKt.observableTypes;
				objectListViewModel.exitSelectionMode();
				unit = Unit.INSTANCE;
				return unit;
			case 9:
				List list10 = ObjectListScreenKt.observableTypes;
				objectListViewModel.exitSelectionMode();
				unit = Unit.INSTANCE;
				return unit;
			case 10:
				List list11 = ObjectListScreenKt.observableTypes;
				objectListViewModel.toggleSelectionMode();
				unit = Unit.INSTANCE;
				return unit;
			case 11:
				List list12 = ObjectListScreenKt.observableTypes;
				Timber.Forest forest = Timber.Forest;
				forest.l("ObjectListViewModel");
				forest.b("🔄 Clear sort requested via clearSort()");
				MutableStateFlow sortFlow = objectListViewModel.sortState;
				SortState.companion.getClass();
				// All three sort values are reset before applySortAndFilters is called, so that
				// call runs with SortState.DEFAULT and no active or cached column.
				sortFlow.setValue(SortState.DEFAULT);
				objectListViewModel.activeSortColumn.setValue(null);
				objectListViewModel.cachedSortColumn = null;
				objectListViewModel.applySortAndFilters();
				unit = Unit.INSTANCE;
				return unit;
			case 12:
				List list13 = ObjectListScreenKt.observableTypes;
				objectListViewModel.clearSearchQuery();
				unit = Unit.INSTANCE;
				return unit;
			default:
				List list14 = ObjectListScreenKt.observableTypes;
				objectListViewModel.clearSearchQuery();
				unit = Unit.INSTANCE;
				return unit;
		}
	}
}
