/*
 * Graphics-layer block that sets a layer's alpha for a navigation bar (kind 0) or a navigation
 * rail (any other kind). Both branches do the same thing: alpha is 1 when fullyOpaque is true, and
 * otherwise the float returned by alphaProvider.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAlphaLayer implements Function1 {
    // 0 = navigation bar, otherwise navigation rail
    public final int kind;
    /**
     * When true, alpha is fixed at 1 and alphaProvider is not called.
     */
    public final boolean fullyOpaque;
    /**
     * Called on every run of the layer block when not fully opaque; it must return a Number.
     */
    public final Function0 alphaProvider;

    public NavigationAlphaLayer(boolean fullyOpaque, Function0 alphaProvider, int kind) {
        this.kind = kind;
        this.fullyOpaque = fullyOpaque;
        this.alphaProvider = alphaProvider;
    }

    @Override
    public final Object invoke(Object layerScope) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        float opaque = 1.0f;
        Function0 alphaProvider = this.alphaProvider;
        boolean fullyOpaque = this.fullyOpaque;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) layerScope;
        switch (kind) {
            case 0:
                // Reading the alpha inside the layer block picks up a changed provider value each
                // time the block runs.
                graphicsLayerScope.setAlpha(!fullyOpaque ? ((Number) alphaProvider.invoke()).floatValue() : opaque);
                return unit;
            default:
                graphicsLayerScope.setAlpha(!fullyOpaque ? ((Number) alphaProvider.invoke()).floatValue() : opaque);
                return unit;
        }
    }
}
