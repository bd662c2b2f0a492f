/*
 * Wraps one of eleven composable calls behind Function3, and kind chooses which one. Kinds 0 to 9
 * each map to their own call, and any other kind goes to XrayFluxCardKt.xrayFluxCardActions. Three
 * captured objects and one boolean cover every target, but their positions differ from call to
 * call, so the switch decides where each field goes and what type it is cast to. Two constructors
 * set the kind themselves (5 and 10), while the other three take it as an argument. When invoked,
 * Compose supplies the receiver scope or modifier, the Composer and the change flags as a boxed
 * Integer, and the target's return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.ARSafetyWarningDialogKt;
import com.sollazo.designsystem.component.DayVisibilityCardKt;
import com.sollazo.designsystem.component.ObjectVisibilityCardKt;
import com.sollazo.designsystem.component.SettingsCheckboxGroupKt;
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryCategory;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraUiState;
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenSectionLambda2 implements Function3 {
    /**
     * The kind must agree with the types stored in first, second and third, because invoke casts
     * them according to kind. A mismatch shows up as a ClassCastException only when the function
     * is invoked.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed to the target as its only boolean, at a position that differs by kind.
     */
    public final boolean flag;

    /**
     * For kind 5, the moon event and both callbacks are stored in the order MoonEventListEntry
     * expects, and the flag follows them.
     */
    public ScreenSectionLambda2(MoonEvent moonEvent, Function1 onShowMoonEventDetails, Function1 onJumpToDate, boolean isEclipseNotificationEnabled) {
        this.kind = 5;
        this.first = moonEvent;
        this.second = onShowMoonEventDetails;
        this.third = onJumpToDate;
        this.flag = isEclipseNotificationEnabled;
    }

    /**
     * Stores the same fields as the next constructor. The two differ only in where the boolean
     * sits in the parameter list.
     */
    public ScreenSectionLambda2(Object first, Object second, boolean flag, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    public ScreenSectionLambda2(Object first, boolean flag, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * The Function0 goes into second and the flux state into first. This matches the default
     * branch, which passes second ahead of first.
     */
    public ScreenSectionLambda2(Function0 menuState, XrayFluxUiState flareClass, boolean showFilter, MutableState windowSizeClassFilterState) {
        this.kind = 10;
        this.second = menuState;
        this.first = flareClass;
        this.flag = showFilter;
        this.third = windowSizeClassFilterState;
    }

    /**
     * Takes the boolean first. The three objects keep their given order in first, second and
     * third.
     */
    public ScreenSectionLambda2(boolean showDialogState, Object onDismiss, Object onConfirm, Object onContinue, int kindValue) {
        this.kind = kindValue;
        this.flag = showDialogState;
        this.first = onDismiss;
        this.second = onConfirm;
        this.third = onContinue;
    }

    @Override
    public final Object invoke(Object task, Object root, Object level) {
        int kind = this.kind;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        // Each kind forwards the captured values to a different composable
        switch (kind) {
            case 0:
                // Unboxing level throws a NullPointerException if Compose passes null, and every
                // branch unboxes it the same way.
                return ARSafetyWarningDialogKt.ARSafetyWarningDialogContent((ScrollState) first, this.flag, (Function0) second, (Function0) third, (ColumnScope) task, (Composer) root, ((Integer) level).intValue());
            case 1:
                return AuroraCardKt.AuroraCardActions((AuroraUiState) first, (Function0) second, this.flag, (MutableState) third, (RowScope) task, (Composer) root, ((Integer) level).intValue());
            case 2:
                // In this kind, and in kinds 6 and 8, the flag is the first argument instead of
                // following the objects.
                return DayVisibilityCardKt.cardContent(this.flag, (String) first, (Function3) second, (Function2) third, (ColumnScope) task, (Composer) root, ((Integer) level).intValue());
            case 3:
                return EventDetailScreenKt.eventDetailDetailsItem((MutableState) first, (EclipseDetailsUiModel) second, this.flag, (EclipseDetailsUiModel) third, (LazyStaggeredGridItemScope) task, (Composer) root, ((Integer) level).intValue());
            case 4:
                return GlossaryScreenKt.categoryItemContent((GlossaryCategory) first, (List) second, this.flag, (MutableState) third, (LazyItemScope) task, (Composer) root, ((Integer) level).intValue());
            case 5:
                return MoonEventsSectionKt.MoonEventListEntry((MoonEvent) first, (Function1) second, (Function1) third, this.flag, (LazyItemScope) task, (Composer) root, ((Integer) level).intValue());
            case 6:
                return ObjectVisibilityCardKt.ObjectVisibilityCardContent(this.flag, (String) first, (Function2) second, (Function2) third, (ColumnScope) task, (Composer) root, ((Integer) level).intValue());
            case 7:
                return SettingsCheckboxGroupKt.SettingsSingleCheckboxContent((String) first, (Function1) second, this.flag, (String) third, (ColumnScope) task, (Composer) root, ((Integer) level).intValue());
            case 8:
                return StarmapControlButtonsKt.dropdownMenuContent(this.flag, (Function1) first, (StarmapFovOption) second, (MutableState) third, (ColumnScope) task, (Composer) root, ((Integer) level).intValue());
            case 9:
                // Kind 9 receives a Modifier as its first invoke argument instead of a layout
                // scope.
                return TextFieldScrollKt.a((TextFieldScrollerPosition) first, this.flag, (OverscrollEffect) second, (MutableInteractionSource) third, (Modifier) task, (Composer) root, ((Integer) level).intValue());
            default:
                // Reached by kind 10 from the xray constructor, and also by any kind above 10 or
                // below 0, whose values are still cast as xray values.
                return XrayFluxCardKt.xrayFluxCardActions((Function0) second, (XrayFluxUiState) first, this.flag, (MutableState) third, (RowScope) task, (Composer) root, ((Integer) level).intValue());
        }
    }
}
