/*
 * A Kotlin Function1 that connects a sky view's CenterObjectDetector to a
 * CelestialObjectPopupViewModel. The integer variant picks which component type to expect and
 * which log tag and callback wrappers to use. When invoke runs, it gives the view model the
 * detector and a wrapped popup action. It then attaches a CenterObjectListener to the detector and
 * returns a dispose handle. The invoke argument is ignored; all inputs come from the constructor.
 */
package com.sollazo.mobileobservatorypro.skyview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.CenterObjectDetector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import unnamed.SwitchedCallback;
import unnamed.UnitFunctionWrapper;

// Wires the center object detector of a sky view to the Compose popup; variant 0 is the AR screen.
public final class PopupWiringEffect implements Function1 {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int variant;
    public final CelestialObjectPopupViewModel viewModel;
    /**
     * Must be AugmentedSkyViewComponents when variant is 0 and SkyViewComponents otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object components;
    /**
     * Never called here; each branch wraps it and stores it as the view model's
     * popupActionHandler.
     */
    public final Function0 popupAction;
    public final ObservationStateModel observationStateModel;
    public final Context context;

    public PopupWiringEffect(CelestialObjectPopupViewModel viewModel, Object components, Function0 popupAction,
            ObservationStateModel observationStateModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.components = components;
        this.popupAction = popupAction;
        this.observationStateModel = observationStateModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Function0 popupAction = this.popupAction;
        Object components = this.components;
        switch (variant) {
            case 0: {
                AugmentedSkyViewComponents augmentedComponents = (AugmentedSkyViewComponents) components;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = this.viewModel;
                // A null view model skips all wiring, but a dispose handle is still returned,
                // built with that null.
                if (celestialObjectPopupViewModel != null) {
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("AugmentedSkyViewOpenGLContent");
                    forest.b("Wiring auto-popup manager to Compose popup");
                    // The detector may be null; it is still passed to the view model, and only the
                    // listener and start steps are skipped.
                    CenterObjectDetector autoPopupManager = augmentedComponents.skyView.getAutoPopupManager();
                    celestialObjectPopupViewModel.setCenterObjectDetector(autoPopupManager);
                    celestialObjectPopupViewModel.popupActionHandler = new SwitchedCallback(popupAction, 3);
                    if (autoPopupManager != null) {
                        // Assigning the field replaces any earlier listener on this detector.
                        autoPopupManager.detectionListener = new CenterObjectListener(observationStateModel,
                                celestialObjectPopupViewModel, augmentedComponents, context, 0);
                    }
                    forest.tag("AugmentedSkyViewOpenGLContent");
                    forest.b("Explicitly starting auto-popup manager for AR screen");
                    // Only this branch starts the detector; the default branch attaches its
                    // listener without calling start.
                    if (autoPopupManager != null) {
                        autoPopupManager.start();
                    }
                }
                // Returned as the dispose handle and given both the components and the view model,
                // so the screen's teardown can reach both.
                return new AugmentedSkyViewOpenGLContentKt$AugmentedSkyViewOpenGLContent$lambda$29$0$$inlined$onDispose$1(
                        augmentedComponents, celestialObjectPopupViewModel);
            }
            default: {
                SkyViewComponents skyViewComponents = (SkyViewComponents) components;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = this.viewModel;
                if (celestialObjectPopupViewModel != null) {
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("SkyViewOpenGLContent");
                    forest.b("Wiring center object detector to Compose popup");
                    CenterObjectDetector autoPopupManager = skyViewComponents.skyView.getAutoPopupManager();
                    celestialObjectPopupViewModel.setCenterObjectDetector(autoPopupManager);
                    // Wraps popupAction differently from the variant 0 branch.
                    celestialObjectPopupViewModel.popupActionHandler = new UnitFunctionWrapper(popupAction, 21);
                    if (autoPopupManager != null) {
                        autoPopupManager.detectionListener = new CenterObjectListener(observationStateModel,
                                celestialObjectPopupViewModel, skyViewComponents, context, 3);
                    }
                }
                // This handle receives only the view model, unlike the variant 0 handle, which
                // also receives the components.
                return new SkyViewOpenGLContentKt$SkyViewOpenGLContent$lambda$33$0$$inlined$onDispose$1(
                        celestialObjectPopupViewModel);
            }
        }
    }
}
