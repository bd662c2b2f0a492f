/*
 * Stores the arguments for one of three composable calls (a horizontal carousel, a search bar or a
 * slider settings row) and replays them when invoked with a Composer. Each constructor fixes
 * classId and fills the same generic fields with different types. invoke casts those fields back
 * according to classId. The field names fit only some of the forms, so the constructor for a given
 * classId is the reliable guide to what each field holds.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.ClosedFloatingPointRange;

public final class MultiComponentLambda implements Function2 {
    /**
     * 0 is the carousel, 1 the search bar, 2 the slider row; invoke sends any value other than 0
     * and 1 to the slider row.
     */
    public final int classId;
    public final int $changed;
    public final int $changedDefault;
    /**
     * Holds the TargetedFlingBehavior in form 0, the Function2 content in form 1 and the value
     * range in form 2.
     */
    public final Object $content;
    public final Modifier $modifier;
    /**
     * In forms 0 and 2 this and $tonalElevation carry the target call's fourth and second
     * arguments; in form 1 they carry its seventh and sixth.
     */
    public final float $shadowElevation;
    /**
     * Holds PaddingValues in form 0, a Shape in form 1 and the first Function1 in form 2.
     */
    public final Object $shape;
    public final float $tonalElevation;
    /**
     * Holds the CarouselState in form 0, the SearchBarState in form 1 and the String first
     * argument in form 2.
     */
    public final Object $state;
    /**
     * Holds the Function4 in form 0, the SearchBarColors in form 1 and the second Function1 in
     * form 2.
     */
    public final Object $colors;

    /**
     * Parameter order matches the carousel call's order, which invoke repeats argument for
     * argument.
     */
    public MultiComponentLambda(CarouselState carouselState, float f, Modifier modifier, float f2, TargetedFlingBehavior targetedFlingBehavior, PaddingValues paddingValues, Function4 function4, int i, int i2) {
        this.classId = 0;
        this.$state = carouselState;
        this.$tonalElevation = f;
        this.$modifier = modifier;
        this.$shadowElevation = f2;
        this.$content = targetedFlingBehavior;
        this.$shape = paddingValues;
        this.$colors = function4;
        this.$changed = i;
        this.$changedDefault = i2;
    }

    /**
     * Declared before the search-bar constructor but sets classId 2, so it reaches the default
     * branch.
     */
    public MultiComponentLambda(String str, float f, ClosedFloatingPointRange closedFloatingPointRange, float f2, Function1 function1, Function1 function12, Modifier modifier, int i, int i2) {
        this.classId = 2;
        this.$state = str;
        this.$tonalElevation = f;
        this.$content = closedFloatingPointRange;
        this.$shadowElevation = f2;
        this.$shape = function1;
        this.$colors = function12;
        this.$modifier = modifier;
        this.$changed = i;
        this.$changedDefault = i2;
    }

    public MultiComponentLambda(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, int i, int i2) {
        this.classId = 1;
        this.$state = searchBarState;
        this.$content = function2;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$colors = searchBarColors;
        this.$tonalElevation = f;
        this.$shadowElevation = f2;
        this.$changed = i;
        this.$changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        // Read once for all branches; each branch ORs in bit 0 before updateChangedFlags so the
        // replayed call is forced.
        int changed = this.$changed;
        Unit unit = Unit.INSTANCE;
        Object colors = this.$colors;
        Object shape = this.$shape;
        Object content = this.$content;
        Object state = this.$state;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CarouselKt.HorizontalUncontainedCarousel_9QcgTRs((CarouselState) state, this.$tonalElevation, this.$modifier, this.$shadowElevation, (TargetedFlingBehavior) content, (PaddingValues) shape, (Function4) colors, composer, updatedChanged, this.$changedDefault);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SearchBarKt.SearchBar_nbWgWpA((SearchBarState) state, (Function2) content, this.$modifier, (Shape) shape, (SearchBarColors) colors, this.$tonalElevation, this.$shadowElevation, composer, updatedChanged, this.$changedDefault);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // A String in $state and a range in $content are required here; a mismatched
                // classId would fail with ClassCastException at these casts.
                SolarSystemSettingsDialogKt.SliderSettingRow((String) state, this.$tonalElevation, (ClosedFloatingPointRange) content, this.$shadowElevation, (Function1) shape, (Function1) colors, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$changedDefault);
                return unit;
            }
        }
    }
}
