/*
 * Wraps a TextDragObserver as a no-argument callback. Selector 0 calls onStop and any other value
 * calls onCancel, each time on the same captured observer, and both return Unit.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextDragEndCallback implements Function0 {
    public final int selector;
    public final TextDragObserver observer;

    public TextDragEndCallback(TextDragObserver textDragObserver, int i) {
        this.selector = i;
        this.observer = textDragObserver;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                TextDragObserver textDragObserver = this.observer;
                textDragObserver.onStop();
                return Unit.INSTANCE;
            default:
                TextDragObserver textDragObserver2 = this.observer;
                textDragObserver2.onCancel();
                return Unit.INSTANCE;
        }
    }
}
