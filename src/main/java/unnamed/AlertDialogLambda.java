/*
 * Holds every argument of one MOAlertDialog call so that Compose can run the same call again later
 * without the caller. invoke receives the Composer and an int. It forwards all stored values in
 * the same order the constructor took them, rebuilds only the two changed masks, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    public final boolean isVisible;
    public final Function0 onDismiss;
    public final String title;
    public final Modifier modifier;
    public final String confirmText;
    public final ImageVector icon;
    public final Painter painter;
    public final String subtitle;
    public final Function0 onConfirm;
    public final String dismissText;
    public final Function0 onDismissAction;
    public final boolean isDestructive;
    public final boolean isEnabled;
    public final boolean isCancelable;
    public final int dialogType;
    public final boolean showIcon;
    public final boolean showDivider;
    public final int variant;
    public final Function2 content;
    /**
     * changed and changed2 are Compose change bit masks for the dialog's parameters. defaultFlags
     * is the mask of arguments that should take their default values, and it is passed on
     * unmodified.
     */
    public final int changed;
    public final int changed2;
    public final int defaultFlags;

    /**
     * The parameters map one to one onto fields in declaration order. Nothing is checked and only
     * references are stored, so the lambdas, modifier and icon are shared with the caller.
     */
    public AlertDialogLambda(boolean z, Function0 function0, String str, Modifier modifier, String str2, ImageVector imageVector, Painter painter, String str3, Function0 function02, String str4, Function0 function03, boolean z2, boolean z3, boolean z4, int i, boolean z5, boolean z6, int i2, Function2 function2, int i3, int i4, int i5) {
        this.isVisible = z;
        this.onDismiss = function0;
        this.title = str;
        this.modifier = modifier;
        this.confirmText = str2;
        this.icon = imageVector;
        this.painter = painter;
        this.subtitle = str3;
        this.onConfirm = function02;
        this.dismissText = str4;
        this.onDismissAction = function03;
        this.isDestructive = z2;
        this.isEnabled = z3;
        this.isCancelable = z4;
        this.dialogType = i;
        this.showIcon = z5;
        this.showDivider = z6;
        this.variant = i2;
        this.content = function2;
        this.changed = i3;
        this.changed2 = i4;
        this.defaultFlags = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 is set on changed before conversion; it is the Compose bit that forces the call to
        // run instead of being skipped. changed2 is converted without that bit, and defaultFlags
        // goes through as is. Swapping these three values would misreport which parameters changed
        // or which take defaults.
        MOAlertDialogKt.MOAlertDialog_JvT8P84(this.isVisible, this.onDismiss, this.title, this.modifier, this.confirmText, this.icon, this.painter, this.subtitle, this.onConfirm, this.dismissText, this.onDismissAction, this.isDestructive, this.isEnabled, this.isCancelable, this.dialogType, this.showIcon, this.showDivider, this.variant, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
