/*
 * Replays a call to one of three composables that each take two strings, an int and a modifier.
 * Kind 0 calls FeatureHighlightItem, kind 1 calls the satellite fact table row, and any other kind
 * calls the twilight skeleton table card. Each branch applies the captured flag words in the
 * Compose restart form and ignores the changed value passed in, apart from dereferencing it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.premium.presentation.components.FeatureHighlightItemKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCardKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightCardLambda implements Function2 {

    /**
     * Set through the seven-argument constructor, or fixed at 0 by the six-argument one.
     */
    public final int kind;
    public final String title;
    public final String subtitle;
    /**
     * Forwarded by position without interpretation. Its place in the argument list differs between
     * kind 0 and the other kinds.
     */
    public final int flags;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags1;

    public HighlightCardLambda(String title, String subtitle, int flags, Modifier modifier, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 1 is set on the first flag word before updateChangedFlags; the second word
                // goes through as captured.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // FeatureHighlightItem takes the modifier before the int, unlike the two other
                // targets.
                FeatureHighlightItemKt.FeatureHighlightItem(this.title, this.subtitle, this.modifier, this.flags, composer, updatedFlags, this.changedFlags1);
                return unit;
            case 1:
                Composer satelliteComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SatelliteDetailsCardKt.showFactTableRow(this.title, this.subtitle, this.flags, this.modifier, satelliteComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return unit;
            default:
                Composer twilightComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TwilightScreenKt.SkeletonTableCard2(this.title, this.subtitle, this.flags, this.modifier, twilightComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return unit;
        }
    }

    /**
     * Captures the same values as the other constructor, but in FeatureHighlightItem's argument
     * order, and always sets kind 0.
     */
    public HighlightCardLambda(String title, String subtitle, Modifier modifier, int flags, int changedFlags, int changedFlags1) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }
}
