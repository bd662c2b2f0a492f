/*
 * Captures every argument of a SearchBarKt.c call and replays that exact call when invoked with a
 * composer. All values are fixed at construction and passed through untouched, and the result is
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda2 implements Function2 {
    public final SearchBarState searchBarState;
    public final PredictiveBackState predictiveBackState;
    public final Function2 content;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    /**
     * Both elevations are held as plain floats and forwarded in the same positions, after the
     * colors.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final WindowInsets windowInsets;
    public final Function3 bodyContent;
    /**
     * Forwarded exactly as stored. No bit is ORed in and it is not passed through
     * updateChangedFlags.
     */
    public final int changed;

    public SearchBarLambda2(SearchBarState searchBarState, PredictiveBackState predictiveBackState, Function2 content, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, WindowInsets windowInsets, Function3 bodyContent, int changed) {
        this.searchBarState = searchBarState;
        this.predictiveBackState = predictiveBackState;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.windowInsets = windowInsets;
        this.bodyContent = bodyContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is only cast to Integer and dereferenced on the next line, so a
        // non-Integer or null throws. Its value does not reach the call.
        Composer c = (Composer) composer;
        ((Integer) flags).getClass();
        // Arguments are passed in constructor order, followed by the composer and the stored mask.
        SearchBarKt.c(this.searchBarState, this.predictiveBackState, this.content, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.windowInsets, this.bodyContent, c, this.changed);
        return Unit.INSTANCE;
    }
}
