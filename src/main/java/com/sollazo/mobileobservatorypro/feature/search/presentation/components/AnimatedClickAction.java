/*
 * Click handler object that takes an Animatable, a CoroutineScope and a callback. When invoked, it
 * hands the scope and a SolarSystemRowKt$SolarSystemObjectItem$1$1$1 built from the animatable to
 * BuildersKt.d, then calls the callback.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AnimatedClickAction implements Function0 {
    public final Animatable animatable;
    public final Function0 onAnimationEnd;
    public final CoroutineScope scope;

    public AnimatedClickAction(CoroutineScope scope, Function0 onAnimationEnd, Animatable animatable) {
        this.scope = scope;
        this.onAnimationEnd = onAnimationEnd;
        this.animatable = animatable;
    }

    /**
     * onAnimationEnd runs as soon as the BuildersKt.d call returns, within this same invoke(); the
     * method returns Unit to satisfy Function0.
     */
    @Override
    public final Object invoke() {
        BuildersKt.d(scope, null, null, new SolarSystemRowKt$SolarSystemObjectItem$1$1$1(this.animatable, null), 3);
        this.onAnimationEnd.invoke();
        return Unit.INSTANCE;
    }
}
