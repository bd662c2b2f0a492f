/*
 * Sends a SnackbarHostState to one of nineteen snackbar host functions, chosen by an integer mode
 * fixed at construction. When invoked with a Composer and a change-flag Integer, it unboxes the
 * flags and passes the same three arguments to the selected function, returning that function's
 * result unchanged. A single class thus serves every screen, each instance told apart only by its
 * mode value.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.jvm.functions.Function2;

/* Snackbar host content of the screen selected by mode. */
public final /* synthetic */ class ScreenRouter implements Function2 {
    /**
     * Cases 0 to 17 each name one host function. Any other value, such as 18 or -1, falls to the
     * default branch and the TonightsBestScreenKt host.
     */
    public final /* synthetic */ int mode;
    /**
     * The single piece of state every branch receives; an instance never changes which state it
     * holds.
     */
    public final /* synthetic */ SnackbarHostState snackbarHostState;

    /**
     * The mode passed here is the only link between an instance and its host. Two instances with
     * the same state but different modes render different hosts.
     */
    public /* synthetic */ ScreenRouter(SnackbarHostState snackbarHostState, int mode) {
        this.mode = mode;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        Composer composer = (Composer) composerArg;
        // Unboxed before the switch, so a null or non-Integer changedArg fails the same way for
        // every mode.
        int intValue = ((Integer) changedArg).intValue();
        switch (mode) {
            // Cases follow the alphabetical order of the host class names, from
            // AppFeedbackScreenKt at 0 to TonightsBestScreenKt as the default. The numbering is
            // positional, so inserting a host would shift the meaning of every later mode value.
            case 0:
                return AppFeedbackScreenKt.snackbarHost(snackbarHostState, composer, intValue);
            case 1:
                return AstroCalculatorsScreenKt.astroCalculatorsSnackbar(snackbarHostState, composer, intValue);
            case 2:
                return CreateObservationLogScreenKt.showSnackbarHost(snackbarHostState, composer, intValue);
            case 3:
                return EventsScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 4:
                return FavoriteEventsScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 5:
                return FavoriteListsScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 6:
                return LocationScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 7:
                // The one target outside a feature presentation package; it comes from the
                // navigation package.
                return MobileObservatoryAppKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 8:
                return ObjectDetailScreenKt.SnackbarHostContent(snackbarHostState, composer, intValue);
            case 9:
                return ObjectListScreenKt.renderSnackbarHost(snackbarHostState, composer, intValue);
            case 10:
                return ObservationLogsScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 11:
                return ObservingListDetailScreenKt.snackbarHostLambda(snackbarHostState, composer, intValue);
            case 12:
                return ObservingListsScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 13:
                return ObservingPlanGeneratorScreenKt.snackbarHost(snackbarHostState, composer, intValue);
            case 14:
                return PremiumScreenKt.premiumScreenSnackbarHost(snackbarHostState, composer, intValue);
            case 15:
                return SkyViewScenesScreenKt.snackbarHost(snackbarHostState, composer, intValue);
            case 16:
                return SupporterScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            case 17:
                return TelescopeControlScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
            default:
                return TonightsBestScreenKt.snackbarHostContent(snackbarHostState, composer, intValue);
        }
    }
}
