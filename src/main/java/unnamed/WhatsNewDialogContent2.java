/*
 * Replays a WhatsNewDialog call with the arguments captured at construction, in the shape of a
 * Compose restart lambda that takes a Composer and an Integer. invoke ignores the value of the
 * Integer and sets bit 0 of the captured changed flags before passing them through
 * RecomposeScopeImplKt.a. Both kind branches make the same call, so kind has no effect on the
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewDialogStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhatsNewDialogContent2 implements Function2 {
    /**
     * Change flags captured from the first call; bit 0 is set on each replay, so for example 6
     * becomes 7.
     */
    public final int changed;
    /**
     * Passed through unchanged as the dialog's final int argument.
     */
    public final int defaultFlags;
    public final boolean dismissOnClick;
    public final boolean dismissable;
    public final ImageVector icon;
    /**
     * Compared against 0 in invoke; because both branches run the same code, any value gives the
     * same result.
     */
    public final int kind;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final WhatsNewDialogStyle style;
    public final Integer titleRes;
    public final List items;
    public final String title;

    public WhatsNewDialogContent2(boolean dismissable, Function0 onDismiss, String title, List items, Modifier modifier, WhatsNewDialogStyle style, boolean dismissOnClick, Integer titleRes, ImageVector icon, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.dismissable = dismissable;
        this.onDismiss = onDismiss;
        this.title = title;
        this.items = items;
        this.modifier = modifier;
        this.style = style;
        this.dismissOnClick = dismissOnClick;
        this.titleRes = titleRes;
        this.icon = icon;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The OR with 1 sets bit 0 whatever the captured value holds; the result of
                // RecomposeScopeImplKt.a is what the dialog receives.
                int updatedFlags = RecomposeScopeImplKt.a(changed | 1);
                WhatsNewDialogKt.WhatsNewDialog(this.dismissable, this.onDismiss, this.title, this.items, this.modifier, this.style, this.dismissOnClick, this.titleRes, this.icon, composer, updatedFlags, this.defaultFlags);
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.a(changed | 1);
                // Identical to the kind 0 call, with the same captured arguments in the same
                // order.
                WhatsNewDialogKt.WhatsNewDialog(this.dismissable, this.onDismiss, this.title, this.items, this.modifier, this.style, this.dismissOnClick, this.titleRes, this.icon, composer2, updatedFlags2, this.defaultFlags);
                return unit;
        }
    }
}
