/*
 * Captures all arguments of MODialog, so that invoking it with a Composer shows that dialog again
 * with the same title, message, flags, slots and sizing. Fields are final and set once, so each
 * invocation repeats the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MODialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogComposableLambda implements Function2 {
    public final Function0 onDismiss;
    public final String title;
    public final String message;
    /**
     * The three booleans are adjacent, so their order must match MODialog's parameters; a swap
     * still compiles.
     */
    public final boolean confirmEnabled;
    public final boolean dismissEnabled;
    public final boolean scrollable;
    public final String confirmText;
    /**
     * content, icon and actions share the Function3 type, so only position tells them apart.
     */
    public final Function3 content;
    public final Function3 icon;
    /**
     * A boxed Float, so it can be null, unlike widthFraction below, which is a primitive and
     * always holds a value.
     */
    public final Float heightFraction;
    public final float widthFraction;
    public final Function3 actions;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public DialogComposableLambda(Function0 onDismiss, String title, String message, boolean confirmEnabled, boolean dismissEnabled, boolean scrollable, String confirmText, Function3 content, Function3 icon, Float heightFraction, float widthFraction, Function3 actions, Modifier modifier, int changed, int changed1, int defaults) {
        this.onDismiss = onDismiss;
        this.title = title;
        this.message = message;
        this.confirmEnabled = confirmEnabled;
        this.dismissEnabled = dismissEnabled;
        this.scrollable = scrollable;
        this.confirmText = confirmText;
        this.content = content;
        this.icon = icon;
        this.heightFraction = heightFraction;
        this.widthFraction = widthFraction;
        this.actions = actions;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Number; its int value is read only to enforce the
        // cast and then discarded.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // changed gets bit 0 before updateChangedFlags, changed1 goes through updateChangedFlags
        // as is, and defaults is passed raw.
        MODialogKt.MODialog(this.onDismiss, this.title, this.message, this.confirmEnabled, this.dismissEnabled, this.scrollable, this.confirmText, this.content, this.icon, this.heightFraction, this.widthFraction, this.actions, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
