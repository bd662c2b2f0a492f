/*
 * Dispatches many different two-argument callbacks through one Function2 class, choosing the
 * behavior by the index fixed at construction. For most indices it casts the arguments to a
 * Composer and a boxed Integer and hands them to a content function in one of the screen-level
 * singleton holders, returning whatever that function returns. Index 25 takes a Direction and a
 * SlewRate instead, checks both for null and returns Unit. The index is final, so every call on
 * one instance runs the same branch, and the caller must pass the argument types that branch casts
 * to.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.core.telescope.model.Direction;
import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.feature.premium.presentation.ComposableSingletons$SupporterScreenKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$SupporterTierCardKt;
import com.sollazo.feature.telescope.presentation.connection.ComposableSingletons$TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$TelescopeControlMiniSheetKt;
import com.sollazo.feature.telescope.presentation.skyview.ComposableSingletons$TelescopeSkyViewOverlayKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$SunspotHistoryCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$SunspotHistoryChartKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$StarsSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda2 implements Function2 {
    /**
     * Selects the branch in invoke; set once by the constructor and never changed, so one instance
     * always stands for exactly one callback.
     */
    public final int index;

    public ComposableSingletonLambda2(int i) {
        this.index = i;
    }

    /**
     * Each branch casts obj and obj2 before delegating, so calling an instance with arguments of
     * the wrong shape throws ClassCastException. Every index except 25 expects a Composer and an
     * Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        switch (i) {
            case 0:
                // Indices 0 to 2 cover the star-map control buttons, in the order zoom in, zoom
                // out, center.
                return ComposableSingletons$StarmapControlButtonsKt.zoomInButtonContent((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$StarmapControlButtonsKt.zoomOutButtonContent((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$StarmapControlButtonsKt.centerButtonContent((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$StarsSettingsDialogKt.invokeEmptyLambda((Composer) obj, (Integer) obj2);
            case 4:
                // Indices 4 to 10 cover the sun screen and the sunspot history card and chart. The
                // card has separate info-icon, loaded and error content, and the chart has content
                // with data and content without.
                return ComposableSingletons$SunScreenKt.sunActionIconContent((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$SunScreenKt.sunWavelengthsInfoContent((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$SunspotHistoryCardKt.sunspotHistoryInfoIconContent((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$SunspotHistoryCardKt.sunspotHistoryLoadedContent((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$SunspotHistoryCardKt.sunspotHistoryErrorContent((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$SunspotHistoryChartKt.sunspotHistoryChartWithDataContent((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$SunspotHistoryChartKt.sunspotHistoryChartEmptyContent((Composer) obj, (Integer) obj2);
            case 11:
                // Indices 11 to 17 cover the supporter screen (title, back icon, default and gold
                // variants) and the tier card (current plan text, gold and silver cards).
                return ComposableSingletons$SupporterScreenKt.renderSupporterTitle((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$SupporterScreenKt.renderBackIcon((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$SupporterScreenKt.renderSupporterScreenDefault((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$SupporterScreenKt.renderGoldSupporterScreen((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$SupporterTierCardKt.currentPlanText((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$SupporterTierCardKt.goldCard((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$SupporterTierCardKt.silverCard((Composer) obj, (Integer) obj2);
            case 18:
                // Indices 18 to 24 cover the telescope connection screen: the host and port labels
                // for the network connection, a feedback icon, the connection content and three
                // device options.
                return ComposableSingletons$TelescopeConnectionScreenKt.wifiHostLabelContent((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$TelescopeConnectionScreenKt.wifiPortLabelContent((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$TelescopeConnectionScreenKt.feedbackIconContent((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$TelescopeConnectionScreenKt.lx200ConnectionContent((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$TelescopeConnectionScreenKt.meadeDeviceContent((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$TelescopeConnectionScreenKt.serialAdaptorDeviceContent((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$TelescopeConnectionScreenKt.galaxyBudsDeviceContent((Composer) obj, (Integer) obj2);
            case 25:
                // Index 25 has its own argument shape. Each getClass() call acts only as a null
                // check: a null direction or slew rate throws NullPointerException, and otherwise
                // the branch returns Unit without using either value.
                Direction direction = (Direction) obj;
                SlewRate slewRate = (SlewRate) obj2;
                direction.getClass();
                slewRate.getClass();
                return Unit.INSTANCE;
            case 26:
                // Indices 26 to 28 cover the telescope mini sheet preview, the object detail
                // sheet's close icon and the sky view overlay's title icon.
                return ComposableSingletons$TelescopeControlMiniSheetKt.miniSheetPreviewContent((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$TelescopeObjectDetailBottomSheetKt.closeIconContent((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$TelescopeSkyViewOverlayKt.drawTitleIcon((Composer) obj, (Integer) obj2);
            // The default handles index 29 and also any index outside 0 to 28. For example, 30 or
            // -1 would also render the overlay preview content.
            default:
                return ComposableSingletons$TelescopeSkyViewOverlayKt.drawOverlayPreviewContent((Composer) obj, (Integer) obj2);
        }
    }
}
