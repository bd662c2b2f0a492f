/*
 * Passes each value it is invoked with to the channel behind a ProducerScope through
 * ComposeJvmBridge.trySend, then returns Unit; kind chooses whether the value is cast to FrameInfo
 * (0) or to FrameNumber (any other value).
 */
package unnamed;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.FrameNumber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class ChannelFrameSender implements Function1 {
    public final int kind;
    public final ProducerScope scope;

    public ChannelFrameSender(ProducerScope producerScope, int kind) {
        this.kind = kind;
        this.scope = producerScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A value of the other type throws ClassCastException here, before anything is
                // sent.
                ComposeJvmBridge.trySend((SendChannel) this.scope, (FrameInfo) obj);
                return Unit.INSTANCE;
            default:
                ComposeJvmBridge.trySend((SendChannel) this.scope, (FrameNumber) obj);
                return Unit.INSTANCE;
        }
    }
}
