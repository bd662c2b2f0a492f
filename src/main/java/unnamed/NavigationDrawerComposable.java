/*
 * Re-invokes the navigation drawer header composable with arguments captured at construction, in
 * the Function2(composer, changed) shape. invoke ignores the incoming changed value beyond a null
 * and type check and derives the flag arguments from the stored fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MONavigationDrawerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationDrawerComposable implements Function2 {
    /**
     * Not a switch selector here: it is passed straight through as the first argument to
     * updateDrawerHeader.
     */
    public final int kind;
    /**
     * Passed through updateChangedFlags without setting the lowest bit, while changed1 is passed
     * unmodified.
     */
    public final int changed;
    public final String title;
    public final Modifier modifier;
    public final Function0 onClose;
    public final Function0 onHome;
    public final Function0 onSettings;
    public final boolean gesturesEnabled;
    public final int changed1;
    /**
     * Sent as updateChangedFlags(flags | 1), so its lowest bit is always set before the update.
     */
    public final int flags;
    public final boolean isOpen;
    public final Function0 onHelp;
    public final String subtitle;
    public final Function0 onAbout;
    public final Function0 onOpen;

    public NavigationDrawerComposable(int kind, String title, String subtitle, Modifier modifier, Function0 onOpen, Function0 onClose, boolean isOpen, Function0 onHome, Function0 onSettings, Function0 onAbout, Function0 onHelp, boolean gesturesEnabled, int flags, int changed, int changed1) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.isOpen = isOpen;
        this.onHome = onHome;
        this.onSettings = onSettings;
        this.onAbout = onAbout;
        this.onHelp = onHelp;
        this.gesturesEnabled = gesturesEnabled;
        this.flags = flags;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Argument order differs from field declaration order; the three flag values go last,
        // after the composer.
        MONavigationDrawerKt.updateDrawerHeader(this.kind, this.title, this.subtitle, this.modifier, this.onOpen, this.onClose, this.isOpen, this.onHome, this.onSettings, this.onAbout, this.onHelp, this.gesturesEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed), this.changed1);
        return Unit.INSTANCE;
    }
}
