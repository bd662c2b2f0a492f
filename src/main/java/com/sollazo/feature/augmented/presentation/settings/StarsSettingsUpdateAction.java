/*
 * A one-argument callback shared by five stars settings controls. The action code fixed at
 * construction picks which update body is started in the view model's viewModelScope and how the
 * incoming argument is unboxed. Codes 0 and 1 take a Boolean (show stars, show star labels), while
 * 2, 3 and every other code take a Float (magnitude limit, relative size, absolute size). invoke
 * returns Unit whatever the code.
 */
package com.sollazo.feature.augmented.presentation.settings;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Launches a stars settings update on the view model; {@code action} selects which setting is updated.
 */
public final class StarsSettingsUpdateAction implements Function1 {
        public final int action;
        public final AugmentedStarsSettingsViewModel viewModel;

        public StarsSettingsUpdateAction(AugmentedStarsSettingsViewModel augmentedStarsSettingsViewModel, int i) {
            this.action = i;
            this.viewModel = augmentedStarsSettingsViewModel;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            int i = this.action;
            Unit unit = Unit.INSTANCE;
            AugmentedStarsSettingsViewModel augmentedStarsSettingsViewModel = this.viewModel;
            switch (i) {
                case 0:
                    // The unboxed primitive is captured when invoke runs, so later changes to the
                    // control do not affect an update that has already been handed off.
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedStarsSettingsViewModel), null, null, new AugmentedStarsSettingsViewModel$updateShowStars$1(augmentedStarsSettingsViewModel, ((Boolean) obj).booleanValue(), null), 3);
                    break;
                case 1:
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedStarsSettingsViewModel), null, null, new AugmentedStarsSettingsViewModel$updateShowStarLabels$1(augmentedStarsSettingsViewModel, ((Boolean) obj).booleanValue(), null), 3);
                    break;
                case 2:
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedStarsSettingsViewModel), null, null, new AugmentedStarsSettingsViewModel$updateMagnitudeLimit$1(augmentedStarsSettingsViewModel, ((Float) obj).floatValue(), null), 3);
                    break;
                case 3:
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedStarsSettingsViewModel), null, null, new AugmentedStarsSettingsViewModel$updateRelativeStarSize$1(augmentedStarsSettingsViewModel, ((Float) obj).floatValue(), null), 3);
                    break;
                // Every code outside 0 to 3 falls here, so both 4 and 9 set the absolute star size
                // from the Float argument.
                default:
                    BuildersKt.d(ViewModelKt.getViewModelScope(augmentedStarsSettingsViewModel), null, null, new AugmentedStarsSettingsViewModel$updateAbsoluteStarSize$1(augmentedStarsSettingsViewModel, ((Float) obj).floatValue(), null), 3);
                    break;
            }
            return unit;
        }
    }
