/*
 * Replays a SkyViewInformationOverlay call from its stored data, modifier and masks as a Function2
 * of a Composer and an Integer. invoke null-checks the Integer without using its value and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.skyview.presentation.SkyViewInformationData;
import com.sollazo.feature.skyview.presentation.components.SkyViewInformationOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkyViewInformationOverlayContent implements Function2 {
    /**
     * Both kinds run identical code, so the value chosen here does not change what is rendered.
     */
    public final int kind;
    public final SkyViewInformationData data;
    public final Modifier modifier;
    /**
     * Changed mask of the recorded call; it is read with bit 0 set, so flags = 2 becomes
     * updateChangedFlags(3).
     */
    public final int flags;
    /**
     * Default mask, forwarded as stored.
     */
    public final int defaultFlags;

    public SkyViewInformationOverlayContent(SkyViewInformationData skyViewInformationData, Modifier modifier, int flags, int defaultFlags, int kind) {
        this.kind = kind;
        this.data = skyViewInformationData;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int defaultFlags = this.defaultFlags;
        int flags = this.flags;
        Modifier modifier = this.modifier;
        SkyViewInformationData skyViewInformationData = this.data;
        // A first argument that is not a Composer, or a null Integer, throws before either branch
        // runs.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SkyViewInformationOverlayKt.SkyViewInformationOverlay(skyViewInformationData, modifier, composer, changedFlags, defaultFlags);
                return unit;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SkyViewInformationOverlayKt.SkyViewInformationOverlay(skyViewInformationData, modifier, composer, changedFlags, defaultFlags);
                return unit;
            }
        }
    }
}
