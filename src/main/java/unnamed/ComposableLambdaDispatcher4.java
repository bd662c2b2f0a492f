/*
 * Routes one four-argument function call to a behaviour chosen by an int fixed at construction, so
 * a single class can serve as many different lambdas. Selectors 0 to 15 cast the arguments and
 * delegate to lambdas held by Compose singleton holders in several screens, returning whatever
 * those return. Selectors 16 to 22 and any other value run short inline bodies that check argument
 * types and return Unit, except selector 20, which builds and returns a
 * PlatformSelectionBehaviorsImpl. Wrong argument types fail with ClassCastException at the casts.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.navigation.NavBackStackEntry;

import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsBottomSheetKt;
import com.sollazo.feature.events.presentation.ComposableSingletons$EventsScreenKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$FeaturedObjectsSectionKt;
import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.feature.planisphere.presentation.ComposableSingletons$PlanisphereScreenKt;
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$PremiumFeatureCarouselKt;
import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ComposableSingletons$ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ComposableSingletons$ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ComposableSingletons$ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$FilterSectionKt;
import com.sollazo.mobileobservatorypro.navigation.ComposableSingletons$MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.ComposableSingletons$TonightsBestScreenKt;
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdaDispatcher4 implements Function4 {
    /**
     * This picks the branch in invoke and never changes after construction, so one instance always
     * behaves the same way. Values outside 0 to 22, negatives included, fall to default, which
     * does the same as 22.
     */
    public final int selector;

    public ComposableLambdaDispatcher4(int i) {
        this.selector = i;
    }

    /**
     * Each argument is cast to the type its branch expects. In the Compose branches the third
     * argument is the active Composer and the fourth is the Integer flags word that follows it.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return ComposableSingletons$AugmentedSettingsBottomSheetKt.invokeCategoryPageLambda((PagerScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 1:
                // Cases 1 to 3 and 15 take a LazyItemScope plus an Integer, the shape of a
                // lazy-list item lambda, and forward all four arguments unchanged.
                return ComposableSingletons$EventsScreenKt.eventsListItem((LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 2:
                return ComposableSingletons$FeaturedObjectsSectionKt.invokeFeaturedObjectsItem((LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 3:
                return ComposableSingletons$FeaturedObjectsSectionKt.invokeFeaturedObjectsPlaceholderItem((LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 4:
                // Cases 4 and 5 receive an AnimatedContentScope with the target state, which is a
                // String here and a navigation back-stack entry in case 5.
                return ComposableSingletons$FilterSectionKt.animatedChipContent((AnimatedContentScope) p1, (String) p2, (Composer) p3, (Integer) p4);
            case 5:
                return ComposableSingletons$MobileObservatoryAppKt.offscreenRenderContent((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 6:
                // Cases 6 to 11 take a list item first; cases 6 and 8 pair it with a Modifier, and
                // the others pair it with an Integer.
                return ComposableSingletons$ObjectDatabaseScreenKt.asterismVisualContent((ObjectListItem) p1, (Modifier) p2, (Composer) p3, (Integer) p4);
            case 7:
                return ComposableSingletons$ObjectDetailScreenKt.listItemTextContent((ObjectListItem) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 8:
                return ComposableSingletons$ObjectListScreenKt.asterismItemVisual((ObjectListItem) p1, (Modifier) p2, (Composer) p3, (Integer) p4);
            case 9:
                return ComposableSingletons$ObservingListDetailScreenKt.itemTitleContent((ObservingListItem) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 10:
                return ComposableSingletons$ObservingListDetailScreenKt.itemSubtitleContent((ObservingListItem) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 11:
                return ComposableSingletons$ObservingListDetailScreenKt.yearVisibilityContent((ObservingListItem) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 12:
                // Cases 12 and 14 hand a screen's UI state and its view model to that screen's
                // content lambda.
                return ComposableSingletons$PlanisphereScreenKt.planisphereContent((PlanisphereUiState) p1, (PlanisphereViewModel) p2, (Composer) p3, (Integer) p4);
            case 13:
                return ComposableSingletons$PremiumFeatureCarouselKt.carouselPage((PagerScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 14:
                return ComposableSingletons$SolarSystem3DScreenKt.screenContent((SolarSystem3DUiState) p1, (SolarSystem3DViewModel) p2, (Composer) p3, (Integer) p4);
            case 15:
                return ComposableSingletons$TonightsBestScreenKt.tonightsBestListItem((LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            // Cases 16 to 18 only verify, via getClass, that the first three arguments are a
            // non-null Float and two non-null Longs; getClass throws NullPointerException on null.
            // The Integer is cast but may be null.
            case 16:
                ((Float) p1).getClass();
                ((Long) p2).getClass();
                ((Long) p3).getClass();
                Integer num = (Integer) p4;
                return unit;
            case 17:
                ((Float) p1).getClass();
                ((Long) p2).getClass();
                ((Long) p3).getClass();
                Integer landscapesNum = (Integer) p4;
                // Reading the companion field initializes the service class if that has not
                // happened yet; the branch then returns Unit.
                LandscapesDownloadService.Companion companion = LandscapesDownloadService.companion;
                return unit;
            case 18:
                ((Float) p1).getClass();
                ((Long) p2).getClass();
                ((Long) p3).getClass();
                Integer milkywayNum = (Integer) p4;
                MilkywayDownloadService.Companion milkywayCompanion = MilkywayDownloadService.companion;
                return unit;
            case 19:
                String str = (String) p1;
                String secondStr = (String) p2;
                String thirdStr = (String) p3;
                Long longValue = (Long) p4;
                // The three Strings go to ActionHelper.requireAllNonNull, the Long is cast without
                // a null check, and the branch returns Unit.
                ActionHelper.requireAllNonNull(str, secondStr, thirdStr);
                return unit;
            case 20:
                CoroutineContext coroutineContext = (CoroutineContext) p1;
                Context context = (Context) p2;
                SelectedTextType selectedTextType = (SelectedTextType) p3;
                LocaleList localeList = (LocaleList) p4;
                // Reading this static field initializes PlatformSelectionBehaviors_androidKt
                // first. The four arguments then build a new PlatformSelectionBehaviorsImpl, which
                // makes this the one branch whose result is not Unit.
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = PlatformSelectionBehaviors_androidKt.a;
                return new PlatformSelectionBehaviorsImpl(coroutineContext, context, selectedTextType, localeList);
            case 21:
                Float f = (Float) p1;
                Long firstLong = (Long) p2;
                Long secondLong = (Long) p3;
                // Unlike cases 16 to 18, these casts do no null check, so nulls pass here and only
                // a wrong type fails.
                Integer skyViewNum = (Integer) p4;
                // Reading the MilkyWayImageNoDownload enum constant initializes the enum class
                // before the branch returns Unit.
                SkyViewPreferenceSpinnerItem skyViewPreferenceSpinnerItem = SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload;
                return unit;
            // Case 22 and default share one body, in which all four arguments must be non-null
            // Floats.
            case 22:
                ((Float) p1).getClass();
                ((Float) p2).getClass();
                ((Float) p3).getClass();
                ((Float) p4).getClass();
                return unit;
            default:
                ((Float) p1).getClass();
                ((Float) p2).getClass();
                ((Float) p3).getClass();
                ((Float) p4).getClass();
                return unit;
        }
    }
}
