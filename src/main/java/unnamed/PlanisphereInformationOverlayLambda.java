/*
 * Stores planisphere information data, a Modifier and two int flag values, so that a later call
 * with a Composer runs PlanisphereInformationOverlay with them. Before the call, changedFlags gets
 * its lowest bit set and goes through RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.planisphere.presentation.PlanisphereInformationData;
import com.sollazo.feature.planisphere.presentation.components.PlanisphereInformationOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanisphereInformationOverlayLambda implements Function2 {

    public final int mode;
    public final PlanisphereInformationData data;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The fourth argument is kept as extraFlags and the fifth as mode, so callers must pass them
     * in that order.
     */
    public PlanisphereInformationOverlayLambda(final PlanisphereInformationData data, final Modifier modifier, final int changedFlags, final int i, final int mode) {
        this.mode = mode;
        this.data = data;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = i;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int mode = this.mode;
        final Unit unit = Unit.a;
        final int extraFlags = this.extraFlags;
        final int changedFlags = this.changedFlags;
        final Modifier modifier = this.modifier;
        final PlanisphereInformationData data = this.data;
        // Both arguments are only cast. The Integer is checked with getClass, which throws on null
        // or a non-Integer, and its value is otherwise ignored.
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                // Bit 0 is OR-ed in, so changedFlags 6 becomes 7 while 7 stays 7; extraFlags is
                // passed through untouched.
                PlanisphereInformationOverlayKt.PlanisphereInformationOverlay(data, modifier, composer, RecomposeScopeImplKt.a(changedFlags | 1), extraFlags);
                return unit;
            // Any mode other than 0 reaches this same call with the same arguments, so the stored
            // mode does not change the result.
            default:
                PlanisphereInformationOverlayKt.PlanisphereInformationOverlay(data, modifier, composer, RecomposeScopeImplKt.a(changedFlags | 1), extraFlags);
                return unit;
        }
    }
}
