/*
 * Confirms a goto either by running an alternate action or by working out right ascension and
 * declination from the target and several UI state holders. Declination is resolved only after
 * right ascension succeeds, and the confirm callback runs only when both are non-null. Nothing is
 * returned to the caller except Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GotoConfirmAction implements Function0 {
    /**
     * Fixed at construction; when true, the coordinate states are never read.
     */
    public final boolean useAlternate;
    public final Function0 alternateAction;
    public final Function2 onConfirm;
    public final GotoTarget target;
    public final MutableState angleState;
    public final MutableState azimuthState;
    public final MutableState altitudeState;
    public final MutableState raState;
    public final MutableState decState;
    public final MutableState offsetState;

    public GotoConfirmAction(boolean useAlternate, Function0 alternateAction, Function2 onConfirm, GotoTarget target, MutableState angleState, MutableState azimuthState, MutableState altitudeState, MutableState raState, MutableState decState, MutableState offsetState) {
        this.useAlternate = useAlternate;
        this.alternateAction = alternateAction;
        this.onConfirm = onConfirm;
        this.target = target;
        this.angleState = angleState;
        this.azimuthState = azimuthState;
        this.altitudeState = altitudeState;
        this.raState = raState;
        this.decState = decState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke() {
        boolean useAlternate = this.useAlternate;
        Unit unit = Unit.INSTANCE;
        // The alternate path returns at once, so no coordinates are resolved and onConfirm is not
        // called.
        if (useAlternate) {
            this.alternateAction.invoke();
            return unit;
        }
        GotoTarget gotoTarget = this.target;
        MutableState angleState = this.angleState;
        MutableState azimuthState = this.azimuthState;
        MutableState altitudeState = this.altitudeState;
        // A null result means the coordinate could not be resolved, and the action ends silently.
        Double ra = GotoPanelKt.resolveRightAscension(gotoTarget, angleState, azimuthState, altitudeState);
        if (ra != null) {
            // Resolved only after right ascension succeeds, so this call is skipped when right
            // ascension is null.
            Double dec = GotoPanelKt.resolveDeclination(gotoTarget, angleState, this.raState, this.decState, this.offsetState);
            if (dec != null) {
                // Arguments go in the order right ascension, then declination, as boxed Doubles.
                this.onConfirm.invoke(ra, dec);
            }
        }
        return unit;
    }
}
