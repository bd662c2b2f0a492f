/*
 * One zero-argument callback class serves two screen actions, chosen by the action code given at
 * construction. Code 0 hands a new AddEditEquipmentScreen coroutine body, built from the view
 * model and a finish callback, to BuildersKt.d on the caller's CoroutineScope. Every other code
 * sets a MutableState to false, reports "star_trails" to an optional callback, and replaces the
 * star-trails preview job on the AstroCalculatorsViewModel. Because target, model and extra change
 * meaning with the code, each must be built with the types its branch casts to.
 */
package com.sollazo.feature.equipment.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class EquipmentScreenAction implements Function0 {
    public final int action;
    public final Object target;
    public final ViewModel model;
    public final Object extra;

    /**
     * The parameters are ordered target, model, extra, action, which differs from the field order.
     */
    public EquipmentScreenAction(final Object target, final ViewModel model, final Object extra, final int action) {
        this.action = action;
        this.target = target;
        this.model = model;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        final int action = this.action;
        final Unit unit = Unit.INSTANCE;
        final Object extra = this.extra;
        final ViewModel viewModel = this.model;
        final Object target = this.target;
        switch (action) {
            case 0: {
                // These casts throw ClassCastException if the constructor was given the objects
                // meant for the other branch.
                final CoroutineScope scope = (CoroutineScope)target;
                final AddEditEquipmentViewModel addEditViewModel = (AddEditEquipmentViewModel)viewModel;
                final Function0 onFinished = (Function0)extra;
                final int initMarker = AddEditEquipmentScreenKt.initMarker;
                BuildersKt.d(scope, null, null,
                        new AddEditEquipmentScreenKt$AddEditEquipmentScreen$2$1$1(addEditViewModel, onFinished, null), 3);
                return unit;
            }
            default: {
                // Any non-zero action lands here. target may be null and is checked before use;
                // model and extra are not checked.
                final Function1 onCalculatorOpened = (Function1)target;
                final AstroCalculatorsViewModel calculatorsViewModel = (AstroCalculatorsViewModel)viewModel;
                final MutableState state = (MutableState)extra;
                final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                state.setValue(Boolean.FALSE);
                if (onCalculatorOpened != null) {
                    onCalculatorOpened.invoke("star_trails");
                }
                // Cancel a running preview before starting a new one.
                final Job job = calculatorsViewModel.starTrailsPreviewJob;
                if (job != null) {
                    ((JobSupport)job).a(null);
                }
                // The returned Job replaces the reference read above, so the next run of this
                // branch cancels this one in turn.
                calculatorsViewModel.starTrailsPreviewJob = BuildersKt.d(ViewModelKt.getViewModelScope(calculatorsViewModel), null, null,
                        new AstroCalculatorsViewModel$generateStarTrailsPreview$1(calculatorsViewModel, null), 3);
                return unit;
            }
        }
    }
}
