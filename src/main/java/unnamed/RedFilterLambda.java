/*
 * Bundles eight red-filter callbacks into one Function1 class, chosen by variant, all reading or
 * writing the same RedFilterState. Variants 0 and 1 run an identical content-draw pass, and 2
 * feeds a graphics layer from brightness. Variants 3 to 5 write enabled, redAmount and brightness.
 * Variant 6 builds a RedFilterOverlayView from the current values, and any other variant pushes
 * the current values into an existing view. Every branch returns Unit except 6, which returns the
 * new view.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.sollazo.designsystem.component.MORedFilterOverlayKt;
import com.sollazo.designsystem.component.RedFilterOverlayView;
import com.sollazo.designsystem.theme.RedFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class RedFilterLambda implements Function1 {
    /**
     * Selects the branch in invoke; the expected argument type changes with it, so an object of
     * the wrong type fails with ClassCastException.
     */
    public final int variant;
    public final RedFilterState state;

    public RedFilterLambda(RedFilterState redFilterState, int variant) {
        this.variant = variant;
        this.state = redFilterState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RedFilterState redFilterState = this.state;
        switch (this.variant) {
            case 0: {
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                int flags = MORedFilterOverlayKt.defaultFlags;
                contentDrawScope.s2();
                // The first E0 pass always runs, using redFilterColor with redAmount. The second
                // runs only when brightness is below 1 and uses 1 - brightness: brightness 0.7
                // passes 0.3, and brightness 1 skips the pass entirely.
                long filterColor = Color.c(MORedFilterOverlayKt.redFilterColor, ((SnapshotMutableFloatStateImpl) redFilterState.redAmount).a(), 0.0f, 0.0f, 0.0f, 14);
                BlendMode.Companion companion = BlendMode.a;
                DrawScope.E0(contentDrawScope, filterColor, 0L, 0L, 0.0f, null, null, BlendMode.y, 62);
                if (((SnapshotMutableFloatStateImpl) redFilterState.brightness).a() < 1.0f) {
                    Color.Companion colorCompanion = Color.b;
                    DrawScope.E0(contentDrawScope, Color.c(Color.c, 1.0f - ((SnapshotMutableFloatStateImpl) redFilterState.brightness).a(), 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, null, BlendMode.d, 62);
                }
                return unit;
            }
            case 1: {
                // Performs the same steps as variant 0, line for line.
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                int flags = MORedFilterOverlayKt.defaultFlags;
                contentDrawScope.s2();
                long filterColor = Color.c(MORedFilterOverlayKt.redFilterColor, ((SnapshotMutableFloatStateImpl) redFilterState.redAmount).a(), 0.0f, 0.0f, 0.0f, 14);
                BlendMode.Companion companion = BlendMode.a;
                DrawScope.E0(contentDrawScope, filterColor, 0L, 0L, 0.0f, null, null, BlendMode.y, 62);
                if (((SnapshotMutableFloatStateImpl) redFilterState.brightness).a() < 1.0f) {
                    Color.Companion colorCompanion = Color.b;
                    DrawScope.E0(contentDrawScope, Color.c(Color.c, 1.0f - ((SnapshotMutableFloatStateImpl) redFilterState.brightness).a(), 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, null, BlendMode.d, 62);
                }
                return unit;
            }
            case 2:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                // The layer value is 1 - brightness, so brightness 1 gives 0 and brightness 0.25
                // gives 0.75.
                graphicsLayerScope.d(1.0f - ((SnapshotMutableFloatStateImpl) redFilterState.brightness).a());
                return unit;
            // Unboxes the Boolean, so a null argument throws NullPointerException instead of
            // storing null.
            case 3:
                ((SnapshotMutableStateImpl) redFilterState.enabled).setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            // Incoming values are coerced into 0..1 before reaching n, so 1.4 becomes 1.0 and -0.2
            // becomes 0.0. Variant 5 does the same for brightness.
            case 4:
                ((SnapshotMutableFloatStateImpl) redFilterState.redAmount).n(RangesKt.coerceIn(((Float) obj).floatValue(), 0.0f, 1.0f));
                return unit;
            case 5:
                ((SnapshotMutableFloatStateImpl) redFilterState.brightness).n(RangesKt.coerceIn(((Float) obj).floatValue(), 0.0f, 1.0f));
                return unit;
            case 6:
                // The view gets redAmount and brightness as they are at creation; later changes
                // reach it only through the default branch.
                return new RedFilterOverlayView((Context) obj, ((SnapshotMutableFloatStateImpl) redFilterState.redAmount).a(), ((SnapshotMutableFloatStateImpl) redFilterState.brightness).a());
            default:
                RedFilterOverlayView view = (RedFilterOverlayView) obj;
                float redAmount = ((SnapshotMutableFloatStateImpl) redFilterState.redAmount).a();
                float brightness = ((SnapshotMutableFloatStateImpl) redFilterState.brightness).a();
                view.redAmount = redAmount;
                view.brightness = brightness;
                // Both fields are assigned before updateFilter and invalidate run, so those calls
                // see the new pair together.
                view.updateFilter();
                view.invalidate();
                return unit;
        }
    }
}
