/*
 * Re-invokes one of two landscape settings dialogs with the arguments captured at construction,
 * taking the Composer and an Int from the caller. Mode 0 calls the standard dialog and any other
 * mode calls the planisphere variant. Both use the same fields and the same flag handling, so
 * adding a parameter means updating the constructor and both calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeType;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final, so a recomposition through this object always reuses the values captured
 * when it was built.
 */
public final class LandscapeSettingsDialogContent implements Function2 {
    /**
     * Only 0 selects the standard dialog; every other value, including negatives, selects the
     * planisphere one.
     */
    public final int mode;
    public final LandscapeType type;
    public final boolean isLandscape;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean showDetails;
    public final int changedBits;
    public final int defaultsBits;

    public LandscapeSettingsDialogContent(LandscapeType type, boolean isLandscape, Function0 onDismiss, Modifier modifier, boolean showDetails, int changedBits, int defaultsBits, int mode) {
        this.mode = mode;
        this.type = type;
        this.isLandscape = isLandscape;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.showDetails = showDetails;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed gets bit 0 and goes through updateChangedFlags; the default flags go
                // through as captured. The Int argument is only cast, so null throws. Both branches
                // must keep the same argument order, since they share one set of fields.
                LandscapeSettingsDialogKt.LandscapeSettingsDialog(this.type, this.isLandscape, this.onDismiss, this.modifier, this.showDetails, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlanisphereLandscapeSettingsDialogKt.PlanisphereLandscapeSettingsDialog(this.type, this.isLandscape, this.onDismiss, this.modifier, this.showDetails, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
                return unit;
        }
    }
}
