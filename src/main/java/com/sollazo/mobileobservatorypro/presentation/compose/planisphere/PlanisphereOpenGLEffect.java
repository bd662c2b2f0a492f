/*
 * Compose disposable-effect body that starts the planisphere OpenGL view. It registers the
 * components' preferences listener on the SharedPreferences and feeds it the stored values, then
 * registers the sky view's observers, resumes it and starts rendering. Only after that does it
 * update the view model's UI state through a compare-and-set loop. An exception from that state
 * update is caught, so rendering that has already started is not affected. The returned object is
 * built from the same preferences and components.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLPreferencesListener;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class PlanisphereOpenGLEffect implements Function1 {
    public final SharedPreferences sharedPreferences;
    public final PlanisphereComponents components;
    public final PlanisphereViewModel viewModel;

    public PlanisphereOpenGLEffect(SharedPreferences sharedPreferences, PlanisphereComponents planisphereComponents, PlanisphereViewModel planisphereViewModel) {
        this.sharedPreferences = sharedPreferences;
        this.components = planisphereComponents;
        this.viewModel = planisphereViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        PlanisphereComponents components = this.components;
        PlanisphereViewModel viewModel = this.viewModel;
        ((DisposableEffectScope) obj).getClass();
        Timber.Forest forest = Timber.Forest;
        forest.l("PlanisphereOpenGLContent");
        forest.b("onResume - Registering observers and starting rendering");
        SkyViewPlanisphereOpenGLPreferencesListener preferencesListener = components.preferencesListener;
        // Registering the listener before the manual calls below means later edits also reach it.
        // The manual calls cover values that are already stored.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferencesListener);
        // Apply the current preferences right away
        preferencesListener.onSharedPreferenceChanged(sharedPreferences, "");
        // The second call passes a null key after the empty one; the listener's own code decides
        // what each key triggers.
        preferencesListener.onSharedPreferenceChanged(sharedPreferences, null);
        SkyViewOpenGL skyView = components.skyView;
        // Kept in this order: observers are registered and the view resumed before startRendering.
        // All three calls run before the UI state changes.
        skyView.registerObservers();
        skyView.onResume();
        skyView.startRendering();
        try {
            MutableStateFlow stateFlow = viewModel.mutableUiState;
            Object value;
            // Retry loop: read the current state, build a copy with false as its first argument,
            // and retry until compareAndSet finds the value unchanged. If another writer swaps the
            // state in between, the copy is rebuilt from the newer value, so that writer's change
            // is kept.
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, PlanisphereUiState.copy$default((PlanisphereUiState) value, false, null, 27)));
        } catch (Exception e) {
            // Any exception from the loop, such as a ClassCastException when the flow holds a
            // value of another type, is passed with a message to Timber, and the effect still
            // returns its result.
            Timber.Forest forest2 = Timber.Forest;
            forest2.l("PlanisphereViewModel");
            forest2.c("Failed to set loading state", e);
        }
        return new PlanisphereOpenGLContentKt$PlanisphereOpenGLContent$lambda$29$0$$inlined$onDispose$1(sharedPreferences, components);
    }
}
