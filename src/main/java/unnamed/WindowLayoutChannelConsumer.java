/*
 * Consumer that forwards each WindowLayoutInfo it receives into a coroutine producer scope through
 * ComposeJvmBridge.trySend, with the same behaviour for kind 0 and every other kind.
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowLayoutChannelConsumer implements Consumer {
    public final int kind;
    public final ProducerScope scope;

    public WindowLayoutChannelConsumer(ProducerScope producerScope, int i) {
        this.kind = i;
        this.scope = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if anything other than a WindowLayoutInfo, or
                // null, is delivered.
                ComposeJvmBridge.trySend(this.scope, (WindowLayoutInfo) obj);
                return;
            default:
                ComposeJvmBridge.trySend(this.scope, (WindowLayoutInfo) obj);
                return;
        }
    }
}
