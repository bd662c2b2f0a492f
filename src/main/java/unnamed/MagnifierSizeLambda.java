/*
 * Pairs a magnifier setup step with a size callback that writes into a shared MutableState. Kinds
 * 0 and 2 take a Function0, wrap it in a callback object, and pass it to Magnifier_androidKt.b
 * together with a new instance of this class of kind 1 or 3 sharing the same density and state,
 * and PlatformMagnifierFactory.Companion.a(). Kinds 1 and 3, and any other kind, take a DpSize,
 * turn its two components into ints through the density, pack them into one long and store that as
 * an IntSize.
 */
package unnamed;

import androidx.compose.foundation.Magnifier_androidKt;
import androidx.compose.foundation.PlatformMagnifierFactory;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The parent instance and the child it creates share density and sizeState, so the child writes
 * into the very state the parent was given.
 */
public final class MagnifierSizeLambda implements Function1 {
    public final int kind;
    public final Density density;
    public final MutableState sizeState;

    public MagnifierSizeLambda(Density density, MutableState mutableState, int i) {
        this.kind = i;
        this.density = density;
        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.sizeState;
        Density density = this.density;

        switch (i) {
            case 0:
                {
                    Function0 function0 = (Function0) obj;
                    // Kind 0 wraps the function in CallbackDispatcher3 with its index 18, while
                    // kind 2 uses ClickCallbackAdapter; otherwise the two branches match.
                    return Magnifier_androidKt.b(new CallbackDispatcher3(function0, 18),
                            new MagnifierSizeLambda(density, mutableState, 1), PlatformMagnifierFactory.Companion.a());
                }
            case 1:
                {
                    DpSize dpSize = (DpSize) obj;
                    int width = density.N0(DpSize.d(dpSize.a));
                    // Width goes into the high and height into the low 32 bits
                    long packedSize = density.N0(DpSize.c(dpSize.a)) & 0xffffffffL | (long) width << 32;
                    mutableState.setValue(new IntSize(packedSize));
                    return unit;
                }
            case 2:
                {
                    Function0 function0 = (Function0) obj;
                    return Magnifier_androidKt.b(new ClickCallbackAdapter(function0, 1),
                            new MagnifierSizeLambda(density, mutableState, 3), PlatformMagnifierFactory.Companion.a());
                }
            // Identical to case 1; it serves kind 3 and any other unrecognised kind.
            default:
                {
                    DpSize dpSize = (DpSize) obj;
                    int width = density.N0(DpSize.d(dpSize.a));
                    long packedSize = density.N0(DpSize.c(dpSize.a)) & 0xffffffffL | (long) width << 32;
                    mutableState.setValue(new IntSize(packedSize));
                    return unit;
                }
        }
    }
}
