/*
 * Replays a LabeledTextField call with the captured text, change callback, label, modifier and
 * flags. The variant chooses among the versions in the object list screen, the search screen and
 * the sky-area search form, and all three branches pass the same arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenContentLambda implements Function2 {
    /**
     * 0 targets ObjectListScreenKt, 1 targets SearchScreenKt, and any other value targets
     * SkyAreaSearchFormKt.
     */
    public final int variant;
    public final int changed;
    public final int defaultFlags;
    public final String text;
    /**
     * Passed through unchanged, and nothing in this class calls it.
     */
    public final Function1 onTextChange;
    public final String label;
    public final Modifier modifier;

    /**
     * The variant is the last constructor argument, after the two flag words. For example, ("M31",
     * cb, "Name", modifier, 0, 0, 1) calls the SearchScreenKt version.
     */
    public SearchScreenContentLambda(String str, Function1 function1, String str2, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.text = str;
        this.onTextChange = function1;
        this.label = str2;
        this.modifier = modifier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed gets bit 0 and goes through updateChangedFlags; defaultFlags is passed as
                // captured. The int argument of
                // invoke is unboxed but does not reach the call.
                ObjectListScreenKt.LabeledTextField(this.text, this.onTextChange, this.label, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchScreenKt.LabeledTextField(this.text, this.onTextChange, this.label, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return unit;
            // Reached by any variant except 0 and 1, including negative numbers.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SkyAreaSearchFormKt.LabeledTextField(this.text, this.onTextChange, this.label, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return unit;
        }
    }
}
