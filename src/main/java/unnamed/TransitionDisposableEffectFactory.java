/*
 * Builds, for a captured Transition, one of the animation library's inlined onDispose objects: the
 * rememberTransition one for variant 0 and the updateTransition one for any other. The argument to
 * invoke is ignored, and each call makes a new object holding the same transition.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt$rememberTransition$lambda$3$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

public final class TransitionDisposableEffectFactory implements Function1 {
    public final int variant;
    public final Transition transition;

    public TransitionDisposableEffectFactory(Transition transition, int variant) {
        this.variant = variant;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object o) {
        Transition transition = this.transition;
        switch (variant) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$3$0$$inlined$onDispose$1(transition);
            default:
                return new TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1(transition);
        }
    }
}
