/*
 * Routes callbacks from the Tonight's Best screen into TonightsBestViewModel, with the branch
 * fixed by the kind given at construction. Each call first reads the view model's current
 * mutableUiState value and returns Unit with no effect when the selection it needs is null.
 * Accepted calls log through Timber and hand a new view-model block, together with the scope from
 * ViewModelKt.a, to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import timber.log.Timber;

import unnamed.ThrowHelper;

/**
 * Kind 0 navigates to the sky view for the selected object at the given Julian day;
 * any other kind handles an {@link ObjectAction} for the selected object.
 */
public final class TonightsBestActionHandler implements Function1 {
    /**
     * 0 expects a Double argument and every other value expects an ObjectAction; a mismatched
     * argument type throws ClassCastException at the cast.
     */
    public final int kind;
    public final TonightsBestViewModel viewModel;

    public TonightsBestActionHandler(TonightsBestViewModel tonightsBestViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tonightsBestViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kept in a local so the unknown-action branch can swap it for null before the shared
        // return.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                double julianDay = (Double) obj;
                TonightsBestViewModel viewModel = this.viewModel;
                // The state is read once per call; a missing time selection makes the call a no-op
                // that still returns Unit.
                ObjectTimeSelectionData objectTimeSelectionData = ((TonightsBestUiState) viewModel.mutableUiState.getValue()).objectTimeSelectionData;
                if (objectTimeSelectionData != null) {
                    // Live mode comes from the stored selection, not from the caller: invoking
                    // with 2460000.5 launches with that Julian day and whatever enableLiveMode the
                    // selection holds.
                    boolean enableLiveMode = objectTimeSelectionData.enableLiveMode;
                    Timber.Forest forest = Timber.a;
                    forest.l("TonightsBestViewModel");
                    forest.b("Navigating to SkyView for object: " + objectTimeSelectionData.celestialObjectId + ", JD=" + julianDay + ", liveMode=" + enableLiveMode);
                    BuildersKt.d(ViewModelKt.a(viewModel), null, null, new TonightsBestViewModel$navigateToSkyViewForObject$1(viewModel, julianDay, objectTimeSelectionData, enableLiveMode, null), 3);
                }
                return unit;
            }
            default: {
                ObjectAction objectAction = (ObjectAction) obj;
                TonightsBestViewModel viewModel = this.viewModel;
                // With no selected object id every action, including an unknown subtype, is
                // ignored and Unit is returned, since the type checks below are skipped.
                String str = ((TonightsBestUiState) viewModel.mutableUiState.getValue()).selectedObjectId;
                if (str != null) {
                    Timber.Forest forest = Timber.a;
                    forest.l("TonightsBestViewModel");
                    forest.b("Handling object action: " + objectAction + " for object: " + str);
                    // ViewDetails, CenterInSolarSystem3D, AddToFavorites and AddToObservingList
                    // call hideObjectActions() before starting their block, while CenterInSkyMap
                    // and CenterInLiveMode start theirs without it.
                    if (objectAction instanceof ObjectAction.ViewDetails) {
                        viewModel.hideObjectActions();
                        BuildersKt.d(ViewModelKt.a(viewModel), null, null, new TonightsBestViewModel$handleObjectAction$1(viewModel, str, null), 3);
                    } else if (objectAction instanceof ObjectAction.CenterInSkyMap) {
                        BuildersKt.d(ViewModelKt.a(viewModel), null, null, new TonightsBestViewModel$handleObjectAction$2(viewModel, str, null), 3);
                    } else if (objectAction instanceof ObjectAction.CenterInLiveMode) {
                        BuildersKt.d(ViewModelKt.a(viewModel), null, null, new TonightsBestViewModel$handleObjectAction$3(viewModel, str, null), 3);
                    } else if (objectAction instanceof ObjectAction.CenterInSolarSystem3D) {
                        viewModel.hideObjectActions();
                        BuildersKt.d(ViewModelKt.a(viewModel), null, null, new TonightsBestViewModel$handleObjectAction$4(viewModel, str, null), 3);
                    } else if (objectAction instanceof ObjectAction.AddToFavorites) {
                        viewModel.hideObjectActions();
                        CloseableCoroutineScope scope = ViewModelKt.a(viewModel);
                        DefaultScheduler defaultScheduler = Dispatchers.a;
                        // These two branches pass DefaultIoScheduler.p as the second argument and
                        // 2 as the last, where the other branches pass null and 3.
                        BuildersKt.d(scope, DefaultIoScheduler.p, null, new TonightsBestViewModel$handleObjectAction$5(viewModel, str, null), 2);
                    } else if (objectAction instanceof ObjectAction.AddToObservingList) {
                        viewModel.hideObjectActions();
                        CloseableCoroutineScope scope = ViewModelKt.a(viewModel);
                        DefaultScheduler defaultScheduler = Dispatchers.a;
                        BuildersKt.d(scope, DefaultIoScheduler.p, null, new TonightsBestViewModel$handleObjectAction$6(viewModel, str, null), 2);
                    } else if (!(objectAction instanceof ObjectAction.SlewTelescope)) {
                        ThrowHelper.unexpectedBranch();
                        unit = null;
                    }
                }
                return unit;
            }
        }
    }
}
