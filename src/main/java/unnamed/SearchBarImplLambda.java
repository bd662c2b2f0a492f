/*
 * Holds every argument of one SearchBarImpl_j1jLAyQ call so that the call can be repeated. invoke
 * casts its first argument to a Composer and calls the function with the stored values and that
 * composer. The second argument is not used. Each call passes the two stored change masks through
 * updateChangedFlags, and defaultFlags goes through as stored.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarImplLambda implements Function2 {
    public final Animatable animatable;
    public final MutableState queryState;
    public final MutableFloatState progressState;
    public final MutableState expandedState;
    public final Modifier modifier;
    public final SearchBarColors colors;
    public final Shape shape;
    public final float collapsedHeight;
    public final float expandedHeight;
    public final Function2 inputField;
    public final WindowInsets windowInsets;
    public final Function3 trailingContent;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Parameters come in the order SearchBarImpl_j1jLAyQ takes them, not the field order, with
     * expandedHeight before collapsedHeight; swapping two arguments of the same type, such as
     * these floats or the state objects, would compile but pass wrong values.
     */
    public SearchBarImplLambda(Animatable animatable, MutableFloatState progressState, MutableState queryState, MutableState expandedState, Modifier modifier, Function2 inputField, Shape shape, SearchBarColors colors, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, Function3 trailingContent, int changedFlags, int changedFlags2, int defaultFlags) {
        this.animatable = animatable;
        this.progressState = progressState;
        this.queryState = queryState;
        this.expandedState = expandedState;
        this.modifier = modifier;
        this.inputField = inputField;
        this.shape = shape;
        this.colors = colors;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.windowInsets = windowInsets;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object forceObj) {
        Composer composer = (Composer) composerObj;
        // Bit 1 is ORed into the first mask before updating it, e.g. a stored 0 goes in as 1; the
        // second mask is updated without that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        SearchBarKt.SearchBarImpl_j1jLAyQ(this.animatable, this.progressState, this.queryState, this.expandedState, this.modifier, this.inputField, this.shape, this.colors, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.trailingContent, composer, changed, changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
