/*
 * Starts a download on a settings view model when called as a no-argument Kotlin callback, with
 * actionId choosing the branch. Each branch returns early if its download flag in the view model's
 * state flow is set; otherwise it replaces the state and launches a coroutine. The landscape and
 * Milky Way branches check premium status first and, for non-premium users, only update the state.
 * invoke always returns Unit.
 */
package com.sollazo.mobileobservatorypro.presentation.compose;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.billing.model.PremiumFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsDownloadAction implements Function0 {
    /**
     * Picks the branch in invoke; 0 and 1 require viewModel to be a LandscapeSettingsViewModel and
     * any other value a MilkyWaySettingsViewModel, otherwise the cast throws ClassCastException.
     */
    public final int actionId;
    public final ViewModel viewModel;

    public SettingsDownloadAction(ViewModel viewModel, int i) {
        this.actionId = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableStateFlow mutableStateFlow;
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.viewModel;
        // 0: landscape download, 1: terrain horizon download, otherwise: Milky Way download
        switch (i) {
            case 0:
                LandscapeSettingsViewModel landscapeSettingsViewModel = (LandscapeSettingsViewModel) viewModel;
                // Reading this field forces the dialog class to be initialized.
                int i2 = LandscapeSettingsDialogKt.initMarker;
                mutableStateFlow = landscapeSettingsViewModel.stateFlow;
                // While isDownloading is set, a second invoke changes nothing and launches
                // nothing.
                if (!((LandscapeSettingsState) mutableStateFlow.getValue()).isDownloading) {
                    if (!landscapeSettingsViewModel.premiumNavigationGate.premiumStatusManager.isPremium()) {
                        // Non-premium: the new state carries PremiumFeature.AdditionalLandscapes
                        // and a true flag, and no coroutine is launched.
                        mutableStateFlow.setValue(LandscapeSettingsState.copy((LandscapeSettingsState) mutableStateFlow.getValue(), false, null, false, false, false, false, false, null, true, PremiumFeature.AdditionalLandscapes.INSTANCE, 8191));
                    } else {
                        // The state is replaced before launch, so the new value is already in the
                        // flow when the download coroutine starts.
                        mutableStateFlow.setValue(LandscapeSettingsState.copy((LandscapeSettingsState) mutableStateFlow.getValue(), false, null, true, false, false, false, false, null, false, null, 32759));
                        // Scoped to viewModelScope, so the download coroutine is cancelled when
                        // the view model is cleared.
                        BuildersKt.launch$default(ViewModelKt.getViewModelScope(landscapeSettingsViewModel), null, null, new LandscapeSettingsViewModel$startDownload$1(landscapeSettingsViewModel, null), 3);
                    }
                }
                return unit;
            case 1:
                LandscapeSettingsViewModel landscapeSettingsViewModel2 = (LandscapeSettingsViewModel) viewModel;
                int i3 = LandscapeSettingsDialogKt.initMarker;
                mutableStateFlow = landscapeSettingsViewModel2.stateFlow;
                // Guarded only by isDownloadingHorizon and with no premium check, so this download
                // can start while a landscape download is running and for any user.
                if (!((LandscapeSettingsState) mutableStateFlow.getValue()).isDownloadingHorizon) {
                    mutableStateFlow.setValue(LandscapeSettingsState.copy((LandscapeSettingsState) mutableStateFlow.getValue(), false, null, false, false, false, true, false, null, false, null, 32639));
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(landscapeSettingsViewModel2), null, null, new LandscapeSettingsViewModel$downloadTerrainHorizon$1(landscapeSettingsViewModel2, null), 3);
                }
                return unit;
            default:
                // Reached for every actionId except 0 and 1, negative values included.
                MilkyWaySettingsViewModel milkyWaySettingsViewModel = (MilkyWaySettingsViewModel) viewModel;
                int i4 = MilkyWaySettingsDialogKt.initMarker;
                mutableStateFlow = milkyWaySettingsViewModel.mutableState;
                if (!((MilkyWaySettingsState) mutableStateFlow.getValue()).isDownloading) {
                    if (!milkyWaySettingsViewModel.premiumNavigationGate.premiumStatusManager.isPremium()) {
                        // Non-premium: the state gets PremiumFeature.AdditionalMilkyWay and a true
                        // flag; nothing is launched.
                        mutableStateFlow.setValue(MilkyWaySettingsState.copy((MilkyWaySettingsState) mutableStateFlow.getValue(), false, 0, null, false, true, PremiumFeature.AdditionalMilkyWay.INSTANCE, 127));
                    } else {
                        mutableStateFlow.setValue(MilkyWaySettingsState.copy((MilkyWaySettingsState) mutableStateFlow.getValue(), false, 0, null, true, false, null, 495));
                        // Launched after the state write, in viewModelScope, like the premium
                        // landscape branch.
                        BuildersKt.launch$default(ViewModelKt.getViewModelScope(milkyWaySettingsViewModel), null, null, new MilkyWaySettingsViewModel$startDownload$1(milkyWaySettingsViewModel, null), 3);
                    }
                }
                return unit;
        }
    }
}
