/*
 * Packs a selector, a Compose changed mask and two untyped arguments into a Function2, so one
 * class can replay any of thirty composable calls. The runtime calls it with a Composer and an
 * Integer. invoke reads the stored fields, switches on selector, casts arg1 and arg2 to the types
 * that branch expects, and forwards them with the Composer and the mask. The fields are final and
 * set only in the constructors, so each instance always replays the same call. Most branches
 * return Unit, but cases 2, 8, 13 and 20 return whatever their callee yields.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.google.maps.android.compose.MapEffectKt;
import com.ramcosta.composedestinations.DestinationsNavHostKt;
import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda;
import com.ramcosta.composedestinations.result.EmptyResultRecipient;
import com.ramcosta.composedestinations.result.ResultRecipientImpl;
import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec;
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData;
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.premium.presentation.components.PremiumFeatureCarouselKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.telescope.domain.model.ConnectionMedium;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsComposeKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsComposeKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.telescope.TelescopeTimeLockDialogKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Restarts one of several composables, chosen by selector, with two captured arguments. */
public final class ComposableDispatcher4 implements Function2 {
    /**
     * First captured argument. Its runtime type must match the branch picked by selector, because
     * invoke casts it without checking and a mismatch throws ClassCastException.
     */
    public final Object arg1;
    /**
     * Second captured argument, cast in the same unchecked way. In case 6 it is passed first,
     * ahead of arg1.
     */
    public final Object arg2;
    /**
     * Changed-flags mask for the callee. Some branches pass it as is; others first set its lowest
     * bit and run it through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changed;
    /**
     * Picks the branch in invoke. Values 0 to 28 name explicit calls, and any other value,
     * including negatives, falls to the default ToggleableAppBarItem branch.
     */
    public final int selector;

    /**
     * The parameter order is mask, arg1, arg2, selector, so the selector comes last even though it
     * is assigned first.
     */
    public ComposableDispatcher4(int i, Object obj, Object obj2, int i2) {
        this.selector = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.changed = i;
    }

    /**
     * Shortcut for case 8: it fixes selector to 8 and types arg1 as a LazyLayoutItemProvider, so
     * that branch's cast of arg1 cannot fail.
     */
    public ComposableDispatcher4(int i, LazyLayoutItemProvider lazyLayoutItemProvider, Object obj) {
        this.selector = 8;
        this.arg1 = lazyLayoutItemProvider;
        this.changed = i;
        this.arg2 = obj;
    }

