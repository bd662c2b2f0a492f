/*
 * Captures up to five values plus a kind and, when invoked with three arguments, either forwards
 * them to one of thirteen content composables or, for kind 10, writes a shape outline into a Path.
 * For the composable kinds, p1 is the receiver the callee expects (a column, box or constraints
 * scope, padding values or an animated-visibility scope), p2 is a composer and p3 is an Integer,
 * and the callee's result is returned. Constructors decide which slot holds which value, and
 * invoke reads each kind back in its own slot order, so the two sides must agree.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.BackEventProgress;
import androidx.compose.material3.internal.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.sollazo.core.telescope.model.MountDiagnostics;
import com.sollazo.designsystem.component.CometVisibilityGuideCardKt;
import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationViewModel;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.PremiumUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sh.calvin.reorderable.ReorderableLazyListState;

public final class ScreenSectionLambda implements Function3 {

    /**
     * Kinds 0 to 12 are matched explicitly. Any other value, including a negative one, falls to
     * the widget-import list content.
     */
    public final int kind;
    /**
     * Untyped slots. The typed constructors for kinds 4, 6, 7 and 9 place arguments out of
     * parameter order, and the casts in invoke follow that placement.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The Function-typed fourth parameter and the Function0-typed fifth parameter fit only kinds
     * whose invoke reads function types from those slots: 0, 1, 8 and the default. Kinds 2, 3, 5,
     * 10, 11 and 12 read other types there, so they fit the all-Object constructor.
     */
    public ScreenSectionLambda(int kind, Object first, Object second, Object third, Function fourth, Function0 fifth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 6 (location screen): invoke passes the action first, then the view model, the two
     * mutable states and the plain state. The callee's argument order therefore differs from this
     * parameter order.
     */
    public ScreenSectionLambda(MutableState mutableState, MutableState otherState, State state, LocationViewModel locationViewModel, Function0 action) {
        this.kind = 6;
        this.fifth = action;
        this.first = locationViewModel;
        this.second = mutableState;
        this.fourth = otherState;
        this.third = state;
    }

    /**
     * Kind 4 (events screen): the slots are filled out of order, but invoke reads them back so
     * that the callee receives the arguments in this parameter order.
     */
    public ScreenSectionLambda(EventsScreenViewModel eventsScreenViewModel, State state, EventsScreenConfig eventsScreenConfig, Function0 action, MutableState mutableState) {
        this.kind = 4;
        this.first = eventsScreenViewModel;
        this.third = state;
        this.second = eventsScreenConfig;
        this.fifth = action;
        this.fourth = mutableState;
    }

    /**
     * Kind 9 (premium screen): the two Function0 values go to fifth and then fourth, and invoke
     * reads fifth before fourth, so their relative order is kept.
     */
    public ScreenSectionLambda(PremiumUiState premiumUiState, String text, Function1 callback, Function0 action, Function0 otherAction) {
        this.kind = 9;
        this.first = premiumUiState;
        this.second = text;
        this.third = callback;
        this.fifth = action;
        this.fourth = otherAction;
    }

    /**
     * Kind 7 (moon screen): the action is stored in fifth and read second, which keeps this
     * parameter order for the callee.
     */
    public ScreenSectionLambda(MoonUiState moonUiState, Function0 action, Function0 otherAction, Function2 callback, MutableState mutableState) {
        this.kind = 7;
        this.first = moonUiState;
        this.fifth = action;
        this.second = otherAction;
        this.third = callback;
        this.fourth = mutableState;
    }

    /**
     * All-Object constructor with kind as the last parameter. Nothing is checked here, so a value
     * of the wrong type for its kind surfaces only as a ClassCastException when invoke runs.
     */
    public ScreenSectionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * For every kind except 10, p2 must be a Composer and p3 an Integer, and the callee's return
     * value is passed back unchanged.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kinds 0 and 1 share one slot layout (list, view model, state, three-argument
            // callback, action) for the favorite-list sheet and the observing-list sheet.
            case 0:
                return AddToFavoriteListBottomSheetKt.FavoriteListSheetContent((List) first, (AddToFavoriteListViewModel) second, (State) third, (Function3) fourth, (Function0) fifth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return AddToListBottomSheetKt.AddToListSheetContent((List) first, (AddToListViewModel) second, (State) third, (Function3) fourth, (Function0) fifth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Kind 2 reads all five slots as String.
            case 2:
                return CometVisibilityGuideCardKt.CometVisibilityGuideContent((String) first, (String) second, (String) third, (String) fourth, (String) fifth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Kind 3 gets a BoxWithConstraintsScope as p1 rather than a ColumnScope. It also needs
            // an ArrayList, not just any List, in the second slot.
            case 3:
                return DoubleStarCardKt.DoubleStarCardContent((List) first, (ArrayList) second, (Function1) third, (ScrollState) fourth, (MutableIntState) fifth, (BoxWithConstraintsScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return EventsScreenKt.EventsScreenContent((EventsScreenViewModel) first, (State) third, (EventsScreenConfig) second, (Function0) fifth, (MutableState) fourth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Kind 5 receives PaddingValues as p1, and so does kind 9.
            case 5:
                return FavoriteListsScreenKt.FavoriteListsContent((FavoriteListsViewModel) first, (LazyListState) second, (State) third, (ReorderableLazyListState) fourth, (Function2) fifth, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 6:
                return LocationScreenKt.LocationScreenContent((Function0) fifth, (LocationViewModel) first, (MutableState) second, (MutableState) fourth, (State) third, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return MoonScreenKt.MoonScreenContent((MoonUiState) first, (Function0) fifth, (Function0) second, (Function2) third, (MutableState) fourth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Kind 8 holds the grid state first and the moon UI state second, and it reads fifth
            // before third and fourth.
            case 8:
                return MoonScreenKt.MoonGridContent((LazyStaggeredGridState) first, (MoonUiState) second, (Function0) fifth, (Function0) third, (Function2) fourth, (BoxScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                return PremiumScreenKt.PremiumScreenContent((PremiumUiState) first, (String) second, (Function1) third, (Function0) fifth, (Function0) fourth, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            // Kind 10 fills a Path instead of composing: p1 is the target Path, p2 a Size and p3 a
            // LayoutDirection, and the branch returns Unit.
            case 10:
                Shape shape = (Shape) first;
                Shape shape2 = (Shape) second;
                Density density = (Density) third;
                SearchBarState searchBarState = (SearchBarState) fourth;
                State progressState = (MutableState) fifth;
                Path path = (Path) p1;
                Size size = (Size) p2;
                LayoutDirection layoutDirection = (LayoutDirection) p3;
                TextFieldColors textFieldColors = SearchBarKt.a;
                // This is a reference comparison. The rounded branch runs only when the first
                // shape is the exact circle-shape instance and the second is the exact
                // rectangle-shape instance. Any other pair goes to the outline branch.
                if (shape == RoundedCornerShapeKt.getCircleShape() && shape2 == RectangleShapeKt.getRectangleShape()) {
                    float inverseProgress = 1.0f - searchBarState.c();
                    BackEventProgress.InProgress inProgress = (BackEventProgress.InProgress) progressState.getValue();
                    // When the state holds null (no in-progress back event), this term is 0, so
                    // the search bar state term alone decides the result.
                    float backProgress = inProgress == null ? 0.0f : BackHandlerKt.a.a(inProgress.c);
                    // Takes the larger of the two terms. For example, 1 − 0.3 = 0.7 compared with
                    // 0.4 gives 0.7.
                    float max = Math.max(inverseProgress, backProgress);
                    Dp.Companion dpCompanion = Dp.Companion;
                    float radius = density.S1(SearchBarKt.c * max);
                    // Radii below 0.001, for example 0.0005, take the branch that uses only the
                    // size-derived rect, with no radius. The comparison is made against a double
                    // literal.
                    if (radius < 0.001) {
                        Path.q(path, SizeKt.c(size.a));
                    } else {
                        Rect bounds = SizeKt.c(size.a);
                        // Puts the radius's raw float bits into both 32-bit halves of one long,
                        // which is the packed form Compose's CornerRadius uses, so the horizontal
                        // and vertical radii are equal. Masking the low half keeps sign extension
                        // from overwriting the high bits.
                        long low = ((long) Float.floatToRawIntBits(radius)) & 4294967295L;
                        long high = ((long) Float.floatToRawIntBits(radius)) << 32;
                        CornerRadius.Companion cornerRadiusCompanion = CornerRadius.Companion;
                        Path.u(path, RoundRectKt.c(high | low, bounds));
                    }
                } else {
                    // Outside the circle and rectangle pair, the first shape is used while the
                    // search bar state's value is below 0.5 and the second shape from 0.5 upward.
                    // The outline therefore switches at the midpoint instead of blending.
                    Outline outline = (searchBarState.c() < 0.5f ? shape : shape2).a(size.a, layoutDirection, density);
                    OutlineKt.a(path, outline);
                }
                return Unit.INSTANCE;
            case 11:
                // Kind 11 receives an AnimatedVisibilityScope as p1.
                return SolarSystem3DSettingsBottomSheetKt.SettingsSection((SolarSystem3DUiState) first, (String) second, (String) third, (Function1) fourth, (String) fifth, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 12:
                return TelescopeControlScreenKt.MountDiagnosticsSection((MountDiagnostics) first, (String) second, (String) third, (String) fourth, (String) fifth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Default: the callee gets the list, the callback, the action, the second list and the
            // second callback. Because fifth is read before third, the action comes ahead of the
            // second list.
            default:
                return WidgetObjectImportBottomSheetKt.listContent((List) first, (Function1) second, (Function0) fifth, (List) third, (Function1) fourth, (ColumnScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
