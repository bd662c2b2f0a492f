/*
 * Wraps three overlay text composables in Compose's Function2 shape. It captures text, color,
 * modifier and the changed and defaults ints at construction, and forwards them when invoked. Kind
 * 0 targets the menu fallback icon, kind 1 the planisphere information text, and any other kind
 * the sky view information text. The first argument must be a Composer, the second is ignored, and
 * the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.presentation.components.MenuTileKt;
import com.sollazo.feature.planisphere.presentation.components.PlanisphereInformationOverlayKt;
import com.sollazo.feature.skyview.presentation.components.SkyViewInformationOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayComposableFunction implements Function2 {
    public final int kind;
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * This five-argument form always sets kind 0, the menu tile branch.
     */
    public OverlayComposableFunction(String str, Modifier modifier, long j, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Unlike the first constructor, this one takes the ints and the kind first and the text last.
     */
    public OverlayComposableFunction(int i, int i2, int i3, long j, Modifier modifier, String str) {
        this.kind = i3;
        this.text = str;
        this.color = j;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MenuTileKt.showMenuFallbackIcon(this.text, this.color, this.modifier, (Composer) obj, this.changed, this.defaults);
                break;
            case 1:
                PlanisphereInformationOverlayKt.InformationText(this.text, this.color, this.modifier, (Composer) obj, this.changed, this.defaults);
                break;
            default:
                SkyViewInformationOverlayKt.showInformationText(this.text, this.color, this.modifier, (Composer) obj, this.changed, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
