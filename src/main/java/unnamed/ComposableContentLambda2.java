/*
 * Wraps a long and a MutableState into a three-argument function taking a RowScope, a Composer and
 * an Integer. On invoke it forwards all five to one of sixteen static functions chosen by variant
 * and returns that function's result unchanged. Variant 0 goes to GotoPanelKt.g, and every other
 * value goes to an ObjectDetailScreenKt function.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda2 implements Function3 {
    /**
     * Fixed at construction. Values 0 to 14 are matched explicitly, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int variant;
    public final long value;
    public final MutableState state;

    /**
     * Always sets variant 0, so instances built here call GotoPanelKt.g.
     */
    public ComposableContentLambda2(long value, MutableState state) {
        this.variant = 0;
        this.value = value;
        this.state = state;
    }

    /**
     * Takes state before value, the reverse of the other constructor. Variant 15, or any value
     * outside 0 to 14, selects ObjectDetailScreenKt.m0.
     */
    public ComposableContentLambda2(MutableState state, long value, int variant) {
        this.variant = variant;
        this.state = state;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing throws NullPointerException for a null third argument. The casts above throw
        // ClassCastException for wrong types, so every such failure happens before any target
        // runs.
        int intValue = (Integer) obj3;
        // Every branch passes value, state, scope, composer and intValue in that same order, so
        // only the target differs.
        switch (this.variant) {
            case 0:
                return GotoPanelKt.g(this.value, this.state, scope, composer, intValue);
            case 1:
                return ObjectDetailScreenKt.n(this.value, this.state, scope, composer, intValue);
            case 2:
                return ObjectDetailScreenKt.i0(this.value, this.state, scope, composer, intValue);
            case 3:
                return ObjectDetailScreenKt.y0(this.value, this.state, scope, composer, intValue);
            case 4:
                return ObjectDetailScreenKt.F(this.value, this.state, scope, composer, intValue);
            case 5:
                return ObjectDetailScreenKt.L(this.value, this.state, scope, composer, intValue);
            case 6:
                return ObjectDetailScreenKt.h0(this.value, this.state, scope, composer, intValue);
            case 7:
                return ObjectDetailScreenKt.r(this.value, this.state, scope, composer, intValue);
            case 8:
                return ObjectDetailScreenKt.B0(this.value, this.state, scope, composer, intValue);
            case 9:
                return ObjectDetailScreenKt.X(this.value, this.state, scope, composer, intValue);
            case 10:
                return ObjectDetailScreenKt.y(this.value, this.state, scope, composer, intValue);
            case 11:
                return ObjectDetailScreenKt.l0(this.value, this.state, scope, composer, intValue);
            case 12:
                return ObjectDetailScreenKt.u(this.value, this.state, scope, composer, intValue);
            case 13:
                return ObjectDetailScreenKt.D(this.value, this.state, scope, composer, intValue);
            case 14:
                return ObjectDetailScreenKt.i(this.value, this.state, scope, composer, intValue);
            default:
                return ObjectDetailScreenKt.m0(this.value, this.state, scope, composer, intValue);
        }
    }
}
