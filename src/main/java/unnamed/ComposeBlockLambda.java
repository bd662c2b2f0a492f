/*
 * Packs several small Compose callbacks into one Function1. The constructor fixes kind, and invoke
 * casts first, second and flag to the types that kind's branch expects, then applies them to the
 * single argument. The branches cover a dialog effect, pager semantics actions, a placement
 * offset, snackbar semantics, lazy-grid items and a graphics-layer transform. Because the fields
 * are typed Object, a value stored under the wrong kind fails with a ClassCastException only when
 * invoke runs.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;

import com.sollazo.feature.webpages.presentation.WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$1;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$4;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeBlockLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and every other value
     * reaches the default branch, including the 5 set by the Animatable constructor.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ boolean flag;
    /**
     * What first, second and flag mean depends on kind; the casts at the top of each branch show
     * the expected types.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ ComposeBlockLambda(Animatable animatable, RailPredictiveBackState railPredictiveBackState, boolean flag) {
        this.kind = 5;
        this.first = animatable;
        this.second = railPredictiveBackState;
        this.flag = flag;
    }

    /**
     * This constructor and the next fill the same fields and differ only in argument order.
     */
    public /* synthetic */ ComposeBlockLambda(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public /* synthetic */ ComposeBlockLambda(Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Stores onClick in first and the list in second, the reverse of the parameter order; branch 4
     * reads them back in that layout.
     */
    public ComposeBlockLambda(List list, boolean flag, Function1 onClick) {
        this.kind = 4;
        this.first = onClick;
        this.flag = flag;
        this.second = list;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // extra stays 0 unless branch 2 or the default branch raises it.
        float extra = 0.0f;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // Returns whatever DialogHostKt.a yields rather than Unit, passing the back stack
                // entry, flag and list along with the effect scope.
                return DialogHostKt.a((NavBackStackEntry) first, flag, (List) second, (DisposableEffectScope) p1);
            case 1:
                PagerState pagerState = (PagerState) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                SemanticsPropertyReceiver pagerReceiver = (SemanticsPropertyReceiver) p1;
                // flag decides which pair of actions is registered. Each action wraps a pager.f
                // built from its own index (0 and 1 here, 2 and 3 otherwise) plus the pager state
                // and the coroutine scope.
                if (flag) {
                    androidx.compose.foundation.pager.f firstAction = new androidx.compose.foundation.pager.f(0, pagerState, coroutineScope);
                    pagerReceiver.b(SemanticsActions.y, new AccessibilityAction((String) null, firstAction));
                    androidx.compose.foundation.pager.f secondAction = new androidx.compose.foundation.pager.f(1, pagerState, coroutineScope);
                    pagerReceiver.b(SemanticsActions.A, new AccessibilityAction((String) null, secondAction));
                } else {
                    androidx.compose.foundation.pager.f thirdAction = new androidx.compose.foundation.pager.f(2, pagerState, coroutineScope);
                    pagerReceiver.b(SemanticsActions.z, new AccessibilityAction((String) null, thirdAction));
                    androidx.compose.foundation.pager.f fourthAction = new androidx.compose.foundation.pager.f(3, pagerState, coroutineScope);
                    pagerReceiver.b(SemanticsActions.B, new AccessibilityAction((String) null, fourthAction));
                }
                return unit;
            case 2:
                State state = (State) first;
                Placeable placeable = (Placeable) second;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
                // Worked case: with flag true and a state value of 12.0, the placeable goes to (0,
                // 0) with 17.0 as the last argument; with flag false it gets 12.0.
                if (flag) {
                    extra = 5.0f;
                }
                placementScope.t(placeable, 0, 0, extra + ((Number) state.getValue()).floatValue());
                return unit;
            case 3:
                String label = (String) first;
                SnackbarData snackbarData = (SnackbarData) second;
                SemanticsPropertyReceiver snackbarReceiver = (SemanticsPropertyReceiver) p1;
                if (flag) {
                    // polite live region
                    SemanticsPropertiesKt.n(snackbarReceiver, 0);
                }
                // The dismiss action wraps the snackbar data with kind 2 and is registered whether
                // or not the live region was set.
                SnackbarDismissAction dismissAction = new SnackbarDismissAction(snackbarData, 2);
                snackbarReceiver.b(SemanticsActions.v, new AccessibilityAction((String) null, dismissAction));
                SemanticsPropertiesKt.o(snackbarReceiver, label);
                return unit;
            case 4:
                List list = (List) second;
                Function1 onClick = (Function1) first;
                LazyGridScope lazyGridScope = (LazyGridScope) p1;
                WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$1 defaultContentType = WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$1.INSTANCE;
                // The item count is the list size at the moment the grid content runs, so an empty
                // list adds no items. Keys are null, and each item's content type and composable
                // come from the list.
                int size = list.size();
                WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$4 contentType = new WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$4(defaultContentType, list);
                WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$5 itemContent = new WebPagesScreenKt$WebPagesGrid$lambda$0$0$$inlined$items$default$5(list, flag, onClick);
                lazyGridScope.b(size, (Object) null, contentType, new ComposableLambdaImpl(-1117249557, true, itemContent));
                return unit;
            default:
                Animatable animatable = (Animatable) first;
                RailPredictiveBackState railPredictiveBackState = (RailPredictiveBackState) second;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) p1;
                float floatValue = ((Number) animatable.d()).floatValue();
                // Written as a negated test, so values above zero and also NaN go on; at zero or
                // below the layer is left untouched.
                if (!(floatValue <= 0.0f)) {
                    float g = WideNavigationRailKt.g(graphicsLayerScope, floatValue, ((Boolean) ((SnapshotMutableStateImpl) railPredictiveBackState.a).getValue()).booleanValue());
                    float h = WideNavigationRailKt.h(graphicsLayerScope, floatValue);
                    // Falls back to 1.0 when g is zero, so h / g never divides by zero; for
                    // example, h = 40 and g = 80 give 0.5.
                    graphicsLayerScope.f(g == 0.0f ? 1.0f : h / g);
                    // The origin's x is 0 when flag is true and 1 when it is false, and y is fixed
                    // at 0.5.
                    if (!flag) {
                        extra = 1.0f;
                    }
                    graphicsLayerScope.O0(TransformOriginKt.a(extra, 0.5f));
                }
                return unit;
        }
    }
}
