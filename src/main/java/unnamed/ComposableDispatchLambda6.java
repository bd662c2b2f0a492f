/*
 * Routes a Composer to one of thirty composable functions chosen by the captured id. invoke casts
 * its first argument to Composer and passes it along with the stored changed mask. Only id 16 also
 * reads the second argument and returns what its callee returns; every other case returns Unit.
 * Some cases set bit 0 of the mask and pass it through updateChangedFlags while the rest forward
 * it as stored, so moving a call to another case must keep its mask handling.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MoonPhasesCardKt;
import com.sollazo.designsystem.component.ObjectDescriptionCardKt;
import com.sollazo.designsystem.component.ObjectImageCardKt;
import com.sollazo.feature.apparentdiameters.presentation.components.ObjectGridKt;
import com.sollazo.feature.events.presentation.components.ObjectEventsCardKt;
import com.sollazo.feature.skyview.presentation.components.ObjectActionToolbarKt;
import com.sollazo.feature.skyview.presentation.components.ObjectInfoCardKt;
import com.sollazo.feature.telescope.presentation.control.components.MovementPadKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.NextKeyDatesCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateSubmenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Dispatches one of several composable preview calls, selected by {@code id}. */
public final class ComposableDispatchLambda6 implements Function2 {
    /**
     * Cases 0 through 28 are explicit, and every other value, including 29 or a negative number,
     * runs RecomposeObjectListMembershipCardEmptyPreview.
     */
    public final int id;
    /**
     * This mask is handed to the callee, and whether bit 0 is forced first depends on the case.
     */
    public final int changed;

    /**
     * Mind the argument order: changed comes first and id second, the reverse of the field order.
     * Swapping them compiles but picks a different callee and mask.
     */
    public ComposableDispatchLambda6(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.id) {
            case 0:
                // Sets bit 0 before updateChangedFlags, so a stored changed of 2 reaches the
                // callee as updateChangedFlags(3). Cases 10, 12, 15, 23 and 24 do the same.
                MoonEventsSectionKt.MoonEventsSectionPreview((Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Passes the mask untouched, as do all the cases not listed with case 0.
                MoonPhasesCardKt.MoonPhasesCardPreviewEntry((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 2:
                MoonScreenKt.ephemerisCardPreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 3:
                MovementPadKt.renderMovementPadPreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 4:
                NavigateSubmenuKt.previewNavigateSubmenu((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 5:
                NextKeyDatesCardKt.previewNextKeyDatesCard((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 call two different functions from the same notifications sheet
                // file, both with the unmodified mask.
                NotificationsBottomSheetKt.PreviewDailyBottomSheet((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 7:
                NotificationsBottomSheetKt.PreviewIssBottomSheet((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 8:
                ObjectActionBottomSheetKt.objectActionBottomSheetPreviewEntry((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 9:
                ObjectActionToolbarKt.PreviewObjectActionToolbar((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 10:
                // Case 10 forces bit 0, while case 11, which calls into the same screen file,
                // passes the mask as stored.
                ObjectDatabaseScreenKt.ObjectDatabaseScreenPreview((Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ObjectDatabaseScreenKt.showDatabaseCategoryTilePreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 12:
                // Of the four description card cases, 12 and 15 force bit 0 and 13 and 14 do not.
                ObjectDescriptionCardKt.ObjectDescriptionCardEmptyPreview((Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ObjectDescriptionCardKt.ObjectDescriptionCardLoadingPreviewEntry((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 14:
                ObjectDescriptionCardKt.ObjectDescriptionCardSkeletonEntry((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 15:
                ObjectDescriptionCardKt.ObjectDescriptionCardPreview((Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                // This is the only case that reads the second invoke argument. It is cast to
                // Integer, so any non-Integer value throws ClassCastException, and the callee's
                // return value is returned in place of Unit. Here changed goes first, ahead of the
                // Composer.
                return ObjectDetailScreenKt.renderIndexedItem(this.changed, (Composer) obj3, (Integer) obj2);
            case 17:
                ObjectEventsCardKt.renderEventSkeletonItem((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 18:
                ObjectEventsCardKt.renderEventsSkeletonLoader((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 19:
                ObjectEventsCardKt.renderObjectEventsCardPreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 20:
                ObjectGridKt.ObjectGridLandscapePreviewWithFlags((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 21:
                ObjectGridKt.ObjectGridPortraitPreviewWithFlags((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 22:
                ObjectGridKt.ObjectGridTabletPreviewWithFlags((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 23:
                // Cases 23 and 24 force bit 0, while 25 and 26, which call the same image card
                // file, do not.
                ObjectImageCardKt.ObjectImageCardPreviewBelowHorizon((Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                ObjectImageCardKt.ObjectImageCardPreviewNotVisible((Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                ObjectImageCardKt.showObjectImageCardPreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 26:
                ObjectImageCardKt.showObjectImageCardSkeletonPreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 27:
                ObjectInfoCardKt.previewObjectInfoCard((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            case 28:
                ObjectListMembershipCardKt.RecomposeObjectListMembershipCardManyListsPreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
            default:
                ObjectListMembershipCardKt.RecomposeObjectListMembershipCardEmptyPreview((Composer) obj3, this.changed);
                return Unit.INSTANCE;
        }
    }
}
