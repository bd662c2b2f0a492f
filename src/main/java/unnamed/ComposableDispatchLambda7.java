/*
 * Wraps one of eleven composable content calls as a two-argument function that takes a Composer
 * and an Integer of changed flags. Each constructor stores up to two captured values and a
 * boolean. invoke switches on kind, casts those values to the chosen target's parameter types, and
 * passes them on with the composer and flags. Two constructors fix kind at 8 and 10, and the rest
 * take it from the caller, so a caller must pair each kind with values of the types that case
 * casts to. The target's return value is returned unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.designsystem.component.MODropdownMenuKt;
import com.sollazo.domain.model.DashboardFeaturedHighlight;
import com.sollazo.domain.model.DashboardFeaturedObject;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatchLambda7 implements Function2 {
    /**
     * Selects the target in invoke: 0 through 9 each have a case, and every other value, such as
     * the 10 set by the ImageVector constructor, reaches the default branch.
     */
    public final int kind;
    /**
     * Holds a different type per kind: a State in kind 0, a Bitmap in kinds 1 and 2, a model in
     * kinds 3 and 4, and a Function0 in kinds 5, 6 and 9.
     */
    public final Object second;
    public final boolean flag;
    public final Object first;

    public ComposableDispatchLambda7(Object first, boolean flag, Function data, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = data;
    }

    /**
     * Stores the State in second and the MutableState in first, the layout that case 8 casts back.
     */
    public ComposableDispatchLambda7(boolean flag, State cardStates, MutableState completedObjectIds) {
        this.kind = 8;
        this.flag = flag;
        this.second = cardStates;
        this.first = completedObjectIds;
    }

    /**
     * Kind is not fixed here, and only kinds 1 and 2 cast second to Bitmap. With kinds 3 or 4, for
     * example, the cast of second to a highlight or object model throws ClassCastException inside
     * invoke.
     */
    public ComposableDispatchLambda7(Object first, Bitmap highlightBitmaps, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = highlightBitmaps;
        this.flag = flag;
    }

    public ComposableDispatchLambda7(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 10 has no case of its own, so this instance always runs the default branch, which casts
     * second back to ImageVector and first to String.
     */
    public ComposableDispatchLambda7(ImageVector imageVector, boolean flag, String label) {
        this.kind = 10;
        this.second = imageVector;
        this.flag = flag;
        this.first = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied to locals once, and each case reads only the locals.
        int kind = this.kind;
        Object first = this.first;
        boolean flag = this.flag;
        Object second = this.second;
        switch (kind) {
            case 0:
                // As in every case, composerArg is cast to Composer and changedArg to Integer
                // before the target is called, so an argument of another type throws
                // ClassCastException and the target never runs.
                return EventDetailScreenKt.eventDetailSectionContent(flag, (String) first, (State) second, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return FeaturedObjectsSectionKt.featuredHighlightCardContent((DashboardFeaturedHighlight) first, (Bitmap) second, flag, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return FeaturedObjectsSectionKt.featuredObjectCardContent((DashboardFeaturedObject) first, (Bitmap) second, flag, (Composer) composerArg, (Integer) changedArg);
            case 3:
                // Kinds 3 and 4 hold the image in first and the model in second, the reverse of
                // kinds 1 and 2, and pass the flag as the leading argument.
                return FeaturedObjectsSectionKt.featuredHighlightImageContent(flag, (ImageBitmap) first, (DashboardFeaturedHighlight) second, (Composer) composerArg, (Integer) changedArg);
            case 4:
                return FeaturedObjectsSectionKt.featuredObjectImageContent(flag, (ImageBitmap) first, (DashboardFeaturedObject) second, (Composer) composerArg, (Integer) changedArg);
            case 5:
                return GotoPanelKt.gotoTargetContent((GotoTarget) first, flag, (Function0) second, (Composer) composerArg, (Integer) changedArg);
            case 6:
                return LocationScreenKt.locationActionContent((String) first, flag, (Function0) second, (Composer) composerArg, (Integer) changedArg);
            case 7:
                return MODropdownMenuKt.dropdownMenuContent((Modifier) first, flag, (Function3) second, (Composer) composerArg, (Integer) changedArg);
            case 8:
                // Second is passed before first here, which undoes the swapped storage of the kind
                // 8 constructor.
                return ObjectListScreenKt.objectListStateContent(flag, (State) second, (MutableState) first, (Composer) composerArg, (Integer) changedArg);
            case 9:
                return ObservingPlanGeneratorScreenKt.locationStepCard((Function1) first, flag, (Function0) second, (Composer) composerArg, (Integer) changedArg);
            default:
                return TelescopeConnectionScreenKt.connectionTabContent((ImageVector) second, flag, (String) first, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