    /**
     * Expects obj to be the Composer and obj2 a boxed Integer. Only cases 2, 8, 13 and 20 read
     * obj2, and they pass it on unchanged, so every other branch ignores it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Shared return value for each branch whose callee returns nothing.
        Unit unit = Unit.INSTANCE;
        // Copies the fields into locals once, so every branch reads the same values.
        final Object obj3 = this.arg1;
        Object obj4 = this.arg2;
        int i = this.changed;
        switch (this.selector) {
            // Example of the mask step: with changed 6, i | 1 gives 7, and that value goes through
            // updateChangedFlags before the lambda receives it.
            case 0:
                ((DestinationLambda.Normal) obj3).invoke((DestinationScope) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                DestinationsNavHostKt.a((TypedNavHostGraphSpec) obj3, (NavHostController) obj4, (Composer) obj, i);
                return unit;
            case 2:
                // Unlike most branches, this one passes the mask before the Composer and returns
                // the callee's result instead of Unit.
                return DialogHostKt.e((List) obj3, (Collection) obj4, i, (Composer) obj, (Integer) obj2);
            case 3:
                ((EmptyResultRecipient) obj3).onNavResult((Function1) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 4:
                EventDetailScreenKt.showLunarEclipseShadowDiagramFullscreen((LunarEclipseDiagramData) obj3, (Function0) obj4, (Composer) obj, i);
                return unit;
            case 5:
                EventDetailScreenKt.showLunarEclipseVisibilityMapFullscreen((LunarEclipseVisibilityMapData) obj3, (Function0) obj4, (Composer) obj, i);
                return unit;
            case 6:
                // The argument order is swapped here: arg2 is the String and arg1 the Function2.
                EventDetailScreenKt.skyViewCaptionLineEntry((String) obj4, (Function2) obj3, (Composer) obj, i);
                return unit;
            case 7:
                LandscapeSettingsComposeKt.LandscapeSettingsDialogComposable((LandscapeSettingsViewModel) obj3, (Function0) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 8:
                // Reached through the three-argument constructor. The mask comes before the item
                // value obj4, and the callee's result is returned as is.
                return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) obj3, i, obj4, (Composer) obj, (Integer) obj2);
            case 9:
                LocalRetainedValuesStoreKt.LocalRetainedValuesStoreProvider((RetainedValuesStore) obj3, (Function2) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 10:
                // Same callee as case 11, but arg1 is cast to Object[], so an instance built for
                // this case must hold an array.
                MapEffectKt.MapEffect((Object[]) obj3, (Function3) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 11:
                // arg1 is passed without a cast, so any object is accepted here and the non-array
                // MapEffect overload is chosen.
                MapEffectKt.MapEffect(obj3, (Function3) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 12:
                MilkyWaySettingsComposeKt.MilkyWaySettingsDialogComposable((MilkyWaySettingsViewModel) obj3, (Function0) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 13:
                // Returns the callee's result and forwards obj2 as an Integer, as cases 2, 8 and
                // 20 do.
                return NavBackStackEntryProviderKt.b((SaveableStateHolder) obj3, (Function2) obj4, i, (Composer) obj, (Integer) obj2);
            case 14:
                NavigationDrawerKt.DrawerPredictiveBackHandler((DrawerState) obj3, (Function3) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 15:
                NavigationItemKt.b((InteractionSource) obj3, (Shape) obj4, (Composer) obj, i);
                return unit;
            case 16:
                ObservatoryDashboardScreenKt.addTileItem((MenuItem) obj3, (Function0) obj4, (Composer) obj, i);
                return unit;
            case 17:
                ObservingListPickerBottomSheetKt.observingListRowWithScope((ObservingList) obj3, (Function0) obj4, (Composer) obj, i);
                return unit;
            case 18:
                ObservingListPickerBottomSheetKt.favoriteListRowWithScope((FavoriteList) obj3, (Function0) obj4, (Composer) obj, i);
                return unit;
            case 19:
                ObservingPlanGeneratorScreenKt.ShowLocationSearchField((String) obj3, (Function1) obj4, (Composer) obj, i);
                return unit;
            case 20:
                // Another value-returning branch: a String and a PagerState are followed by the
                // mask, the Composer and the boxed Integer.
                return PremiumFeatureCarouselKt.showcasePage((String) obj3, (PagerState) obj4, i, (Composer) obj, (Integer) obj2);
            case 21:
                ((ResultRecipientImpl) obj3).onNavResult((Function1) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 22:
                SearchBarKt.a((InteractionSource) obj3, (Function0) obj4, (Composer) obj, i);
                return unit;
            case 23:
                SheetDefaultsKt.DragHandleWithTooltip((ColumnScope) obj3, (Function2) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 24:
                SolarSystem3DSettingsBottomSheetKt.SettingsContent((SolarSystem3DUiState) obj3, (Function0) obj4, (Composer) obj, i);
                return unit;
            case 25:
                // Both captured arguments are Function2 values, and the mask is passed through
                // unchanged.
                TabKt.a((Function2) obj3, (Function2) obj4, (Composer) obj, i);
                return unit;
            case 26:
                TelescopeConnectionScreenKt.showConnectionMediumSelectorRow((ConnectionMedium) obj3, (Function1) obj4, (Composer) obj, i);
                return unit;
            case 27:
                // arg1 is the ImageVector and arg2 the String, in the normal order, unlike case 6.
                TelescopeTimeLockDialogKt.bulletItemWithFlags((ImageVector) obj3, (String) obj4, (Composer) obj, i);
                return unit;
            case 28:
                TextKt.ProvideTextStyle((TextStyle) obj3, (Function2) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            // Catches selector 29 as well as every out-of-range value, so a bad selector still
            // ends here and fails only if the casts do.
            default:
                ((ToggleableAppBarItem) obj3).MenuContent((AppBarMenuState) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
