/*
 * Starts sharing the event preview in one of two modes when invoked as a click handler. The
 * constructor captures the share callback, the coroutine scope, two MutableStates and the
 * rendering settings. invoke records the chosen mode in shareMode and launches a share coroutine
 * in scope that receives all of them. Variant 0 shares with EventShareMode.FOR_OTHERS, and any
 * other variant uses MY_VIEW.
 */
package com.sollazo.feature.events.presentation.components;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventShareMode;
import com.sollazo.feature.events.presentation.EventUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShareAction implements Function0 {
    public final int variant;

    /**
     * May be null; a null callback makes invoke do nothing, and shareMode is then left unchanged.
     */
    public final Function2 onShare;

    public final CoroutineScope scope;

    /**
     * Set to the chosen mode before the coroutine starts, and also handed to the coroutine.
     */
    public final MutableState shareMode;

    public final EventUiModel model;

    public final String title;

    public final Bitmap bitmap;

    public final Bitmap overlayBitmap;

    public final EventPreviewHorizonMode horizonMode;

    public final double zoom;

    public final boolean showLabels;

    public final boolean showGrid;

    /**
     * Passed to the share coroutine without being read here.
     */
    public final MutableState pending;

    public ShareAction(Function2 onShare, CoroutineScope scope, MutableState shareMode, EventUiModel model, String title, Bitmap bitmap, Bitmap overlayBitmap, EventPreviewHorizonMode horizonMode, double zoom, boolean showLabels, boolean showGrid, MutableState pending, int i) {
        this.variant = i;
        this.onShare = onShare;
        this.scope = scope;
        this.shareMode = shareMode;
        this.model = model;
        this.title = title;
        this.bitmap = bitmap;
        this.overlayBitmap = overlayBitmap;
        this.horizonMode = horizonMode;
        this.zoom = zoom;
        this.showLabels = showLabels;
        this.showGrid = showGrid;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                float f = EventDetailScreenKt.defaultSpacing;
                EventShareMode eventShareMode = EventShareMode.FOR_OTHERS;
                Function2 function2 = this.onShare;
                // The mode is written only when a callback exists, so a click with no callback
                // leaves the previous mode in place.
                if (function2 != null) {
                    MutableState mutableState = this.shareMode;
                    mutableState.setValue(eventShareMode);
                    // The coroutine is launched and not awaited, so invoke returns Unit while the
                    // share is still running.
                    BuildersKt.d(coroutineScope, null, null, new EventDetailScreenKt$EventDetailScreen$startShare$1(function2, eventShareMode, this.model, this.title, this.bitmap, this.overlayBitmap, this.horizonMode, this.zoom, this.showLabels, this.showGrid, mutableState, this.pending, null), 3);
                }
                return unit;
            // Identical to case 0 except for the MY_VIEW mode, so a change to one branch's
            // arguments must be made in both.
            default:
                float f2 = EventDetailScreenKt.defaultSpacing;
                EventShareMode eventShareMode2 = EventShareMode.MY_VIEW;
                Function2 function22 = this.onShare;
                if (function22 != null) {
                    MutableState mutableState2 = this.shareMode;
                    mutableState2.setValue(eventShareMode2);
                    BuildersKt.d(coroutineScope, null, null, new EventDetailScreenKt$EventDetailScreen$startShare$1(function22, eventShareMode2, this.model, this.title, this.bitmap, this.overlayBitmap, this.horizonMode, this.zoom, this.showLabels, this.showGrid, mutableState2, this.pending, null), 3);
                }
                return unit;
        }
    }
}
