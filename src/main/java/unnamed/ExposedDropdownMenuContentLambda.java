/*
 * Re-runs ExposedDropdownMenu on a captured ExposedDropdownMenuBoxScope with every argument
 * captured at construction, then returns Unit. The callee takes two words of changed flags: invoke
 * sets the lowest bit only on the first word, passes both words through updateChangedFlags, and
 * forwards defaults as stored.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExposedDropdownMenuContentLambda implements Function2 {
    /**
     * Receiver of the call, since ExposedDropdownMenu is a member of this scope.
     */
    public final ExposedDropdownMenuBoxScope scope;
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final ScrollState scrollState;
    public final boolean matchWidth;
    public final boolean focusable;
    public final Shape shape;
    /**
     * Color packed into a long, the form Compose Color values take.
     */
    public final long containerColor;
    /**
     * Tonal and shadow elevations are stored as plain floats and forwarded in that order.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final BorderStroke border;
    public final Function3 content;
    /**
     * First flags word; this is the only word that gets the lowest bit set in invoke.
     */
    public final int changed;
    /**
     * Second flags word, passed through updateChangedFlags with no bit added.
     */
    public final int changed1;
    /**
     * Bitmask of parameters left at their defaults, forwarded unchanged.
     */
    public final int defaults;

    public ExposedDropdownMenuContentLambda(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismissRequest, Modifier modifier, ScrollState scrollState, boolean matchWidth, boolean focusable, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content, int changed, int changed1, int defaults) {
        this.scope = scope;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.matchWidth = matchWidth;
        this.focusable = focusable;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.border = border;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is added only to the first word, before normalizing.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Composer and both flag words follow the captured arguments, in the same order the
        // constructor took them.
        this.scope.ExposedDropdownMenu_kbRbctU(this.expanded, this.onDismissRequest, this.modifier, this.scrollState, this.matchWidth, this.focusable, this.shape, this.containerColor, this.tonalElevation, this.shadowElevation, this.border, this.content, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
