/*
 * A one-argument callback that takes a DisposableEffectScope and returns a freshly created
 * disposal object capturing the stored PlanetSpiralConfig. Selector 0 builds the MoonDrawCanvas
 * variant, and any other value builds the MoonSpiralCanvas variant. Apart from that shared config
 * reference, nothing carries over between calls.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.mobileobservatorypro.presentation.components.position.MoonDrawCanvasKt$MoonDrawCanvas$lambda$11$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.MoonSpiralCanvasKt$MoonSpiralCanvas$lambda$9$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;

import kotlin.jvm.functions.Function1;

public final class PlanetSpiralDisposableLambda implements Function1 {
    public final int $r8$classId;
    public final PlanetSpiralConfig config;

    public PlanetSpiralDisposableLambda(PlanetSpiralConfig planetSpiralConfig, int i) {
        this.$r8$classId = i;
        this.config = planetSpiralConfig;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        PlanetSpiralConfig planetSpiralConfig = this.config;
        DisposableEffectScope onDispose = (DisposableEffectScope) obj;
        switch (i) {
            case 0:
                // getClass throws if the scope is null. The scope itself is not handed to the
                // returned object; only the config is.
                onDispose.getClass();
                return new MoonDrawCanvasKt$MoonDrawCanvas$lambda$11$0$$inlined$onDispose$1(planetSpiralConfig);
            default:
                onDispose.getClass();
                return new MoonSpiralCanvasKt$MoonSpiralCanvas$lambda$9$0$$inlined$onDispose$1(planetSpiralConfig);
        }
    }
}
