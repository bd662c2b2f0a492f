/*
 * Sets up the 3D solar-system OpenGL view when a DisposableEffect starts, and returns the object
 * that tears it down. It installs two callbacks on the view from the components: a camera-state
 * callback built from the shared atomic reference and the view model, and a callback bound to the
 * view model's updateSatelliteTimeOutsideReliableRange. It then registers the model controller and
 * resumes the view. The returned dispose object gets the same reference, components and view
 * model, so teardown reaches exactly what setup touched.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import unnamed.LambdaDispatcher2;

public final class CameraStateEffect implements Function1 {
    public final SolarSystem3DComponents components;
    public final SolarSystem3DViewModel viewModel;
    public final AtomicReference cameraStateReference;

    public CameraStateEffect(SolarSystem3DComponents components, SolarSystem3DViewModel viewModel, AtomicReference cameraStateReference) {
        this.components = components;
        this.viewModel = viewModel;
        this.cameraStateReference = cameraStateReference;
    }

    @Override
    public final Object invoke(Object $this$DisposableEffect) {
        ((DisposableEffectScope) $this$DisposableEffect).getClass();
        Timber.Forest forest = Timber.a;
        forest.l("SolarSystem3DOpenGLContent");
        forest.b("Solar System 3D OpenGL view resumed");
        NewSolarSystemOpenGLView solarSystemOpenGLView = this.components.solarSystemView;
        solarSystemOpenGLView.setOnCameraStateChanged(new LambdaDispatcher2(18, this.cameraStateReference, this.viewModel));
        solarSystemOpenGLView.setOnSatelliteTimeOutsideReliableRangeChanged(new SolarSystem3DOpenGLContentKt$SolarSystem3DOpenGLContent$18$1$2(1, this.viewModel, SolarSystem3DViewModel.class, "updateSatelliteTimeOutsideReliableRange", "updateSatelliteTimeOutsideReliableRange(Z)V", 0));
        solarSystemOpenGLView.registerModelController();
        solarSystemOpenGLView.onResume();
        return new SolarSystem3DOpenGLContentKt$SolarSystem3DOpenGLContent$lambda$30$0$$inlined$onDispose$1(this.cameraStateReference, this.components, this.viewModel, "SolarSystem3DOpenGLContent");
    }
}
