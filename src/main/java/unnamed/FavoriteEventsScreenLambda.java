/*
 * Captures the nineteen values of one FavoriteEventItem call, from the event and its four bitmaps
 * to the callbacks and content slot. invoke replays them with whatever composer it receives and
 * returns Unit. The fields never change, so every replay passes the same values.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoriteEventsScreenLambda implements Function2 {
    public final EventUiModel event;
    public final Bitmap imageBitmap;
    public final Bitmap thumbnailBitmap;
    public final Bitmap zoomedBitmap;
    public final Bitmap fullBitmap;
    public final String title;
    public final String description;
    public final EventPreviewZoomMode zoomMode;
    public final boolean showLabels;
    /**
     * Boxed, so it may be null, and it reaches FavoriteEventItem without unboxing.
     */
    public final Integer selectedIndex;
    public final boolean isFavorite;
    public final boolean isLoading;
    public final Function0 onBack;
    public final Function1 onShare;
    public final Function1 onOpenDetails;
    public final Function1 onFavorite;
    public final Function1 onZoom;
    /**
     * The only two-argument function among the callbacks. All callbacks are passed through without
     * being called here.
     */
    public final Function2 content;
    public final Function1 onDelete;
    /**
     * Captured masks; invoke shows how each is adjusted before the call.
     */
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Four Bitmap parameters sit side by side, as do several Function1 callbacks, so the order
     * must match FavoriteEventItem exactly; a swap among them still compiles.
     */
    public FavoriteEventsScreenLambda(EventUiModel event, Bitmap imageBitmap, Bitmap thumbnailBitmap, Bitmap zoomedBitmap, Bitmap fullBitmap, String title, String description, EventPreviewZoomMode zoomMode, boolean showLabels, Integer selectedIndex, boolean isFavorite, boolean isLoading, Function0 onBack, Function1 onShare, Function1 onOpenDetails, Function1 onFavorite, Function1 onZoom, Function2 content, Function1 onDelete, int changedFlags, int changedFlags1) {
        this.event = event;
        this.imageBitmap = imageBitmap;
        this.thumbnailBitmap = thumbnailBitmap;
        this.zoomedBitmap = zoomedBitmap;
        this.fullBitmap = fullBitmap;
        this.title = title;
        this.description = description;
        this.zoomMode = zoomMode;
        this.showLabels = showLabels;
        this.selectedIndex = selectedIndex;
        this.isFavorite = isFavorite;
        this.isLoading = isLoading;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onOpenDetails = onOpenDetails;
        this.onFavorite = onFavorite;
        this.onZoom = onZoom;
        this.content = content;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * changed is only cast-checked, throwing on null or a non-Integer. The changed mask
     * gets bit 0 and goes through updateChangedFlags; the default mask reaches FavoriteEventItem as
     * captured.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Both masks pass through updateChangedFlags, but only the first has bit 0 set. A captured
        // changedFlags of 2 enters as 3, while changedFlags1 of 2 enters as 2.
        FavoriteEventsScreenKt.FavoriteEventItem(this.event, this.imageBitmap, this.thumbnailBitmap, this.zoomedBitmap, this.fullBitmap, this.title, this.description, this.zoomMode, this.showLabels, this.selectedIndex, this.isFavorite, this.isLoading, this.onBack, this.onShare, this.onOpenDetails, this.onFavorite, this.onZoom, this.content, this.onDelete, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
