/*
 * Turns a dashboard tap into a NavController navigation. The `kind` field, fixed at construction,
 * chooses which of three payload types `invoke` expects. Kind 0 maps a featured highlight's action
 * to a fixed route. Kind 1 (hero content) and every other kind (featured object) build an
 * "object_detail/{id}/{type}" route from URI-encoded fields. Each navigation call runs inside a
 * try/catch that logs under the "ObservatoryDashboard" tag. A failed navigation is therefore never
 * passed on, and `invoke` always returns Unit.
 */
package unnamed;

import android.net.Uri;

import androidx.navigation.NavController;

import com.sollazo.domain.model.DashboardFeaturedHighlight;
import com.sollazo.domain.model.DashboardFeaturedHighlightAction;
import com.sollazo.domain.model.DashboardFeaturedObject;
import com.sollazo.feature.menu.domain.model.DashboardHeroContent;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class DashboardNavigationAction
        implements Function1 {

    /**
     * Selects the branch in `invoke`, and with it the cast applied to the argument; any value
     * other than 0 or 1 takes the featured-object branch.
     */
    public final int kind;
    public final NavController navController;

    public DashboardNavigationAction(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object t) {
        int kind = this.kind;
        Unit unit = Unit.a;
        NavController navController = this.navController;
        switch (kind) {
            case 0:
                DashboardFeaturedHighlight highlight = (DashboardFeaturedHighlight) t;
                // The cast and this `getClass()` sit outside the try block, so a null or wrongly
                // typed argument throws to the caller instead of being logged.
                highlight.getClass();
                try {
                    DashboardFeaturedHighlightAction action = highlight.action;
                    // The action's ordinal goes through the when-mapping table, and only the
                    // mapped value 1 navigates. Any other value throws
                    // NoWhenBranchMatchedException, which the catch below logs like a navigation
                    // failure.
                    switch (ObservatoryDashboardScreenKt.WhenMappings.$SwitchMap$com$zima$designsystem$component$MOWindowWidthClass[action.ordinal()]) {
                        case 1:
                            NavController.f(navController, "featured_solar_eclipse_2026");
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } catch (Exception e) {
                    Timber.Forest forest = Timber.a;
                    forest.l("ObservatoryDashboard");
                    forest.c("Failed to navigate to featured highlight", e);
                }
                return unit;
            case 1:
                DashboardHeroContent onHeroClick = (DashboardHeroContent) t;
                onHeroClick.getClass();
                // `Uri.encode` escapes reserved characters, so an id containing '/' cannot add a
                // route segment; for example "M 31" becomes "M%2031".
                String encodedId = Uri.encode(onHeroClick.heroObjectId);
                String encodedType = Uri.encode(onHeroClick.heroObjectType);
                try {
                    NavController.f(navController, "object_detail/" + encodedId + "/" + encodedType);
                } catch (Exception e2) {
                    Timber.Forest forest2 = Timber.a;
                    forest2.l("ObservatoryDashboard");
                    forest2.c("Failed to navigate to featured event", e2);
                }
                return unit;
            default:
                // Reached for every kind other than 0 and 1, so a mistyped kind surfaces as a
                // ClassCastException here.
                DashboardFeaturedObject object = (DashboardFeaturedObject) t;
                object.getClass();
                String encodedId2 = Uri.encode(object.id);
                String encodedType2 = Uri.encode(object.objectType);
                try {
                    NavController.f(navController, "object_detail/" + encodedId2 + "/" + encodedType2);
                } catch (Exception e3) {
                    Timber.Forest forest3 = Timber.a;
                    forest3.l("ObservatoryDashboard");
                    forest3.c("Failed to navigate to featured object", e3);
                }
                return unit;
        }
    }
}
