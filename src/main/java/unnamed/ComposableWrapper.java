/*
 * Restart lambda for composables that take an enabled flag and a content lambda, with kind
 * choosing among two back handlers, the info popup preview frame, the theme and a navigation
 * helper. Except in kind 3, the Composer's Integer is ignored and the stored flags drive the call.
 */
package unnamed;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.theme.MOThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function2 content;
    public final int changed;
    public final int defaultFlags;

    public ComposableWrapper(boolean enabled, Function2 content, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int defaultFlags = this.defaultFlags;
        int changed = this.changed;
        Function2 content = this.content;
        boolean enabled = this.enabled;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Kind 0 and the default call two different PredictiveBackHandler functions, one
                // from the material3 internal package and one from activity compose, with
                // identical arguments.
                BackHandler_androidKt.PredictiveBackHandler(enabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                // Kinds 0, 1 and 2 and the default set bit 0 of changed and
                // normalise it.
                CelestialObjectInfoPopupKt.previewFrame(enabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                MOThemeKt.MOTheme(enabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return unit;
            case 3: {
                // The cast unboxes the Integer, so a null argument throws here.
                int changedArg = (Integer) obj2;
                // This is the only branch that uses the Composer's Integer, passing it last
                // alongside the stored changed and defaultFlags, and it returns whatever a returns
                // rather than Unit.
                return NavComposeUtils_androidKt.a(this.enabled, this.content, this.changed, this.defaultFlags, composer, changedArg);
            }
            default:
                ((Integer) obj2).intValue();
                PredictiveBackHandlerKt.PredictiveBackHandler(enabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return unit;
        }
    }
}
