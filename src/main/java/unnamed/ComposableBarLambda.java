/*
 * Re-invokes one of three composables with arguments captured at construction, as a Function2 that
 * receives a Composer and an int. Each constructor fixes kind and spreads its arguments over
 * shared Object, float and int slots. invoke casts those slots back and calls ListItem for kind 0,
 * TopSearchBar for kind 1, or SettingSliderRow for kind 2. A slot's meaning depends on kind, so a
 * constructor and its invoke branch must always be changed together.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ComposableBarLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the list item, 1 for the search bar, 2 for the slider
     * row; invoke sends any other value to the slider branch.
     */
    public final int kind;
    /**
     * Untyped slots reused across kinds. For example, first holds the third Function2 argument for
     * kind 0, the SearchBarState for kind 1 and the ClosedFloatingPointRange for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final Object third;
    public final Object fourth;
    public final float firstFloat;
    public final float secondFloat;
    public final Object fifth;
    public final Object sixth;
    /**
     * Masks captured from the original call; changed is passed on with its lowest bit set, and
     * changed2 is passed on as stored.
     */
    public final int changed;
    public final int changed2;

    /**
     * Kind 2: the label string goes to second and the range to first, which matches the order in
     * which invoke hands them to SettingSliderRow.
     */
    public ComposableBarLambda(String str, float f, ClosedFloatingPointRange closedFloatingPointRange, float f2, Function1 function1, Function1 function12, Modifier modifier, String str2, String str3, int i, int i2) {
        this.kind = 2;
        this.second = str;
        this.firstFloat = f;
        this.first = closedFloatingPointRange;
        this.secondFloat = f2;
        this.third = function1;
        this.fourth = function12;
        this.modifier = modifier;
        this.fifth = str2;
        this.sixth = str3;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * Kind 0: the leading Function2 is stored in second and passed first to ListItem; the
     * remaining four lambdas keep their argument order in first, third, fourth and fifth.
     */
    public ComposableBarLambda(Function2 function2, Modifier modifier, Function2 function22, Function2 function23, Function2 function24, Function2 function25, ListItemColors listItemColors, float f, float f2, int i, int i2) {
        this.kind = 0;
        this.second = function2;
        this.modifier = modifier;
        this.first = function22;
        this.third = function23;
        this.fourth = function24;
        this.fifth = function25;
        this.sixth = listItemColors;
        this.firstFloat = f;
        this.secondFloat = f2;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * Kind 1: the state goes to first and the Function2 to second, matching the first two
     * parameters of TopSearchBar.
     */
    public ComposableBarLambda(SearchBarState searchBarState, Function2 function2, Modifier modifier, androidx.compose.ui.graphics.Shape shape, SearchBarColors searchBarColors, float f, float f2, WindowInsets windowInsets, SearchBarScrollBehavior searchBarScrollBehavior, int i, int i2) {
        this.kind = 1;
        this.first = searchBarState;
        this.second = function2;
        this.modifier = modifier;
        this.third = shape;
        this.fourth = searchBarColors;
        this.firstFloat = f;
        this.secondFloat = f2;
        this.fifth = windowInsets;
        this.sixth = searchBarScrollBehavior;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every slot is copied into a local once; each branch then casts those locals to the types
        // its constructor stored.
        int i = this.kind;
        int i2 = this.changed;
        Object obj3 = this.sixth;
        Object obj4 = this.fifth;
        Object obj5 = this.fourth;
        Object obj6 = this.third;
        Object obj7 = this.first;
        Object obj8 = this.second;
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                // The Composer comes from the first argument. The int second argument is only read
                // as a Number and is never forwarded; only the stored masks are passed.
                ListItemKt.ListItem_HXNGIdc((Function2) obj8, this.modifier, (Function2) obj7, (Function2) obj6, (Function2) obj5, (Function2) obj4, (ListItemColors) obj3, this.firstFloat, this.secondFloat, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changed2);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                SearchBarKt.TopSearchBar_qKj4JfE((SearchBarState) obj7, (Function2) obj8, this.modifier, (Shape) obj6, (SearchBarColors) obj5, this.firstFloat, this.secondFloat, (WindowInsets) obj4, (SearchBarScrollBehavior) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changed2);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).getClass();
                // As in the other kinds, the first changed mask gets the lowest bit and goes
                // through updateChangedFlags; the second mask goes through as stored.
                SolarSystem3DSettingsBottomSheetKt.SettingSliderRow((String) obj8, this.firstFloat, (ClosedFloatingPointRange) obj7, this.secondFloat, (Function1) obj6, (Function1) obj5, this.modifier, (String) obj4, (String) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changed2);
                return Unit.INSTANCE;
        }
    }
}
