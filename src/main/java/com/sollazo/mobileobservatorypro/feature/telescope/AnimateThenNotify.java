/*
 * Packs an animation kick-off and a completion callback into one no-argument function. Calling
 * invoke hands the captured coroutine scope, plus a coroutine block built around the captured
 * Animatable, to BuildersKt.d, and then calls onFinished directly.
 */
package com.sollazo.mobileobservatorypro.feature.telescope;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AnimateThenNotify implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final Function0 $onFinished;
    public final Animatable $animatable;

    public AnimateThenNotify(CoroutineScope coroutineScope2, Function0 function0, Animatable animatable3) {
        this.$coroutineScope = coroutineScope2;
        this.$onFinished = function0;
        this.$animatable = animatable3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Animatable animatable = this.$animatable;
        BuildersKt.d(this.$coroutineScope, null, null, new VisibleObjectsBottomSheetKt$ObjectGridItem$1$1$1(animatable, null), 3);
        // Runs as soon as BuildersKt.d returns, in this same invoke call, not from inside the
        // coroutine block.
        this.$onFinished.invoke();
        return Unit.a;
    }
}
