/*
 * Zero-argument action whose actionId picks one of three view models by casting the stored
 * ViewModel. Id 0 starts a landscape download, id 1 starts a Milky Way download behind a premium
 * check, and any other id hands a reset-to-defaults block to BuildersKt.d. Both download branches
 * first read the view model's state and do nothing while isDownloading is already set. Otherwise
 * they replace the state before handing their download block to BuildersKt.d with the view model's
 * scope. Every branch returns Unit.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.billing.model.PremiumFeature;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class PlanisphereSettingsActions implements Function0 {
    /**
     * Must match the concrete view model type. For example, id 0 paired with anything but
     * PlanisphereLandscapeSettingsViewModel throws ClassCastException at the cast, and the same
     * holds for id 1 and the default.
     */
    public final int actionId;
    public final ViewModel viewModel;

    public PlanisphereSettingsActions(ViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ViewModel obj = this.viewModel;
        switch (i) {
            case 0:
                PlanisphereLandscapeSettingsViewModel landscapeViewModel = (PlanisphereLandscapeSettingsViewModel) obj;
                if (!((LandscapeSettingsState) landscapeViewModel.mutableState.getValue()).isDownloading) {
                    // The new state is set synchronously, before the download block is handed off,
                    // so any reader in between already sees the updated copy.
                    landscapeViewModel.mutableState.setValue(LandscapeSettingsState.copy$default((LandscapeSettingsState) landscapeViewModel.mutableState.getValue(), false, null, true, false, false, false, false, null, false, null, 32759));
                    BuildersKt.d(ViewModelKt.getViewModelScope(landscapeViewModel), null, null, new PlanisphereLandscapeSettingsViewModel$startDownload$1(landscapeViewModel, null), 3);
                }
                return unit;
            case 1:
                PlanisphereMilkyWaySettingsViewModel milkyWayViewModel = (PlanisphereMilkyWaySettingsViewModel) obj;
                if (!((MilkyWaySettingsState) milkyWayViewModel.mutableState.getValue()).isDownloading) {
                    // A non-premium user only gets a state copy carrying
                    // PremiumFeature.AdditionalMilkyWay, with no download block. A premium user
                    // gets a different state copy and the download.
                    if (!milkyWayViewModel.premiumGate.premiumChecker.isPremium()) {
                        milkyWayViewModel.mutableState.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) milkyWayViewModel.mutableState.getValue(), false, 0, null, false, true, PremiumFeature.AdditionalMilkyWay.INSTANCE, 127));
                    } else {
                        milkyWayViewModel.mutableState.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) milkyWayViewModel.mutableState.getValue(), false, 0, null, true, false, null, 495));
                        BuildersKt.d(ViewModelKt.getViewModelScope(milkyWayViewModel), null, null, new PlanisphereMilkyWaySettingsViewModel$startDownload$1(milkyWayViewModel, null), 3);
                    }
                }
                return unit;
            default:
                // No isDownloading-style guard here: every call, even a repeated one, hands
                // another reset block to BuildersKt.d.
                PlanisphereResetDefaultsViewModel vm = (PlanisphereResetDefaultsViewModel) obj;
                BuildersKt.d(ViewModelKt.getViewModelScope(vm), null, null, new PlanisphereResetDefaultsViewModel$resetAllToDefaults$1(vm, null), 3);
                return unit;
        }
    }
}
