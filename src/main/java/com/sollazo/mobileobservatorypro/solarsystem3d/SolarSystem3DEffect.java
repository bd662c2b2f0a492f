/*
 * One Function1 serves two DisposableEffect bodies, and the branch value fixed by the chosen
 * constructor decides which body runs. Branch 0 attaches a selection observer to a shared JD
 * position manager, seeds the observation model with the manager's current position, and schedules
 * a dynamic image at once if an object is already selected. Branch 1 attaches an object-marker
 * observer to the observation model. Both branches pass the same captured context, states, image
 * service, UI state and coroutine scope into their observer. Each returns a dispose object that
 * holds the exact observer instance it registered, so teardown can remove that same instance.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class SolarSystem3DEffect implements Function1 {
    // 0: time synchronization with the shared JD position manager, 1: object marker observer
    public final int branch;
    public final DynamicImageService dynamicImageService;
    public final SolarSystem3DViewModel viewModel;
    public final State state;
    public final Context context;
    public final DynamicImageState dynamicImageState;
    public final SolarSystem3DUiState uiState;
    public final CoroutineScope coroutineScope;
    public final MutableState mutableState;
    // JDPositionManager for branch 0, SnackbarHostState otherwise
    public final Object capturedObject;
    /**
     * Used by both branches: branch 0 sets its date and reads its selection, and branch 1
     * registers a marker observer on it.
     */
    public final ObservationStateModel observationStateModel;

    @Override
    public final Object invoke(Object $this$DisposableEffect) {
        switch (this.branch) {
            case 0: {
                ((DisposableEffectScope) $this$DisposableEffect).getClass();
                // The cast holds because only the first constructor sets branch 0, and that
                // constructor stores a JDPositionManager here.
                JDPositionManager sharedJDPositionManager = (JDPositionManager) this.capturedObject;
                Timber.Forest forest = Timber.a;
                forest.l("SolarSystem3DOpenGLContent");
                forest.b("Setting up time synchronization observer");
                SolarSystem3DSelectionObserver positionObserver = new SolarSystem3DSelectionObserver(this.observationStateModel, this.viewModel, this.context, this.state, this.dynamicImageService, this.dynamicImageState, this.uiState, this.coroutineScope, this.mutableState);
                // The observer is attached before the current position is read, so a position
                // change that arrives after this point still reaches it.
                sharedJDPositionManager.jdPositionView.addObserver(positionObserver);
                JDPosition currentPosition = sharedJDPositionManager.getJDPosition();
                forest.l("SolarSystem3DOpenGLContent");
                forest.b("Setting initial JDPosition: " + currentPosition);
                // Seeds the model's date from the manager's position before any change
                // notification has been delivered.
                this.observationStateModel.setDateFromJD(currentPosition);
                CelestialObject object = this.observationStateModel.selectedObject;
                // When nothing is selected, no image is scheduled at setup, and only the observer
                // acts later.
                if (object != null) {
                    SolarSystem3DOpenGLContentKt.scheduleDynamicImage(this.state, this.dynamicImageService, this.dynamicImageState, this.context, this.uiState, this.viewModel, this.coroutineScope, this.mutableState, object, this.observationStateModel.datePosition.copy(), true);
                }
                // The dispose object receives the manager and this observer instance so that the
                // observer can be removed from the same manager it was added to.
                return new SolarSystem3DOpenGLContentKt$SolarSystem3DOpenGLContent$lambda$16$0$$inlined$onDispose$1("SolarSystem3DOpenGLContent", sharedJDPositionManager, positionObserver);
            }
            default: {
                ((DisposableEffectScope) $this$DisposableEffect).getClass();
                // Any branch other than 0 lands here, and only the second constructor sets a
                // non-zero branch, storing a SnackbarHostState in capturedObject.
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.capturedObject;
                SolarSystem3DOpenGLContentKt$SolarSystem3DOpenGLContent$14$1$observer$1 objectMarkerObserver = new SolarSystem3DOpenGLContentKt$SolarSystem3DOpenGLContent$14$1$observer$1(this.context, snackbarHostState, this.mutableState, this.state, this.uiState, this.viewModel, this.dynamicImageService, this.observationStateModel, this.dynamicImageState, this.coroutineScope);
                this.observationStateModel.addObjectMarkerObserver(objectMarkerObserver);
                // The dispose object holds the model and this observer instance, plus the mutable
                // state that was also handed to the observer.
                return new SolarSystem3DOpenGLContentKt$SolarSystem3DOpenGLContent$lambda$26$0$$inlined$onDispose$1(this.observationStateModel, objectMarkerObserver, this.mutableState);
            }
        }
    }

    /**
     * Constructor for branch 0, which stores the manager in capturedObject. The parameter order
     * differs from the other constructor, so arguments must be matched by type and position with
     * care.
     */
    public SolarSystem3DEffect(JDPositionManager jdPositionManager, ObservationStateModel observationStateModel, SolarSystem3DViewModel viewModel, Context context, State state, DynamicImageService dynamicImageService, DynamicImageState dynamicImageState, SolarSystem3DUiState uiState, CoroutineScope coroutineScope, MutableState mutableState) {
        this.branch = 0;
        this.capturedObject = jdPositionManager;
        this.observationStateModel = observationStateModel;
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
        this.dynamicImageService = dynamicImageService;
        this.dynamicImageState = dynamicImageState;
        this.uiState = uiState;
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
    }

    /**
     * Constructor for branch 1, which stores the snackbar host in capturedObject, where the other
     * constructor stores the manager.
     */
    public SolarSystem3DEffect(Context context, SnackbarHostState snackbarHostState, MutableState mutableState, State state, SolarSystem3DUiState solarSystem3DUiState, SolarSystem3DViewModel solarSystem3DViewModel, DynamicImageService dynamicImageService, ObservationStateModel observationStateModel, DynamicImageState dynamicImageState, CoroutineScope coroutineScope) {
        this.branch = 1;
        this.observationStateModel = observationStateModel;
        this.viewModel = solarSystem3DViewModel;
        this.state = state;
        this.dynamicImageService = dynamicImageService;
        this.dynamicImageState = dynamicImageState;
        this.context = context;
        this.uiState = solarSystem3DUiState;
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
        this.capturedObject = snackbarHostState;
    }
}
