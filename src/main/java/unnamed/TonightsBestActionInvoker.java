/*
 * Runs one action on a Tonight's Best view model, chosen by the id given at construction, each
 * time the callback is invoked. Ids 0 to 11 either call a view-model method or rewrite its UI
 * state flow with a copied TonightsBestUiState. Any other id returns a new text composer built
 * from the view model's context. Every state rewrite reads the current value and retries
 * compareAndSet until no other writer has changed it in between, so concurrent updates are not
 * overwritten.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestObjectUiModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;
import com.sollazo.mobileobservatorypro.tools.TonightsBestTextComposer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TonightsBestActionInvoker implements Function0 {
    /**
     * Selects the branch in invoke; ids 6 and 7 map to the same call.
     */
    public final int actionId;
    public final TonightsBestViewModel viewModel;

    public TonightsBestActionInvoker(TonightsBestViewModel tonightsBestViewModel, int i) {
        this.actionId = i;
        this.viewModel = tonightsBestViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TonightsBestViewModel tonightsBestViewModel = this.viewModel;
        switch (this.actionId) {
            case 11:
                tonightsBestViewModel.releaseResources();
                return unit;
            case 10:
                MutableStateFlow mutableStateFlow3 = tonightsBestViewModel.mutableUiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    // Copies the current state with true in the last boolean slot; on a lost race
                    // the loop rereads and tries again.
                    if (mutableStateFlow3.compareAndSet(value3, TonightsBestUiState.copy((TonightsBestUiState) value3, null, null, null, null, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, false, null, null, false, null, false, null, true, 134217727))) {
                        return unit;
                    }
                }
            case 9:
                MutableStateFlow mutableStateFlow2 = tonightsBestViewModel.mutableUiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    // Same retry pattern, with an empty set in the set slot and false after it.
                    if (mutableStateFlow2.compareAndSet(value2, TonightsBestUiState.copy((TonightsBestUiState) value2, null, null, null, null, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, false, null, null, false, null, false, SetsKt.emptySet(), false, 201326591))) {
                        return unit;
                    }
                }
            case 8:
                MutableStateFlow mutableStateFlow = tonightsBestViewModel.mutableUiState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    TonightsBestUiState tonightsBestUiState = (TonightsBestUiState) value;
                    // When only visible objects are shown, the id set is built from objects above
                    // the horizon alone; otherwise it is built from every object.
                    boolean z = tonightsBestUiState.showOnlyVisible;
                    Iterable iterable = tonightsBestUiState.objects;
                    if (z) {
                        ArrayList arrayList = new ArrayList();
                        java.util.Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (((TonightsBestObjectUiModel) next).isAboveHorizon) {
                                arrayList.add(next);
                            }
                        }
                        iterable = arrayList;
                    }
                    // Presized to the source size when it is a collection, otherwise to 10; this
                    // only affects allocation.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    java.util.Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((TonightsBestObjectUiModel) it2.next()).objectId);
                    }
                    // Example: objects A above and B below the horizon give {A's id} with
                    // showOnlyVisible on and {A's id, B's id} with it off, and toSet drops
                    // duplicate ids. The filtering reruns on each retry, so it always uses the
                    // objects of the state being replaced.
                    if (mutableStateFlow.compareAndSet(value, TonightsBestUiState.copy(tonightsBestUiState, null, null, null, null, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, false, null, null, false, null, false, CollectionsKt.toSet(arrayList2), false, 201326591))) {
                        return unit;
                    }
                }
            case 7:
                tonightsBestViewModel.clearSelection2();
                return unit;
            case 6:
                tonightsBestViewModel.clearSelection2();
                return unit;
            case 5:
                tonightsBestViewModel.resetUiState();
                return unit;
            case 4:
                MutableStateFlow mutableStateFlow4 = tonightsBestViewModel.mutableUiState;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    // Copies the state without any true or set value among its explicit arguments,
                    // under the same retry loop.
                    if (mutableStateFlow4.compareAndSet(value4, TonightsBestUiState.copy((TonightsBestUiState) value4, null, null, null, null, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, false, null, null, false, null, false, null, false, 267911167))) {
                        return unit;
                    }
                }
            case 3:
                MutableStateFlow mutableStateFlow5 = tonightsBestViewModel.mutableUiState;
                // The tab is read once here, and when it is EVENTS nothing changes; the loop below
                // does not check the tab again.
                if (((TonightsBestUiState) mutableStateFlow5.getValue()).selectedTab != TonightsBestTab.EVENTS) {
                    while (true) {
                        Object value5 = mutableStateFlow5.getValue();
                        // Passes true and an empty set as the last explicit values, then stops
                        // retrying on the first successful swap.
                        if (mutableStateFlow5.compareAndSet(value5, TonightsBestUiState.copy((TonightsBestUiState) value5, null, null, null, null, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, false, null, null, false, null, true, SetsKt.emptySet(), false, 33554431))) {
                            break;
                        }
                    }
                }
                return unit;
            case 2:
                tonightsBestViewModel.hideObjectActions();
                return unit;
            case 1:
                tonightsBestViewModel.hideObjectTimeSelection();
                return unit;
            case 0:
                tonightsBestViewModel.refreshObjects();
                return unit;
            default:
                // Ids outside 0 to 11 make a new text composer on each call instead of returning
                // Unit.
                return new TonightsBestTextComposer(tonightsBestViewModel.context);
        }
    }
}
