/*
 * Holds every argument of one EventDetailScreen call, including the changed and defaults bit
 * masks, and replays that call with the Composer it receives when invoked as a two-argument
 * function. The constructor only copies values into final fields, so the replay uses exactly the
 * event, bitmaps, flags and callbacks captured at creation. invoke then adjusts the four changed
 * masks, calls EventDetailScreen once and returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailScreenLambda4 implements Function2 {
    public final Modifier modifier;
    public final EventUiModel event;
    public final Function0 onBack;
    public final Function1 onHorizonModeChange;
    public final Function1 onZoomModeChange;
    public final Function1 onTimingFacetChange;
    public final Function1 onToggleOption;
    public final Bitmap previewBitmap;
    public final Bitmap horizonBitmap;
    public final Bitmap zoomBitmap;
    public final Bitmap mapBitmap;
    public final String title;
    public final String subtitle;
    public final EventPreviewHorizonMode horizonMode;
    public final EventPreviewZoomMode zoomMode;
    public final EventTimingFacetKind timingFacetKind;
    public final boolean showPreview;
    public final boolean showHorizon;
    public final boolean showTiming;
    public final double timeOffset;
    public final String statusText;
    public final boolean isFavorite;
    public final boolean isLoading;
    public final Integer selectedIndex;
    public final boolean isExpanded;
    public final boolean isPlaying;
    public final boolean isLive;
    public final boolean hasAlarm;
    public final Function2 onTimeRangeChange;
    public final Function0 onShare;
    public final Function0 onAddToCalendar;
    public final Function1 onFavoriteToggle;
    public final Function1 onAlarmToggle;
    public final Function1 onOpenObject;
    /**
     * Four changed masks and two defaults masks travel with the call; invoke rewrites only the
     * changed masks and passes the defaults masks through as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int defaults;
    public final int defaults1;

    /**
     * Parameter order mirrors EventDetailScreen's own order, so each argument lands in the field
     * that is passed back at the same position.
     */
    public EventDetailScreenLambda4(Modifier modifier, EventUiModel event, Function0 onBack, Function1 onHorizonModeChange, Function1 onZoomModeChange, Function1 onTimingFacetChange, Function1 onToggleOption, Bitmap previewBitmap, Bitmap horizonBitmap, Bitmap zoomBitmap, Bitmap mapBitmap, String title, String subtitle, EventPreviewHorizonMode horizonMode, EventPreviewZoomMode zoomMode, EventTimingFacetKind timingFacetKind, boolean showPreview, boolean showHorizon, boolean showTiming, double timeOffset, String statusText, boolean isFavorite, boolean isLoading, Integer selectedIndex, boolean isExpanded, boolean isPlaying, boolean isLive, boolean hasAlarm, Function2 onTimeRangeChange, Function0 onShare, Function0 onAddToCalendar, Function1 onFavoriteToggle, Function1 onAlarmToggle, Function1 onOpenObject, int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        this.modifier = modifier;
        this.event = event;
        this.onBack = onBack;
        this.onHorizonModeChange = onHorizonModeChange;
        this.onZoomModeChange = onZoomModeChange;
        this.onTimingFacetChange = onTimingFacetChange;
        this.onToggleOption = onToggleOption;
        this.previewBitmap = previewBitmap;
        this.horizonBitmap = horizonBitmap;
        this.zoomBitmap = zoomBitmap;
        this.mapBitmap = mapBitmap;
        this.title = title;
        this.subtitle = subtitle;
        this.horizonMode = horizonMode;
        this.zoomMode = zoomMode;
        this.timingFacetKind = timingFacetKind;
        this.showPreview = showPreview;
        this.showHorizon = showHorizon;
        this.showTiming = showTiming;
        this.timeOffset = timeOffset;
        this.statusText = statusText;
        this.isFavorite = isFavorite;
        this.isLoading = isLoading;
        this.selectedIndex = selectedIndex;
        this.isExpanded = isExpanded;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.hasAlarm = hasAlarm;
        this.onTimeRangeChange = onTimeRangeChange;
        this.onShare = onShare;
        this.onAddToCalendar = onAddToCalendar;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onAlarmToggle = onAlarmToggle;
        this.onOpenObject = onOpenObject;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    /**
     * p1 must be the Composer. p2 is cast to Integer and null-checked through getClass, but its
     * value is otherwise ignored, so a null throws NullPointerException and a non-Integer throws
     * ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the first mask gets bit 0 forced on before the conversion; for example a stored
        // changed of 6 (binary 110) becomes 7 (binary 111), while changed1 to changed3 go through
        // RecomposeScopeImplKt.a as stored.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.a(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.a(this.changed2);
        int updatedChanged3 = RecomposeScopeImplKt.a(this.changed3);
        // Arguments follow the field order, then the Composer, the four converted masks and
        // finally the two untouched defaults masks; reordering any of them would feed values into
        // the wrong parameter positions.
        EventDetailScreenKt.EventDetailScreen(this.modifier, this.event, this.onBack, this.onHorizonModeChange, this.onZoomModeChange, this.onTimingFacetChange, this.onToggleOption, this.previewBitmap, this.horizonBitmap, this.zoomBitmap, this.mapBitmap, this.title, this.subtitle, this.horizonMode, this.zoomMode, this.timingFacetKind, this.showPreview, this.showHorizon, this.showTiming, this.timeOffset, this.statusText, this.isFavorite, this.isLoading, this.selectedIndex, this.isExpanded, this.isPlaying, this.isLive, this.hasAlarm, this.onTimeRangeChange, this.onShare, this.onAddToCalendar, this.onFavoriteToggle, this.onAlarmToggle, this.onOpenObject, composer, updatedChanged, updatedChanged1, updatedChanged2, updatedChanged3, this.defaults, this.defaults1);
        return Unit.INSTANCE;
    }
}
