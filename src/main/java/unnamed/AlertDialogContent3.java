/*
 * Holds every argument of one alert dialog call and replays that call when invoked with a Composer
 * and an Integer. caseIndex picks the target: 0 calls the material3 AlertDialog_Oix01E0, and any
 * other value calls MOAdaptiveAlertDialog_Oix01E0. Both targets get the same arguments in the same
 * order. The fields are final, so every invoke repeats one call with the values captured at
 * construction.
 */
package unnamed;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.sollazo.designsystem.component.MOAdaptiveAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent3 implements Function2 {
    /**
     * Only 0 selects the material3 dialog. Every other value, negatives included, selects the
     * adaptive one.
     */
    public final int caseIndex;
    public final Function0 onDismissRequest;
    public final Function2 confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 title;
    public final Function2 text;
    public final Shape shape;
    /**
     * Compose passes Color values in packed long form, so the four color fields are stored and
     * forwarded as plain longs.
     */
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final float tonalElevation;
    public final DialogProperties properties;
    /**
     * changed and changedTwo are the caller's Compose change-flag words. invoke refreshes both
     * through updateChangedFlags before passing them on.
     */
    public final int changed;
    public final int changedTwo;
    /**
     * Forwarded untouched. It never goes through updateChangedFlags.
     */
    public final int defaultFlags;

    public AlertDialogContent3(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties, int changed, int changedTwo, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.tonalElevation = tonalElevation;
        this.properties = properties;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int changedTwo = this.changedTwo;
        int changed = this.changed;
        // Only case 0 is matched explicitly, so an out-of-range index silently takes the adaptive
        // branch rather than failing.
        switch (caseIndex) {
            case 0: {
                // The Integer argument is only cast, which throws if it is not an Integer. Its
                // value is never used; the stored flag words are used instead.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 sets bit 0, which Compose treats as forcing this call to run instead
                // of skipping. changedTwo is refreshed without that bit.
                AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.tonalElevation, this.properties, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedTwo), this.defaultFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same argument list as case 0, so both targets must keep matching parameter order
                // for one instance to serve either.
                MOAdaptiveAlertDialogKt.MOAdaptiveAlertDialog_Oix01E0(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.tonalElevation, this.properties, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedTwo), this.defaultFlags);
                return unit;
            }
        }
    }
}
