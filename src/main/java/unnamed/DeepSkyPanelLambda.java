/*
 * Stores the arguments for DeepSkyImagePlacementPanel and repeats that call with the Composer
 * given to invoke. Both kind values lead to the same call, so the branch taken makes no
 * difference.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeepSkyPanelLambda implements Function2 {
    /**
     * Kind 0 takes the first branch and any other value takes the default; the two branches are
     * identical, so any int gives the same result.
     */
    public final int $kind;
    public final int $$changed;
    public final int $$changed1;
    public final Function0 $onDismiss;
    public final SkyViewOpenGL $skyView;
    public final SnackbarHostState $snackbarHostState;
    public final boolean $visible;
    public final Modifier modifier;

    public DeepSkyPanelLambda(boolean visible, SkyViewOpenGL skyViewOpenGL, SnackbarHostState snackbarHostState, Function0 onDismiss, Modifier modifier, int changed, int changed1, int kind) {
        this.$kind = kind;
        this.$visible = visible;
        this.$skyView = skyViewOpenGL;
        this.$snackbarHostState = snackbarHostState;
        this.$onDismiss = onDismiss;
        this.modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                // The second argument is unboxed only so that a null or non-Integer value fails at
                // this point; the number itself is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the first mask gets bit 0 set and goes through updateChangedFlags;
                // $$changed1 is passed exactly as stored.
                DeepSkyImagePlacementPanelKt.DeepSkyImagePlacementPanel(this.$visible, this.$skyView, this.$snackbarHostState, this.$onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DeepSkyImagePlacementPanelKt.DeepSkyImagePlacementPanel(this.$visible, this.$skyView, this.$snackbarHostState, this.$onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
