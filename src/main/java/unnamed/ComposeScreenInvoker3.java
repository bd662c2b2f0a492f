/*
 * Dispatches one of fifteen calls chosen by an integer selector. Each call takes the same captured
 * Function0, modifier and two trailing int words, plus the Composer passed to invoke. Selector
 * values 0 to 13 map to one call each. Any other value, including a negative one, falls through to
 * SkyQualityMapScreenKt.SkyQualityMapTopBar. All five fields are fixed at construction, so one
 * instance always makes the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.menu.presentation.components.MenuGridKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenInvoker3 implements Function2 {
    /**
     * Chooses the target call in invoke. Values outside 0..13 are not rejected; they select the
     * fallback call after the switch.
     */
    public final int selector;

    /**
     * Forwarded unchanged as the first of the two trailing int arguments in every branch.
     */
    public final int changedBits;

    /**
     * Passed as the first argument to every target; what it is used for depends on the selected
     * function.
     */
    public final Function0 content;

    /**
     * Forwarded unchanged as the last argument in every branch.
     */
    public final int changedBitsExtra;

    public final Modifier modifier;

    /**
     * Parameters do not arrive in field order: the third int is the selector, and the first and
     * second are the flag words. For example, new ComposeScreenInvoker3(1, 0, 7, m, f) selects
     * MONavigationDrawerKt.DrawerHeader with changedBits 1 and changedBitsExtra 0.
     */
    public ComposeScreenInvoker3(int i1, int i2, int i3, Modifier m, Function0 function0) {
        selector = i3;
        content = function0;
        modifier = m;
        changedBits = i1;
        changedBitsExtra = i2;
    }

    @Override
    public final Object invoke(Object ignored, Object ignored1) {
        // Only the first invoke argument is cast, to Composer. The second is never read or cast
        // here, so its type is not checked.
        switch (selector) {
            case 0: {
                // Cases 0 and 1, and likewise 6 and 12, call same-named functions in different
                // classes, so the selector value, not the function name, decides which one runs.
                AddToFavoriteListBottomSheetKt.CreateListItem(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 1: {
                AddToListBottomSheetKt.CreateListItem(content, modifier, (androidx.compose.runtime.Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 2: {
                AppFeedbackScreenKt.FeedbackTopBar(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 3: {
                DeepSkySettingsDialogKt.SettingsHeader(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 4: {
                EquipmentSelectionCardKt.AddEquipmentButton(content, modifier, (androidx.compose.runtime.Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 5: {
                EquipmentSelectionCardKt.EquipmentHeader(content, modifier, (androidx.compose.runtime.Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 6: {
                FavoriteListsScreenKt.CreateListButton(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 7: {
                MONavigationDrawerKt.DrawerHeader(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 8: {
                MenuGridKt.MenuGridItem(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 9: {
                NotificationsBottomSheetKt.NotificationsHeader(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 10: {
                ObjectListScreenKt.ObjectListTopBar(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 11: {
                ObjectObservationsCardKt.AddObservationButton(content, modifier, (androidx.compose.runtime.Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 12: {
                ObservingListsScreenKt.CreateListButton(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
            case 13: {
                ObservingListsScreenKt.ObservingListsTopBar(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
                return Unit.INSTANCE;
            }
        }
        // Reached for every selector outside 0..13. A new target given the next number, 14, would
        // also land here unless it gets its own case.
        SkyQualityMapScreenKt.SkyQualityMapTopBar(content, modifier, (Composer) ignored, changedBits, changedBitsExtra);
        return Unit.INSTANCE;
    }
}
