/*
 * Routes a two-argument Compose content call to one of thirty getters on four composable singleton
 * holders: the observing list detail screen, the list picker bottom sheet, the preview icon and
 * the lists screen. The target is fixed by kind at construction. invoke casts both arguments to
 * Composer and Integer inside the chosen case and returns whatever that getter returns. Because
 * the casts sit inside each case, only the chosen branch's casts run, and a null in either
 * argument is passed through as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ComposableSingletons$ObservingListPreviewIconKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$ObservingListPickerBottomSheetKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw two-argument function type, so callers must pass a Composer first and an
 * Integer second or the chosen case throws ClassCastException.
 */
public final class ObservingListComposableDispatch implements Function2 {
    /**
     * Ranges: 0 to 13 detail screen, 14 to 17 picker bottom sheet, 18 to 21 preview icon, 22 and
     * above, and any negative value, the lists screen.
     */
    public final int kind;

    /**
     * The selector is stored without a range check; every value outside 0 to 28 reaches the
     * default branch.
     */
    public ObservingListComposableDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: kind 19 calls getSingleIconPreview$lambda$2, while kind 29, 100 or -5 each call
        // getObservingListsScreen$lambda$11$lambda$5.
        switch (kind) {
            case 0:
                // Cases 0 through 13 all target the detail screen holder; getters with
                // near-identical names, such as getObservingListItemCard$5 and $8 or the two
                // getNotesCard getters, are separate bodies and must not be swapped when
                // renumbering.
                return ComposableSingletons$ObservingListDetailScreenKt.getTopAppBarMoreOptionsIcon((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$ObservingListDetailScreenKt.getObservingListDetailCommandBar$lambda$11$lambda$7$((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$ObservingListDetailScreenKt.getScreenPreview$lambda$36((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$ObservingListDetailScreenKt.getObservingListDetailCommandBar$lambda$11$lambda$9$((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$ObservingListDetailScreenKt.getObservingListDetailScreen$lambda$15$lambda$1((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$ObservingListDetailScreenKt.getSortMenu$lambda$27((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$ObservingListDetailScreenKt.getNotesCard$lambda$45((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$ObservingListDetailScreenKt.getUndoBar$lambda$23((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$ObservingListDetailScreenKt.getNotesCard$lambda$32((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$ObservingListDetailScreenKt.getObservingListItemCard$5((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$ObservingListDetailScreenKt.getObservingListItemCard$8((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$ObservingListDetailScreenKt.getVisibilityBadge$lambda$15$lambda$7((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$ObservingListDetailScreenKt.getLocationCard$lambda$21((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$ObservingListDetailScreenKt.getObservingListItemCardContent((Composer) obj, (Integer) obj2);
            case 14:
                // Cases 14 through 17 target the picker bottom sheet holder: title, content, then
                // two bodies of getBottomSheet.
                return ComposableSingletons$ObservingListPickerBottomSheetKt.getBottomSheetTitle((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$ObservingListPickerBottomSheetKt.getBottomSheetContent((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$ObservingListPickerBottomSheetKt.getBottomSheet$lambda$11$lambda$3((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$ObservingListPickerBottomSheetKt.getBottomSheet$lambda$11$lambda$1((Composer) obj, (Integer) obj2);
            case 18:
                // Cases 18 through 21 target the icon previews, in kind order empty, single, two
                // and three icons.
                return ComposableSingletons$ObservingListPreviewIconKt.getEmptyIconListPreview$lambda$10((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$ObservingListPreviewIconKt.getSingleIconPreview$lambda$2((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$ObservingListPreviewIconKt.getTwoIconsPreview$lambda$5((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$ObservingListPreviewIconKt.getThreeIconsPreview$lambda$8((Composer) obj, (Integer) obj2);
            case 22:
                // Cases 22 through 28 and the default target the lists screen holder; their
                // suffixes are not in kind order, so the table is the only mapping.
                return ComposableSingletons$ObservingListsScreenKt.getObservingListsScreen$lambda$16((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$ObservingListsScreenKt.getObservingListsScreen$lambda$14((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$ObservingListsScreenKt.getObservingListRow$lambda$0$4((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$ObservingListsScreenKt.getObservingListsScreen$lambda$11$lambda$3((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$ObservingListsScreenKt.getObservingListsScreen$lambda$17((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$ObservingListsScreenKt.getObservingListsScreen$lambda$7((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$ObservingListsScreenKt.getObservingListsScreen$lambda$11$lambda$9((Composer) obj, (Integer) obj2);
            // Reached by any kind not listed above, not only 29.
            default:
                return ComposableSingletons$ObservingListsScreenKt.getObservingListsScreen$lambda$11$lambda$5((Composer) obj, (Integer) obj2);
        }
    }
}
