/*
 * Captures every argument of one ExpandedFullScreenSearchBar__UtchM0 call and replays it when
 * invoked with a Composer and an Integer. The constructor stores its thirteen parameters into
 * fields one to one. invoke passes ten of them back in the same order, followed by the Composer,
 * the updated changed flags and defaults. Both switch branches make the identical call, so kind
 * does not change the outcome.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda4 implements Function2 {
    public final Function2 content;
    public final SearchBarColors colors;
    public final int changed;
    public final int defaults;
    public final Shape shape;
    public final float elevation;
    public final float shadowElevation;
    public final int kind;
    public final Function2 trailingContent;
    public final SearchBarState state;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function3 leadingContent;

    /**
     * Argument order here matches the callee's order, with changed, defaults and kind appended.
     * Keep the two in step when adding a parameter.
     */
    public SearchBarLambda4(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function2 function22, DialogProperties dialogProperties, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.state = searchBarState;
        this.content = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.elevation = f;
        this.shadowElevation = f2;
        this.trailingContent = function22;
        this.properties = dialogProperties;
        this.leadingContent = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Read once, so both branches set bit 0 on the same captured value. With changed 0,
        // updateChangedFlags receives 1.
        int changed = this.changed;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The two float fields go in as elevation then shadowElevation, in constructor
                // order.
                SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(this.state, this.content, this.modifier, this.shape, this.colors, this.elevation, this.shadowElevation, this.trailingContent, this.properties, this.leadingContent, composer, updatedChanged, this.defaults);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(this.state, this.content, this.modifier, this.shape, this.colors, this.elevation, this.shadowElevation, this.trailingContent, this.properties, this.leadingContent, composer, updatedChanged, this.defaults);
                return unit;
            }
        }
    }
}
