/*
 * Holds the arguments of one SearchBarKt.b call and replays it when invoked with a Composer. The
 * stored state, input field, modifier, shape, colors, both elevations and content are passed in
 * the call's order. Unlike the other replaying classes here, it keeps no defaults mask.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda3 implements Function2 {
    public final SearchBarState state;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    /**
     * Both elevations are kept as raw floats and passed through unchanged.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function3 content;
    public final int changed;

    public SearchBarLambda3(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function3 function3, int i) {
        this.state = searchBarState;
        this.inputField = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.content = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails the cast. A null second argument fails
        // getClass with NullPointerException, and its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // changed gets bit 0 and goes through updateChangedFlags. No defaults mask is passed.
        SearchBarKt.b(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
