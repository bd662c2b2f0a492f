/*
 * Holds every argument of one Material 3 SearchBar call, so the Compose runtime can call it again
 * with a new Composer. invoke forwards the stored values in their original order. The stored
 * changed flags get their low bit set through updateChangedFlags, and the defaults mask is passed
 * through unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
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

public final class SearchBarComposable implements Function2 {
    public final Function2 inputField;
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int changed;
    /**
     * Forwarded as the final SearchBar argument without change.
     */
    public final int defaults;

    public SearchBarComposable(Function2 inputField, boolean expanded, Function1 onExpandedChange, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, WindowInsets windowInsets, Function3 content, int changed, int defaults)
    {
        this.inputField = inputField;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first runtime argument must be the Composer; the second is cast to Integer and
        // discarded, so a value of another type throws.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The low bit is set on the captured flags, as in other Compose restart calls, rather than
        // reusing the incoming integer.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final int defaults = this.defaults;
        SearchBarKt.SearchBar_Y92LkZI(this.inputField, this.expanded, this.onExpandedChange, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.windowInsets, this.content, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
