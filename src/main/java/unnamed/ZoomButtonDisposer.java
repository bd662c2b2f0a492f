/*
 * Serves two zoom button callbacks. For caseIndex 0 it ignores its argument and returns an
 * onDispose object built from the stored action and state; for any other value it runs the action
 * when the state is false and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.MOZoomButtonsKt$ZoomButton$lambda$6$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZoomButtonDisposer implements Function1 {
    public final Function0 shape;
    public final MutableState blockedState;
    public final int caseIndex;

    public ZoomButtonDisposer(Function0 function, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.shape = function;
        this.blockedState = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0: {
                return new MOZoomButtonsKt$ZoomButton$lambda$6$0$$inlined$onDispose$1(this.shape, this.blockedState);
            }
        }
        // a tap only runs the action while the state is false
        if (!(Boolean) this.blockedState.getValue()) {
            this.shape.invoke();
        }
        return Unit.INSTANCE;
    }
}
