/*
 * Re-invokes StatefulEventDetailScreen with every argument captured at construction: the event,
 * its callbacks, four bitmaps, preview state and the view model. invoke takes a Composer and a
 * boxed int and drops the int. It forwards the captured fields in constructor order, followed by
 * the composer and the three change masks and default mask. Only the first change mask gets bit 0
 * set before it is converted.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.EventActionsViewModel;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailScreenLambda2 implements Function2 {
    public final EventUiModel event;
    public final Function0 onBack;
    public final Function1 onPreviewClick;
    public final Function1 onFavoriteToggle;
    public final Function1 onOpenDetails;
    public final Modifier modifier;
    public final Function1 onZoomChange;
    /**
     * The four bitmaps are passed positionally, so swapping two constructor arguments would swap
     * them in the callee with no compile error.
     */
    public final Bitmap primaryBitmap;
    public final Bitmap secondaryBitmap;
    public final Bitmap tertiaryBitmap;
    public final Bitmap quaternaryBitmap;
    public final String previewLoadingText;
    public final String previewSubtitle;
    public final EventPreviewZoomMode primaryZoomMode;
    public final boolean showPreviewInfo;
    /**
     * A boxed Integer, so it may be null, unlike the primitive flags around it.
     */
    public final Integer previewRequestId;
    public final boolean isPreviewLoading;
    public final boolean previewError;
    public final Function2 previewActions;
    public final Function1 onHideObject;
    public final EventActionsViewModel viewModel;
    /**
     * Of the three change masks only changed is ORed with 1 before conversion; a captured 4 is
     * forwarded as the conversion of 5.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Forwarded as captured, with no conversion.
     */
    public final int defaultFlags;

    public EventDetailScreenLambda2(EventUiModel event, Function0 onBack, Function1 onPreviewClick, Function1 onFavoriteToggle, Function1 onOpenDetails, Modifier modifier, Function1 onZoomChange, Bitmap primaryBitmap, Bitmap secondaryBitmap, Bitmap tertiaryBitmap, Bitmap quaternaryBitmap, String previewLoadingText, String previewSubtitle, EventPreviewZoomMode primaryZoomMode, boolean showPreviewInfo, Integer previewRequestId, boolean isPreviewLoading, boolean previewError, Function2 previewActions, Function1 onHideObject, EventActionsViewModel viewModel, int changed, int changed1, int changed2, int defaultFlags) {
        this.event = event;
        this.onBack = onBack;
        this.onPreviewClick = onPreviewClick;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onOpenDetails = onOpenDetails;
        this.modifier = modifier;
        this.onZoomChange = onZoomChange;
        this.primaryBitmap = primaryBitmap;
        this.secondaryBitmap = secondaryBitmap;
        this.tertiaryBitmap = tertiaryBitmap;
        this.quaternaryBitmap = quaternaryBitmap;
        this.previewLoadingText = previewLoadingText;
        this.previewSubtitle = previewSubtitle;
        this.primaryZoomMode = primaryZoomMode;
        this.showPreviewInfo = showPreviewInfo;
        this.previewRequestId = previewRequestId;
        this.isPreviewLoading = isPreviewLoading;
        this.previewError = previewError;
        this.previewActions = previewActions;
        this.onHideObject = onHideObject;
        this.viewModel = viewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        // Arguments follow the constructor's parameter order exactly; the composer comes after
        // viewModel, and changed1 and changed2 each go through RecomposeScopeImplKt.a without any
        // extra bit.
        StatefulEventDetailScreenKt.StatefulEventDetailScreen(this.event, this.onBack, this.onPreviewClick, this.onFavoriteToggle, this.onOpenDetails, this.modifier, this.onZoomChange, this.primaryBitmap, this.secondaryBitmap, this.tertiaryBitmap, this.quaternaryBitmap, this.previewLoadingText, this.previewSubtitle, this.primaryZoomMode, this.showPreviewInfo, this.previewRequestId, this.isPreviewLoading, this.previewError, this.previewActions, this.onHideObject, this.viewModel, composer, updatedChanged, RecomposeScopeImplKt.a(this.changed1), RecomposeScopeImplKt.a(this.changed2), this.defaultFlags);
        return Unit.a;
    }
}
