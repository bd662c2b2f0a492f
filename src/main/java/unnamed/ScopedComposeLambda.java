/*
 * Adapts a captured MutableState to the three-argument scoped composable shape, forwarding to one
 * of thirty functions chosen by index. invoke receives a layout scope, a Composer and an Integer
 * change value, casts each one and passes them with the stored state to the target, returning
 * whatever that function returns. Indices 0 to 2 need a FlowRowScope as the first argument, and
 * all other indices need a RowScope. Any index outside 0..28 reaches EventDetailScreenKt.h0.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import kotlin.jvm.functions.Function3;

public final class ScopedComposeLambda implements Function3 {
    /**
     * Fixed at construction. It picks both the target function and the scope type that invoke's
     * first argument must have.
     */
    public final /* synthetic */ int index;
    /**
     * The same state holder is passed on every call, so anything a target reads from it or writes
     * to it is shared across invocations of this object.
     */
    public final /* synthetic */ MutableState state;

    /**
     * The parameter order is (state, index). The index must name a target that expects this
     * particular state, since nothing here checks that they match.
     */
    public ScopedComposeLambda(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                // Indices 0 to 2 cast the first argument to FlowRowScope, so a scope of any other
                // type throws ClassCastException. A null third argument throws
                // NullPointerException while it is unboxed.
                return BetaFeedbackBottomSheetKt.e(this.state, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return BetaFeedbackBottomSheetKt.a(this.state, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return BetaFeedbackBottomSheetKt.b(this.state, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                // From this branch on, the first argument is cast to RowScope. A FlowRowScope also
                // passes this cast, because it extends RowScope.
                return DeepSkyImagePlacementPanelKt.g(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return DeepSkyImagePlacementPanelKt.i(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return EventDetailScreenKt.y(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return EventDetailScreenKt.s0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return EventDetailScreenKt.j0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return EventDetailScreenKt.f0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return EventDetailScreenKt.b0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return EventDetailScreenKt.B(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return EventDetailScreenKt.K0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return EventDetailScreenKt.G(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return EventDetailScreenKt.d0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return EventDetailScreenKt.k0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return EventDetailScreenKt.i0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return EventDetailScreenKt.q0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return EventDetailScreenKt.L0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return EventDetailScreenKt.w(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return EventDetailScreenKt.c(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return EventDetailScreenKt.A(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return EventDetailScreenKt.O(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return EventDetailScreenKt.p(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return EventDetailScreenKt.a(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return EventDetailScreenKt.d(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return EventDetailScreenKt.D0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return EventDetailScreenKt.Z(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return EventDetailScreenKt.z0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return EventDetailScreenKt.B0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any index other than 0..28 reaches this call rather than failing.
            default:
                return EventDetailScreenKt.h0(this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
