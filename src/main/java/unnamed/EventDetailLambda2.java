/*
 * Captures every argument of one EventPreviewContent call, together with four flag words, and
 * replays that call whenever it is invoked with a Composer. This is the Function2-over-Composer
 * form that Compose uses to re-run a composable. All fields are final and set once by the
 * constructor, so each replay renders the same captured bitmap, texts, modes and callbacks, and
 * only the composer differs between calls. Invoke uses the integer it receives for nothing beyond
 * a null check and always returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailLambda2 implements Function2 {
    /**
     * Each field holds one argument of the preview call, in the same order that invoke forwards
     * them.
     */
    public final Bitmap bitmap;
    public final boolean enabled;
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String label;
    public final float alpha;
    public final boolean visible;
    public final boolean expanded;
    public final boolean loading;
    public final boolean dimmed;
    public final EventPreviewHorizonMode horizonMode;
    public final boolean horizonEnabled;
    public final Function1 onLeft;
    public final EventTimingFacetKind timingKind;
    public final boolean timingEnabled;
    public final Function1 onRight;
    public final boolean showDetails;
    public final boolean showControls;
    public final Function0 onDismiss;
    public final boolean zoomEnabled;
    public final EventPreviewZoomMode zoomMode;
    public final boolean zoomLocked;
    public final Function1 onZoom;
    /**
     * The four flag words are handed over in the order they were captured. The first three pass
     * through updateChangedFlags, while changed3 is passed raw, so it must already be in the form
     * the content function reads.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    public EventDetailLambda2(Bitmap bitmap, boolean enabled, Function0 onClick, String title, String subtitle, String description, String label, float alpha, boolean visible, boolean expanded, boolean loading, boolean dimmed, EventPreviewHorizonMode horizonMode, boolean horizonEnabled, Function1 onLeft, EventTimingFacetKind timingKind, boolean timingEnabled, Function1 onRight, boolean showDetails, boolean showControls, Function0 onDismiss, boolean zoomEnabled, EventPreviewZoomMode zoomMode, boolean zoomLocked, Function1 onZoom, int changed, int changed1, int changed2, int changed3) {
        this.bitmap = bitmap;
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
        this.alpha = alpha;
        this.visible = visible;
        this.expanded = expanded;
        this.loading = loading;
        this.dimmed = dimmed;
        this.horizonMode = horizonMode;
        this.horizonEnabled = horizonEnabled;
        this.onLeft = onLeft;
        this.timingKind = timingKind;
        this.timingEnabled = timingEnabled;
        this.onRight = onRight;
        this.showDetails = showDetails;
        this.showControls = showControls;
        this.onDismiss = onDismiss;
        this.zoomEnabled = zoomEnabled;
        this.zoomMode = zoomMode;
        this.zoomLocked = zoomLocked;
        this.onZoom = onZoom;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The received flags argument is only cast and null-checked through getClass. The replay
        // relies on the stored words instead, so whatever the caller passes here never reaches the
        // content function.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing 1 into the first word sets its lowest bit, which Compose treats as a request to
        // recompose rather than skip; for example, a stored changed of 0b110 becomes 0b111 before
        // conversion.
        EventDetailScreenKt.EventPreviewContent(this.bitmap, this.enabled, this.onClick, this.title, this.subtitle, this.description, this.label, this.alpha, this.visible, this.expanded, this.loading, this.dimmed, this.horizonMode, this.horizonEnabled, this.onLeft, this.timingKind, this.timingEnabled, this.onRight, this.showDetails, this.showControls, this.onDismiss, this.zoomEnabled, this.zoomMode, this.zoomLocked, this.onZoom, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.changed3);
        return Unit.INSTANCE;
    }
}
