/*
 * Holds the full state for one event detail section and renders it when called as a three-argument
 * composable lambda. The variant picks one of four EventDetailScreenKt functions. Each gets the
 * same twenty captured values in the same order, followed by the scope, the Composer and the
 * unboxed change bits. Variants 0 to 2 expect a ColumnScope as the first argument, and every other
 * value expects a LazyStaggeredGridItemScope, so callers must pair the variant with the right
 * scope type.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Event detail content lambda; the variant index selects the section to render.
public final class EventDetailLambda3 implements Function3 {
    /**
     * Values 0, 1 and 2 choose u0, u and C. Any other value, negatives included, chooses L.
     */
    public final int variant;
    /**
     * The bitmap, its flag and its callback are passed as a triple at the front of every call. The
     * same pattern of value, flag and callback repeats for the horizon mode, the timing facet and
     * the zoom mode.
     */
    public final Bitmap previewBitmap;
    public final boolean bitmapFlag;
    public final Function1 bitmapCallback;
    public final EventUiModel event;
    /**
     * The two strings and their two flags sit between the event and the horizon-mode group in
     * every call.
     */
    public final String firstText;
    public final String secondText;
    public final boolean textFlag;
    public final boolean secondTextFlag;
    public final EventPreviewHorizonMode horizonMode;
    public final boolean horizonModeFlag;
    public final Function1 horizonModeCallback;
    public final EventTimingFacetKind timingFacetKind;
    public final boolean timingFacetFlag;
    public final Function1 timingFacetCallback;
    /**
     * This flag and the MutableState are passed as a pair, ahead of the zoom flag and the zoom
     * group. The state object itself is handed on, so the rendered section works on the same
     * instance the caller holds.
     */
    public final boolean stateFlag;
    public final MutableState state;
    public final boolean zoomFlag;
    public final EventPreviewZoomMode zoomMode;
    public final boolean zoomModeFlag;
    public final Function1 zoomModeCallback;

    /**
     * The variant comes last in the parameter list but is stored first. Every other argument goes
     * one to one into the field of the same name.
     */
    public EventDetailLambda3(Bitmap previewBitmap, boolean bitmapFlag, Function1 bitmapCallback, EventUiModel event, String firstText, String secondText, boolean textFlag, boolean secondTextFlag, EventPreviewHorizonMode horizonMode, boolean horizonModeFlag, Function1 horizonModeCallback, EventTimingFacetKind timingFacetKind, boolean timingFacetFlag, Function1 timingFacetCallback, boolean stateFlag, MutableState state, boolean zoomFlag, EventPreviewZoomMode zoomMode, boolean zoomModeFlag, Function1 zoomModeCallback, int variant) {
        this.variant = variant;
        this.previewBitmap = previewBitmap;
        this.bitmapFlag = bitmapFlag;
        this.bitmapCallback = bitmapCallback;
        this.event = event;
        this.firstText = firstText;
        this.secondText = secondText;
        this.textFlag = textFlag;
        this.secondTextFlag = secondTextFlag;
        this.horizonMode = horizonMode;
        this.horizonModeFlag = horizonModeFlag;
        this.horizonModeCallback = horizonModeCallback;
        this.timingFacetKind = timingFacetKind;
        this.timingFacetFlag = timingFacetFlag;
        this.timingFacetCallback = timingFacetCallback;
        this.stateFlag = stateFlag;
        this.state = state;
        this.zoomFlag = zoomFlag;
        this.zoomMode = zoomMode;
        this.zoomModeFlag = zoomModeFlag;
        this.zoomModeCallback = zoomModeCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return EventDetailScreenKt.u0(this.previewBitmap, this.bitmapFlag, this.bitmapCallback, this.event, this.firstText, this.secondText, this.textFlag, this.secondTextFlag, this.horizonMode, this.horizonModeFlag, this.horizonModeCallback, this.timingFacetKind, this.timingFacetFlag, this.timingFacetCallback, this.stateFlag, this.state, this.zoomFlag, this.zoomMode, this.zoomModeFlag, this.zoomModeCallback, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return EventDetailScreenKt.u(this.previewBitmap, this.bitmapFlag, this.bitmapCallback, this.event, this.firstText, this.secondText, this.textFlag, this.secondTextFlag, this.horizonMode, this.horizonModeFlag, this.horizonModeCallback, this.timingFacetKind, this.timingFacetFlag, this.timingFacetCallback, this.stateFlag, this.state, this.zoomFlag, this.zoomMode, this.zoomModeFlag, this.zoomModeCallback, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return EventDetailScreenKt.C(this.previewBitmap, this.bitmapFlag, this.bitmapCallback, this.event, this.firstText, this.secondText, this.textFlag, this.secondTextFlag, this.horizonMode, this.horizonModeFlag, this.horizonModeCallback, this.timingFacetKind, this.timingFacetFlag, this.timingFacetCallback, this.stateFlag, this.state, this.zoomFlag, this.zoomMode, this.zoomModeFlag, this.zoomModeCallback, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            // The only branch whose scope is not a ColumnScope; every variant other than 0, 1 and
            // 2 lands here.
            default:
                return EventDetailScreenKt.L(this.previewBitmap, this.bitmapFlag, this.bitmapCallback, this.event, this.firstText, this.secondText, this.textFlag, this.secondTextFlag, this.horizonMode, this.horizonModeFlag, this.horizonModeCallback, this.timingFacetKind, this.timingFacetFlag, this.timingFacetCallback, this.stateFlag, this.state, this.zoomFlag, this.zoomMode, this.zoomModeFlag, this.zoomModeCallback, (LazyStaggeredGridItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
