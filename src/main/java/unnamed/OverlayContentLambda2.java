/*
 * Holds the arguments for one of two overlay composables and replays the call with the Composer
 * passed to invoke. Variant 0, from the first constructor, calls NotificationsBottomSheet with a
 * Modifier and a NotificationsViewModel. Variant 1, from the second constructor, calls
 * ZoomableImageDialog with a Bitmap and a List. The two Object fields hold the variant-specific
 * values, and both calls receive changed with its lowest bit set, passed through
 * RecomposeScopeImplKt.a, plus defaultMask unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.ZoomableImageDialogKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayContentLambda2 implements Function2 {
    public final int variant;
    public final int index;
    /**
     * Holds the Modifier in variant 0 and the Bitmap in variant 1.
     */
    public final Object modifierOrBitmap;
    /**
     * Holds the NotificationsViewModel in variant 0 and the List in variant 1.
     */
    public final Object viewModelOrImages;
    public final Function0 dismissCallback;
    public final Function0 primaryCallback;
    public final Function0 secondaryCallback;
    /**
     * These are the caller's flags. Invoke ORs in 1 before forwarding them, so 4 becomes 5.
     */
    public final int changed;
    /**
     * This is forwarded untouched as the last argument of either call.
     */
    public final int defaultMask;

    public OverlayContentLambda2(Function0 dismissCallback, Modifier modifier, Function0 primaryCallback, Function0 secondaryCallback, int index, NotificationsViewModel notificationsViewModel, int changed, int defaultMask) {
        this.variant = 0;
        this.dismissCallback = dismissCallback;
        this.modifierOrBitmap = modifier;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.index = index;
        this.viewModelOrImages = notificationsViewModel;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * The parameter order differs from the first constructor: index comes first, and the three
     * Function0 callbacks follow the bitmap and the list.
     */
    public OverlayContentLambda2(int index, Bitmap bitmap, List list, Function0 dismissCallback, Function0 primaryCallback, Function0 secondaryCallback, int changed, int defaultMask) {
        this.variant = 1;
        this.index = index;
        this.modifierOrBitmap = bitmap;
        this.viewModelOrImages = list;
        this.dismissCallback = dismissCallback;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Any variant other than 0 takes the dialog path, and obj2 is not read in either branch.
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.modifierOrBitmap;
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.viewModelOrImages;
                Composer composer = (Composer) obj;
                // Both branches make the same flag adjustment, computed just before the call.
                int updatedFlags = RecomposeScopeImplKt.a(this.changed | 1);
                NotificationsBottomSheetKt.NotificationsBottomSheet(this.dismissCallback, modifier, this.primaryCallback, this.secondaryCallback, this.index, notificationsViewModel, composer, updatedFlags, this.defaultMask);
                break;
            default:
                Bitmap bitmap = (Bitmap) this.modifierOrBitmap;
                List list = (List) this.viewModelOrImages;
                Composer composer2 = (Composer) obj;
                int updatedFlags2 = RecomposeScopeImplKt.a(this.changed | 1);
                ZoomableImageDialogKt.ZoomableImageDialog(this.index, bitmap, list, this.dismissCallback, this.primaryCallback, this.secondaryCallback, composer2, updatedFlags2, this.defaultMask);
                break;
        }
        return unit;
    }
}
