/*
 * Captures the arguments of one SearchBarKt.ExpandedDockedSearchBar_qKj4JfE call and, when invoked
 * with a Composer, calls it again with the same values. Both kinds make the identical call and
 * differ only in how they check the Integer second argument. Either way, a null there throws
 * before the call.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandedSearchBarContent implements Function2 {
    public final int kind;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    public final Function3 columnContent;
    public final SearchBarColors colors;
    public final Modifier modifier;
    public final PopupProperties popupProperties;
    public final Shape shape;
    public final float shadowElevation;
    public final SearchBarState searchBarState;
    public final float tonalElevation;

    /**
     * The last int becomes kind and the two before it become the flag words changed and changed1;
     * all other parameters are stored unchanged.
     */
    public ExpandedSearchBarContent(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, PopupProperties popupProperties, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.searchBarState = searchBarState;
        this.content = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.popupProperties = popupProperties;
        this.columnContent = function3;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Only changed gets bit 0 OR-ed in and runs through updateChangedFlags; changed1 is
        // forwarded as stored.
        int i2 = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int a = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // The Composer goes after the nine captured arguments and before the two flag
                // words.
                SearchBarKt.ExpandedDockedSearchBar_qKj4JfE(this.searchBarState, this.content, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.popupProperties, this.columnContent, composer, a, this.changed1);
                return unit;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                SearchBarKt.ExpandedDockedSearchBar_qKj4JfE(this.searchBarState, this.content, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.popupProperties, this.columnContent, composer2, a2, this.changed1);
                return unit;
        }
    }
}
