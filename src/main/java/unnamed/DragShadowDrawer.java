/*
 * Draws the cached drag shadow layer held by a CacheDrawScopeDragShadowCallback into the draw
 * scope it is given. Variant 0 takes a ContentDrawScope and any other variant takes a plain
 * DrawScope; both pass field a of the callback to GraphicsLayerKt.a.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragShadowDrawer implements Function1 {
    // Selects which of the two drawing bodies this instance runs
    public final int variant;
    public final CacheDrawScopeDragShadowCallback callback;

    public DragShadowDrawer(CacheDrawScopeDragShadowCallback cacheDrawScopeDragShadowCallback, int variant) {
        this.variant = variant;
        this.callback = cacheDrawScopeDragShadowCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CacheDrawScopeDragShadowCallback cacheDrawScopeDragShadowCallback = this.callback;
        switch (i) {
            case 0:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                GraphicsLayer graphicsLayer = cacheDrawScopeDragShadowCallback.a;
                // getClass() makes a missing layer fail here with a NullPointerException that
                // carries no message.
                graphicsLayer.getClass();
                GraphicsLayerKt.a(contentDrawScope, graphicsLayer);
                break;
            default:
                DrawScope drawScope = (DrawScope) obj;
                GraphicsLayer cachedLayer = cacheDrawScopeDragShadowCallback.a;
                if (cachedLayer != null) {
                    GraphicsLayerKt.a(drawScope, cachedLayer);
                } else {
                    // A missing layer is reported with this message rather than a bare null
                    // dereference; if the helper returns, invoke yields null instead of Unit.
                    DeviceSurfaceProvider.throwIllegalArgument("No cached drag shadow. Check if the drag source node was rendered first");
                    unit = null;
                }
                break;
        }
        return unit;
    }
}
