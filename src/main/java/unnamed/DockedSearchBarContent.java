/*
 * Captures all arguments of one Material 3 docked search bar call and replays them through
 * SearchBarKt.DockedSearchBar_eWTbjVg when invoked with a Composer. The query, callbacks, slot
 * lambdas, styling and interaction source pass through unchanged in constructor order. The
 * caller's Composer is inserted just before the flag arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DockedSearchBarContent implements Function2 {
    public final String query;
    public final Function1 onQueryChange;
    public final Function1 onSearch;
    public final boolean active;
    public final Function1 onActiveChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * First changed-flag mask; invoke sets its low bit before handing it on.
     */
    public final int changed;
    /**
     * Second changed-flag mask, covering parameters beyond those the first mask holds.
     */
    public final int changed1;
    /**
     * Defaults mask, passed through unchanged.
     */
    public final int defaults;

    public DockedSearchBarContent(String query, Function1 onQueryChange, Function1 onSearch, boolean active, Function1 onActiveChange, Modifier modifier, boolean enabled, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, MutableInteractionSource interactionSource, Function3 content, int changed, int changed1, int defaults) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.active = active;
        this.onActiveChange = onActiveChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first mask gets the low bit, which marks the replay as a forced call that must
        // not skip. The p2 Integer is unboxed, so it throws on null, but its value is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is only normalized by updateChangedFlags, with no force bit added.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match the overload exactly. Swapping the two float elevations would
        // still compile but would change how the bar renders.
        SearchBarKt.DockedSearchBar_eWTbjVg(this.query, this.onQueryChange, this.onSearch, this.active, this.onActiveChange, this.modifier, this.enabled, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.interactionSource, this.content, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
