/*
 * Captures every argument of one AlertDialogContent_4hvqGtA call so the call can be made again
 * later as a function of a Composer and an Integer. The constructor only stores values. Each
 * invoke passes the Composer it is given, reuses the stored content slots, colors, shape and
 * elevation unchanged, and rebuilds the flag masks from the captured ones.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda2 implements Function2 {
    public final Function2 content;
    public final long containerColor;
    public final Modifier modifier;
    public final Shape shape;
    public final float tonalElevation;
    public final long buttonContentColor;
    public final Function2 title;
    public final long titleContentColor;
    public final Function2 textContent;
    public final int changed;
    public final int changed1;
    public final long textContentColor;

    public AlertDialogLambda2(Function2 content, Modifier modifier, Function2 title, Function2 textContent, Function2 extraContent, Shape shape, long containerColor, float tonalElevation, long buttonContentColor, long iconContentColor, long titleContentColor, long textContentColor, int changed, int changed1, int defaults) {
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.textContent = textContent;
        this.extraContent = extraContent;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.buttonContentColor = buttonContentColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * These three fields are declared after the constructor, but the constructor still assigns
     * them, as every final field must be.
     */
    public final Function2 extraContent;
    public final long iconContentColor;
    public final int defaults;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The Integer argument is unboxed and thrown away, so a null or non-Integer value throws
        // before the dialog call. Only the first mask gets bit 0 set, both masks pass through
        // updateChangedFlags on every call, and defaults is forwarded unchanged. The result of the
        // call is dropped and Unit is returned.
        AlertDialogKt.AlertDialogContent_4hvqGtA(this.content, this.modifier, this.title, this.textContent, this.extraContent, this.shape, this.containerColor, this.tonalElevation, this.buttonContentColor, this.iconContentColor, this.titleContentColor, this.textContentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
