/*
 * Accepts a throwable, a window insets animation controller and a coroutine context, casts each
 * one and returns Unit without acting on any of them, so an argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.view.WindowInsetsAnimationController;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class NoOpInsetsCallback implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object cause, Object animationController, Object coroutineContext) {
        Throwable throwable = (Throwable) cause;
        WindowInsetsAnimationController controller = (WindowInsetsAnimationController) animationController;
        CoroutineContext context = (CoroutineContext) coroutineContext;
        return Unit.INSTANCE;
    }
}
