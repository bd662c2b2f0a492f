/*
 * Packs one of two no-argument click actions, and the constructor used picks which through kind.
 * Kind 0 passes the stored map style to one callback and then false to another. Kind 1 sets a
 * MutableState to false and, when a callback is present, passes it true. It then hands any job
 * already held in the view model's selectJob to JobSupport.a. Last, it stores the Job that
 * BuildersKt.d returns for LocationViewModel$fetchGpsLocation$1 back into selectJob, so the next
 * kind-1 call finds it there.
 */
package com.sollazo.feature.location.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class ActionHandler implements Function0 {
    /**
     * Only the constructors set this, to 0 or 1. invoke runs the second branch for any value other
     * than 0.
     */
    public final int kind;
    public final Function1 onDone;
    /**
     * What this and target hold depends on kind, so the casts in invoke work only because each
     * constructor fixes kind along with them.
     */
    public final Object payload;
    public final Object target;

    public ActionHandler(Function1 onStyleSelected, LocationMapStyle styleName, Function1 onShowTiles) {
        this.kind = 0;
        this.onDone = onStyleSelected;
        this.payload= styleName;
        this.target = onShowTiles;

    }

    public ActionHandler(Function1 dismiss, LocationViewModel locationViewModel, MutableState mutableState) {
        this.kind = 1;
        this.onDone = dismiss;
        this.target = locationViewModel;
        this.payload = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The style callback runs before false is passed to the second callback.
                onDone.invoke((LocationMapStyle) payload);
                ((Function1) target).invoke(Boolean.FALSE);


                return Unit.INSTANCE;
            }

            default: {

                LocationViewModel viewModel = (LocationViewModel) target;
                MutableState dismissOptionsState = (MutableState) payload;

                dismissOptionsState.setValue(Boolean.FALSE);
                Function1 function1 = onDone;
                // Only the kind-1 path checks onDone for null. Kind 0 calls it without a check.
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }

                // Cancel a running GPS fetch before starting a new one
                Job existingJob = viewModel.selectJob;
                if (existingJob != null) {
                    ((JobSupport) existingJob).a(null);
                }

                // The returned Job replaces the old field value, so a later kind-1 invoke treats
                // this job as existingJob.
                viewModel.selectJob = BuildersKt.d(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new LocationViewModel$fetchGpsLocation$1(viewModel, null),
                        3
                );
                return Unit.INSTANCE;
            }
        }
    }
}
