/*
 * Bundles up to three object arguments, a boolean and a changed mask for one of eleven composable
 * calls, and makes that call when invoked with a Composer. The calls span alignment, featured
 * objects, buttons, top bars, observing plans, telescope connection, a time-lock dialog, the time
 * picker clock face, tonight's best and web pages. Typed constructors fix tags 3 to 9, and each
 * maps its parameters into the shared first, second and third fields in its own order. A generic
 * constructor takes any tag explicitly. invoke casts the fields back to the types its branch
 * expects, so a tag that disagrees with the stored contents fails with ClassCastException only at
 * invocation.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.core.telescope.model.AlignmentMode;
import com.sollazo.designsystem.component.MOButtonKt;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.domain.model.DashboardFeaturedHighlight;
import com.sollazo.domain.model.DashboardFeaturedObject;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;
import com.sollazo.mobileobservatorypro.presentation.telescope.TelescopeTimeLockDialogKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda5 implements Function2 {
    /**
     * Values 0 to 9 pick named branches, and any other value reaches the web pages list.
     */
    public final int which;
    /**
     * The types held in first, second and third change from tag to tag; for example, tag 7 keeps
     * its dismiss action in first and its confirm action in third.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * Most branches forward this as stored. Tags 7 and 8 set bit 0 and pass it through
     * RecomposeScopeImplKt.a first, and tag 9 passes it as an ordinary int argument.
     */
    public final int changed;

    /**
     * Tag 8 draws the time picker clock face, with the boolean passed after the colors.
     */
    public ScreenComposableLambda5(Modifier modifier, AnalogTimePickerState state, TimePickerColors colors, boolean flag, int changed) {
        this.which = 8;
        this.first = modifier;
        this.second = state;
        this.third = colors;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Tag 5 stores secondAction in second and firstAction in third, and invoke reads them back
     * crosswise, so the plan content receives them in constructor order.
     */
    public ScreenComposableLambda5(ObservingPlanGeneratorUiState uiState, boolean flag, Function0 firstAction, Function0 secondAction, int changed) {
        this.which = 5;
        this.first = uiState;
        this.flag = flag;
        this.third = firstAction;
        this.second = secondAction;
        this.changed = changed;
    }

    /**
     * Tag 9 passes changed as the second argument of tonightsBestStateContent, with the read-only
     * state in second and the mutable state in third.
     */
    public ScreenComposableLambda5(TonightsBestViewModel viewModel, int changed, boolean flag, State state, MutableState mutableState) {
        this.which = 9;
        this.first = viewModel;
        this.changed = changed;
        this.flag = flag;
        this.second = state;
        this.third = mutableState;
    }

    /**
     * Branches 0, 1, 2 and the default rely on this form; for tags 0 to 2, third must hold a
     * Function0, and for the default branch, a Function1.
     */
    public ScreenComposableLambda5(Object firstValue, Object secondValue, boolean flag, Function function, int changed, int which) {
        this.which = which;
        this.first = firstValue;
        this.second = secondValue;
        this.flag = flag;
        this.third = function;
        this.changed = changed;
    }

    /**
     * Tag 6 keeps the icon in first and the text in second, the reverse of the parameter order.
     */
    public ScreenComposableLambda5(String text, ImageVector icon, boolean flag, Function0 onClick, int changed) {
        this.which = 6;
        this.second = text;
        this.first = icon;
        this.flag = flag;
        this.third = onClick;
        this.changed = changed;
    }

    /**
     * Tag 4 keeps the callback in first and the two strings in second and third.
     */
    public ScreenComposableLambda5(String text, Function1 callback, String secondText, boolean flag, int changed) {
        this.which = 4;
        this.second = text;
        this.first = callback;
        this.third = secondText;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Tag 3 keeps the text in second and the two icons in first and third.
     */
    public ScreenComposableLambda5(String text, boolean flag, ImageVector icon, ImageVector secondIcon, int changed) {
        this.which = 3;
        this.second = text;
        this.flag = flag;
        this.first = icon;
        this.third = secondIcon;
        this.changed = changed;
    }

    /**
     * Tag 7 keeps dismiss in first and confirm in third.
     */
    public ScreenComposableLambda5(boolean flag, String text, Function0 confirm, Function0 dismiss, int changed) {
        this.which = 7;
        this.flag = flag;
        this.second = text;
        this.third = confirm;
        this.first = dismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int which = this.which;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (which) {
            case 0:
                AlignmentMode alignmentMode = (AlignmentMode) first;
                String modeText = (String) second;
                Function0 onSelect = (Function0) third;
                Composer composer0 = (Composer) p1;
                ((Integer) p2).getClass();
                AlignmentScreenKt.AlignmentModeItem(alignmentMode, modeText, flag, onSelect, composer0, changed);
                return unit;
            case 1:
                DashboardFeaturedHighlight dashboardFeaturedHighlight = (DashboardFeaturedHighlight) first;
                Bitmap bitmap = (Bitmap) second;
                Function0 onClick = (Function0) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                FeaturedObjectsSectionKt.FeaturedHighlightCard(dashboardFeaturedHighlight, bitmap, flag, onClick, composer, changed);
                return unit;
            case 2:
                DashboardFeaturedObject dashboardFeaturedObject = (DashboardFeaturedObject) first;
                Bitmap bitmap2 = (Bitmap) second;
                Function0 onClick2 = (Function0) third;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                FeaturedObjectsSectionKt.FeaturedObjectCard(dashboardFeaturedObject, bitmap2, flag, onClick2, composer2, changed);
                return unit;
            case 3:
                String buttonText = (String) second;
                ImageVector imageVector = (ImageVector) first;
                ImageVector imageVector2 = (ImageVector) third;
                ((Integer) p2).getClass();
                MOButtonKt.ToggleButtonContent(buttonText, flag, imageVector, imageVector2, (Composer) p1, changed);
                return unit;
            case 4:
                String barText = (String) second;
                Function1 onChange = (Function1) first;
                String barSecondText = (String) third;
                ((Integer) p2).getClass();
                MOTopAppBarKt.TopAppBarInput(barText, onChange, barSecondText, flag, (Composer) p1, changed);
                return unit;
            case 5:
                ObservingPlanGeneratorUiState observingPlanGeneratorUiState = (ObservingPlanGeneratorUiState) first;
                Function0 firstAction = (Function0) third;
                Function0 secondAction = (Function0) second;
                ((Integer) p2).getClass();
                ObservingPlanGeneratorScreenKt.ObservingPlanGeneratorContent(observingPlanGeneratorUiState, flag, firstAction, secondAction, (Composer) p1, changed);
                return unit;
            case 6:
                String optionText = (String) second;
                ImageVector optionIcon = (ImageVector) first;
                Function0 onOptionClick = (Function0) third;
                ((Integer) p2).getClass();
                TelescopeConnectionScreenKt.ConnectionOptionButton(optionText, optionIcon, flag, onOptionClick, (Composer) p1, changed);
                return unit;
            case 7:
                String dialogText = (String) second;
                Function0 function0 = (Function0) third;
                Function0 dismiss = (Function0) first;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                // Sets bit 0 of changed before the dialog call, whereas tags 0 to 6 forward the
                // mask unchanged.
                TelescopeTimeLockDialogKt.TelescopeTimeLockDialog(flag, dialogText, function0, dismiss, composer3, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 8:
                Modifier modifier = (Modifier) first;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) second;
                TimePickerColors timePickerColors = (TimePickerColors) third;
                ((Integer) p2).intValue();
                // The stored mask, with bit 0 set, is what reaches ClockFace; the unboxed p2 above
                // is discarded.
                TimePickerKt.ClockFace(modifier, analogTimePickerState, timePickerColors, flag, (Composer) p1, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 9:
                TonightsBestViewModel tonightsBestViewModel = (TonightsBestViewModel) first;
                // This is the only branch that forwards p2's value and returns the target's result
                // instead of Unit.
                return TonightsBestScreenKt.tonightsBestStateContent(tonightsBestViewModel, changed, flag, (State) second, (MutableState) third, (Composer) p1, ((Integer) p2).intValue());
            default:
                PaddingValues paddingValues = (PaddingValues) first;
                List pages = (List) second;
                Function1 onPageClick = (Function1) third;
                ((Integer) p2).getClass();
                // Reached by any tag outside 0 to 9, so a generic instance with an unexpected tag
                // renders the web pages list.
                WebPagesScreenKt.WebPagesList(paddingValues, pages, flag, onPageClick, (Composer) p1, changed);
                return unit;
        }
    }
}
