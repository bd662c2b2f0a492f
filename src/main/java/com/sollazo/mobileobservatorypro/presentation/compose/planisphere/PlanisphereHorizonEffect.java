/*
 * Compose disposable-effect body that, each time it runs, installs a new HorizonDirectoryProvider
 * built from the captured horizon coordinator into the sky view renderer. It then returns an
 * object built from the same components as the effect's result.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;

import kotlin.jvm.functions.Function1;

import unnamed.HorizonDirectoryProvider;

public final class PlanisphereHorizonEffect implements Function1 {
    public final PlanisphereComponents components;
    public final HorizonCoordinator horizonCoordinator;

    public PlanisphereHorizonEffect(PlanisphereComponents planisphereComponents, HorizonCoordinator horizonCoordinator) {
        this.components = planisphereComponents;
        this.horizonCoordinator = horizonCoordinator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((DisposableEffectScope) obj).getClass();
        PlanisphereComponents components = this.components;
        // Plain field assignment, so each run replaces whatever provider an earlier run installed
        // rather than adding another.
        components.skyViewRenderer.horizonDirectoryProvider = new HorizonDirectoryProvider(this.horizonCoordinator, 2);
        return new PlanisphereOpenGLContentKt$PlanisphereOpenGLContent$lambda$25$0$$inlined$onDispose$1(components);
    }
}
