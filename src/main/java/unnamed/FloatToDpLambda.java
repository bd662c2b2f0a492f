/*
 * Wraps a FloatProducer in a no-argument function whose result depends on kind. Kind 0 and kind 2
 * onward yield a Dp built by MathHelpersKt.b from two TextFieldImplKt values and the produced
 * float; kind 1 yields a Float. The producer is read on every invocation, so each result reflects
 * its current value.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

public final class FloatToDpLambda implements Function0 {
    public final int kind;
    public final FloatProducer producer;

    public FloatToDpLambda(FloatProducer floatProducer, int i) {
        this.kind = i;
        this.producer = floatProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // each branch first reads a static field of its owning file class
        switch (this.kind) {
            case 0:
                float f = OutlinedTextFieldKt.a;
                return new Dp(MathHelpersKt.b(TextFieldImplKt.f, TextFieldImplKt.g, this.producer.invoke()));
            case 1:
                // For example, 0.99 gives 0.3, while 1.0 or 1.5 gives 1.0. NaN gives 0.3 because
                // the comparison is false.
                return Float.valueOf(this.producer.invoke() >= 1.0f ? 1.0f : 0.3f);
            default:
                return new Dp(MathHelpersKt.b(TextFieldImplKt.f, TextFieldImplKt.g, this.producer.invoke()));
        }
    }
}
