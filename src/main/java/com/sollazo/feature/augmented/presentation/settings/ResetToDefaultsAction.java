/*
 * A single callback class serves three reset actions. The int fixed at construction decides which
 * view model type the stored ViewModel is cast to and which reset body is started in that view
 * model's own viewModelScope. 0 selects the atmosphere slider reset, 1 the telrad reset, and any
 * other value the reset-all path.
 */
package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Launches a reset coroutine on the view model; {@code action} selects which reset runs.
 */
public final class ResetToDefaultsAction implements Function0 {
        public final int action;
        public final ViewModel viewModel;

        /**
         * The ViewModel's runtime type must match the action code, or invoke throws
         * ClassCastException; for example, a telrad view model paired with action 0 fails at the
         * atmosphere cast.
         */
        public ResetToDefaultsAction(ViewModel viewModel, int i) {
            this.action = i;
            this.viewModel = viewModel;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            int i = this.action;
            Unit unit = Unit.INSTANCE;
            ViewModel viewModel = this.viewModel;
            switch (i) {
                case 0:
                    AugmentedAtmosphereSettingsViewModel augmentedAtmosphereSettingsViewModel = (AugmentedAtmosphereSettingsViewModel) viewModel;
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedAtmosphereSettingsViewModel), null, null, new AugmentedAtmosphereSettingsViewModel$resetSlidersToDefaults$1(augmentedAtmosphereSettingsViewModel, null), 3);
                    break;
                case 1:
                    AugmentedTelradSettingsViewModel augmentedTelradSettingsViewModel = (AugmentedTelradSettingsViewModel) viewModel;
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedTelradSettingsViewModel), null, null, new AugmentedTelradSettingsViewModel$resetToDefaults$1(augmentedTelradSettingsViewModel, null), 3);
                    break;
                // Any code other than 0 or 1, including negative ones, ends up here, so both 2 and
                // 7 reset everything.
                default:
                    AugmentedResetDefaultsViewModel augmentedResetDefaultsViewModel = (AugmentedResetDefaultsViewModel) viewModel;
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedResetDefaultsViewModel), null, null, new AugmentedResetDefaultsViewModel$resetAllToDefaults$1(augmentedResetDefaultsViewModel, null), 3);
                    break;
            }
            return unit;
        }
    }
