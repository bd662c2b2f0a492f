/*
 * Draws a popup header from a title, an enabled flag and two callbacks captured at construction.
 * Kind 0 calls CelestialObjectPopupHeader, and any other value calls SpaceObjectPopupHeader with
 * the same arguments. The boxed int argument is ignored, and both masks reach the header exactly
 * as captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectInfoPopupLambda implements Function2 {
    public final String title;
    /**
     * Passed positionally after title; no code here reads it.
     */
    public final boolean enabled;
    public final Function0 onAction;
    public final Function0 onClose;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;
    /**
     * Supplied by the caller; only 0 is treated separately.
     */
    public final int kind;

    public ObjectInfoPopupLambda(String title, boolean enabled, Function0 onAction, Function0 onClose, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        Modifier modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        int changed = this.changed;
        Function0 onClose = this.onClose;
        Function0 onAction = this.onAction;
        boolean enabled = this.enabled;
        String title = this.title;
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the first argument is not a Composer.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                CelestialObjectPopupComposeKt.CelestialObjectPopupHeader(title, enabled, onAction, onClose, modifier, composer, changed, defaultFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SolarSystem3DObjectInfoPopupKt.SpaceObjectPopupHeader(title, enabled, onAction, onClose, modifier, composer2, changed, defaultFlags);
                return unit;
        }
    }
}
