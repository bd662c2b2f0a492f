/*
 * Adapts one of two Compose content blocks to a three-argument function, using the variant fixed
 * by the constructor to pick the target. The first constructor captures an alignment UI state and
 * ten callbacks. The second captures mutable filter state, a locale, a list and a set. Both store
 * eleven values in the same generic slots. invoke casts the slots back to their stored types and
 * forwards them, together with the caller's scope, composer and change flags, to either the
 * alignment screen content or the filter settings content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentUiState;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlignmentOrFilterContent implements Function3 {
    /**
     * 0 selects the alignment content and any other value selects the filter settings content;
     * only the constructor that was used sets it.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object eleventh;

    /**
     * Slot names do not follow parameter position here, because sixth, seventh and eleventh are
     * taken before fourth. invoke reads the slots back in this same parameter order, so a change
     * on either side must be mirrored on the other.
     */
    public AlignmentOrFilterContent(AlignmentUiState first, Function1 second, Function1 third, Function0 sixth, Function0 seventh, Function2 eleventh, Function1 fourth, Function0 eighth, Function1 fifth, Function0 ninth, Function0 tenth) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eleventh = eleventh;
        this.fourth = fourth;
        this.eighth = eighth;
        this.fifth = fifth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    /**
     * Here the slots follow parameter order one to one, and tenth is the only float state.
     */
    public AlignmentOrFilterContent(MutableState first, Locale second, List third, MutableState fourth, Set fifth, MutableState sixth, MutableState seventh, MutableState eighth, MutableState ninth, MutableFloatState tenth, MutableState eleventh) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj, obj2 and obj3 are the padding or column scope, the composer and the change flags.
        // An argument of the wrong type for the stored variant throws ClassCastException at the
        // cast.
        switch (this.variant) {
            case 0:
                return AlignmentScreenKt.alignmentContent((AlignmentUiState) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.sixth, (Function0) this.seventh, (Function2) this.eleventh, (Function1) this.fourth, (Function0) this.eighth, (Function1) this.fifth, (Function0) this.ninth, (Function0) this.tenth, (PaddingValues) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Every variant other than 0 lands here, so the slots must hold the filter
                // constructor's types.
                return FilterSettingsDialogKt.filterSettingsContent((MutableState) this.first, (Locale) this.second, (List) this.third, (MutableState) this.fourth, (Set) this.fifth, (MutableState) this.sixth, (MutableState) this.seventh, (MutableState) this.eighth, (MutableState) this.ninth, (MutableFloatState) this.tenth, (MutableState) this.eleventh, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
