/*
 * Captures every argument of MOScaffold_5luvWPE and calls it again with the Composer it receives.
 * These are a title, subtitle and caption, a back callback, slot lambdas for actions, body, bottom
 * bar, floating action and snackbar, two booleans and a packed long. Three changed-flag words
 * travel with them; the Integer argument is only cast and null-checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    /**
     * Stored but never called here; it only reaches the scaffold.
     */
    public final Function0 onBack;
    public final Function2 actions;
    public final Function3 body;
    public final Function2 bottomBar;
    public final Function2 floatingAction;
    public final boolean hasNavigation;
    public final boolean scrollable;
    public final String caption;
    /**
     * Passed on as a raw long without being unpacked.
     */
    public final long contentPadding;
    public final Function3 snackbarContent;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public ScaffoldContent(String title, Modifier modifier, String subtitle, Function0 onBack, Function2 actions, Function3 body, Function2 bottomBar, Function2 floatingAction, boolean hasNavigation, boolean scrollable, String caption, long contentPadding, Function3 snackbarContent, int changedFlags, int changedFlags2, int changedFlags3) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.actions = actions;
        this.body = body;
        this.bottomBar = bottomBar;
        this.floatingAction = floatingAction;
        this.hasNavigation = hasNavigation;
        this.scrollable = scrollable;
        this.caption = caption;
        this.contentPadding = contentPadding;
        this.snackbarContent = snackbarContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first word gets the force bit, the second is only run through updateChangedFlags,
        // and the third, changedFlags3, goes out unmodified, matching the three flag parameters
        // the scaffold takes after the Composer.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        MOScaffoldKt.MOScaffold_5luvWPE(title, this.modifier, subtitle, onBack, actions, body, bottomBar, floatingAction, hasNavigation, scrollable, caption, contentPadding, snackbarContent, composer, updatedChangedFlags, updatedChangedFlags2, changedFlags3);
        return Unit.INSTANCE;
    }
}
