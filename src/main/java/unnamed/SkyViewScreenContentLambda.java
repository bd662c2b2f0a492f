/*
 * Replays one SkyViewScreen call by holding all of its arguments and handing them back when
 * invoked as a Function2 with a Composer and a boxed int. The constructor only assigns each
 * parameter to the field of the same name. invoke copies each field into a local, passes one group
 * of int fields through updateChangedFlags, makes the single SkyViewScreen call and returns
 * Unit.INSTANCE. The fields, the constructor parameters and the call arguments all follow one
 * order, and that order is the only thing tying a value to its parameter.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LiveData;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;

/**
 * Recomposition entry that re-invokes SkyViewScreen with the captured arguments.
 */
public final class SkyViewScreenContentLambda implements Function2 {
    /**
     * No field is checked, defaulted or converted here, so a null or out-of-range value reaches
     * SkyViewScreen exactly as it was captured.
     */
    public final Function0 onBack;
    public final MobileObservatoryNavigator navigator;
    /**
     * sunEvents and moonEvents are held as LiveData references. This class neither observes nor
     * reads them, and it hands the same objects on at each invoke.
     */
    public final LiveData sunEvents;
    public final LiveData moonEvents;
    public final Modifier modifier;
    /**
     * showGrid, showHorizon, showLabels and showCompass are told apart only by position, so
     * swapping two of them at the constructor call still compiles and silently swaps what each
     * controls.
     */
    public final boolean showGrid;
    public final boolean showHorizon;
    public final boolean showLabels;
    public final boolean showCompass;
    /**
     * selectedItem is typed Object and selectedIndex is a boxed Integer, so either may be null;
     * neither is cast or unboxed before the call.
     */
    public final Object selectedItem;
    public final Integer selectedIndex;
    public final boolean isLoading;
    public final SkyViewViewModel viewModel;
    public final Function2 content;
    /**
     * Each FunctionN type fixes that callback's arity: timeLine and dayLine take seven arguments,
     * celestialLabel six and markerLabel five. Changing one needs the matching SkyViewScreen
     * parameter to change as well.
     */
    public final Function7 timeLine;
    public final Function7 dayLine;
    public final Function6 celestialLabel;
    public final Function5 markerLabel;
    /**
     * timeStep and previousStep share the TimeStep type, so exchanging them at the constructor
     * call would compile and pass each in the other's place.
     */
    public final TimeStep timeStep;
    public final boolean isNight;
    /**
     * title and caption are both String and are passed as captured; a null String is not replaced.
     */
    public final String title;
    public final Function0 onSettings;
    public final Function1 onTimeChange;
    public final Function2 overlay;
    public final Function0 onZoomIn;
    public final Function0 onZoomOut;
    public final boolean isTracking;
    public final TimeStep previousStep;
    public final boolean isFullscreen;
    public final Function0 onPan;
    public final Function0 onResetView;
    public final Function3 detailsContent;
    public final Function0 onLocate;
    public final Function0 onShare;
    public final boolean isEnabled;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    /**
     * widthPx and heightPx are ordinary int arguments. Unlike paddingStart through rows, they are
     * passed as captured, with no updateChangedFlags.
     */
    public final int widthPx;
    public final int heightPx;
    public final String caption;
    public final boolean isVisible;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final Function1 onKey;
    /**
     * startRequester and endRequester are both BringIntoViewRequester and are passed on as the
     * same objects; this class never calls them.
     */
    public final BringIntoViewRequester startRequester;
    public final BringIntoViewRequester endRequester;
    public final Function0 onLongPress;
    public final Function0 onDoubleTap;
    public final Function3 gestureContent;
    /**
     * hasGesture, hasFling and hasLayout are plain booleans passed beside their callbacks, and
     * invoke does not use them to skip any callback.
     */
    public final boolean hasGesture;
    public final Function0 onDrag;
    public final Function0 onDragEnd;
    public final Function0 onScroll;
    public final Function0 onScrollEnd;
    public final Function0 onFling;
    public final boolean hasFling;
    public final Function0 onLayout;
    public final boolean hasLayout;
    public final Function0 onMeasure;
    public final Function1 onItemClick;
    public final Function0 onItemLongClick;
    public final Function3 itemContent;
    public final Function8 rowContent;
    /**
     * Whatever their names suggest, paddingStart, paddingEnd, paddingTop, paddingBottom, spacing,
     * columns and rows are not used as sizes or counts in invoke. Each one becomes one of the int
     * words placed right after the composer in the SkyViewScreen call.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;
    public final int paddingBottom;
    public final int spacing;
    public final int columns;
    public final int rows;
    /**
     * minWidth, maxWidth and extraFlags fill the last three int positions of the call. Unlike the
     * seven before them, they pass through without updateChangedFlags.
     */
    public final int minWidth;
    public final int maxWidth;
    public final int extraFlags;

    /**
     * The constructor only stores references and calls nothing. Later changes inside a captured
     * mutable object are therefore seen at the next invoke.
     */
    public SkyViewScreenContentLambda(Function0 onBack, MobileObservatoryNavigator navigator, LiveData sunEvents, LiveData moonEvents, Modifier modifier, boolean showGrid, boolean showHorizon, boolean showLabels, boolean showCompass, Object selectedItem, Integer selectedIndex, boolean isLoading, SkyViewViewModel viewModel, Function2 content, Function7 timeLine, Function7 dayLine, Function6 celestialLabel, Function5 markerLabel, TimeStep timeStep, boolean isNight, String title, Function0 onSettings, Function1 onTimeChange, Function2 overlay, Function0 onZoomIn, Function0 onZoomOut, boolean isTracking, TimeStep previousStep, boolean isFullscreen, Function0 onPan, Function0 onResetView, Function3 detailsContent, Function0 onLocate, Function0 onShare, boolean isEnabled, Function1 onSelect, Function1 onDismiss, int widthPx, int heightPx, String caption, boolean isVisible, Function1 onFocus, Function1 onBlur, Function1 onKey, BringIntoViewRequester startRequester, BringIntoViewRequester endRequester, Function0 onLongPress, Function0 onDoubleTap, Function3 gestureContent, boolean hasGesture, Function0 onDrag, Function0 onDragEnd, Function0 onScroll, Function0 onScrollEnd, Function0 onFling, boolean hasFling, Function0 onLayout, boolean hasLayout, Function0 onMeasure, Function1 onItemClick, Function0 onItemLongClick, Function3 itemContent, Function8 rowContent, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom, int spacing, int columns, int rows, int minWidth, int maxWidth, int extraFlags) {
        this.onBack = onBack;
        this.navigator = navigator;
        this.sunEvents = sunEvents;
        this.moonEvents = moonEvents;
        this.modifier = modifier;
        this.showGrid = showGrid;
        this.showHorizon = showHorizon;
        this.showLabels = showLabels;
        this.showCompass = showCompass;
        this.selectedItem = selectedItem;
        this.selectedIndex = selectedIndex;
        this.isLoading = isLoading;
        this.viewModel = viewModel;
        this.content = content;
        this.timeLine = timeLine;
        this.dayLine = dayLine;
        this.celestialLabel = celestialLabel;
        this.markerLabel = markerLabel;
        this.timeStep = timeStep;
        this.isNight = isNight;
        this.title = title;
        this.onSettings = onSettings;
        this.onTimeChange = onTimeChange;
        this.overlay = overlay;
        this.onZoomIn = onZoomIn;
        this.onZoomOut = onZoomOut;
        this.isTracking = isTracking;
        this.previousStep = previousStep;
        this.isFullscreen = isFullscreen;
        this.onPan = onPan;
        this.onResetView = onResetView;
        this.detailsContent = detailsContent;
        this.onLocate = onLocate;
        this.onShare = onShare;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.caption = caption;
        this.isVisible = isVisible;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onKey = onKey;
        this.startRequester = startRequester;
        this.endRequester = endRequester;
        this.onLongPress = onLongPress;
        this.onDoubleTap = onDoubleTap;
        this.gestureContent = gestureContent;
        this.hasGesture = hasGesture;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.onScroll = onScroll;
        this.onScrollEnd = onScrollEnd;
        this.onFling = onFling;
        this.hasFling = hasFling;
        this.onLayout = onLayout;
        this.hasLayout = hasLayout;
        this.onMeasure = onMeasure;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.itemContent = itemContent;
        this.rowContent = rowContent;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.spacing = spacing;
        this.columns = columns;
        this.rows = rows;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.extraFlags = extraFlags;
    }

    /**
     * composerArg must be a Composer, or the cast throws ClassCastException before SkyViewScreen
     * runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Reading every field into a local changes no value; the locals appear in the same order
        // as the arguments of the call below.
        Function0 onBack = this.onBack;
        MobileObservatoryNavigator navigator = this.navigator;
        LiveData sunEvents = this.sunEvents;
        LiveData moonEvents = this.moonEvents;
        Modifier modifier = this.modifier;
        boolean showGrid = this.showGrid;
        boolean showHorizon = this.showHorizon;
        boolean showLabels = this.showLabels;
        boolean showCompass = this.showCompass;
        Object selectedItem = this.selectedItem;
        Integer selectedIndex = this.selectedIndex;
        boolean isLoading = this.isLoading;
        SkyViewViewModel viewModel = this.viewModel;
        Function2 content = this.content;
        Function7 timeLine = this.timeLine;
        Function7 dayLine = this.dayLine;
        Function6 celestialLabel = this.celestialLabel;
        Function5 markerLabel = this.markerLabel;
        TimeStep timeStep = this.timeStep;
        boolean isNight = this.isNight;
        String title = this.title;
        Function0 onSettings = this.onSettings;
        Function1 onTimeChange = this.onTimeChange;
        Function2 overlay = this.overlay;
        Function0 onZoomIn = this.onZoomIn;
        Function0 onZoomOut = this.onZoomOut;
        boolean isTracking = this.isTracking;
        TimeStep previousStep = this.previousStep;
        boolean isFullscreen = this.isFullscreen;
        Function0 onPan = this.onPan;
        Function0 onResetView = this.onResetView;
        Function3 detailsContent = this.detailsContent;
        Function0 onLocate = this.onLocate;
        Function0 onShare = this.onShare;
        boolean isEnabled = this.isEnabled;
        Function1 onSelect = this.onSelect;
        Function1 onDismiss = this.onDismiss;
        int widthPx = this.widthPx;
        int heightPx = this.heightPx;
        String caption = this.caption;
        boolean isVisible = this.isVisible;
        Function1 onFocus = this.onFocus;
        Function1 onBlur = this.onBlur;
        Function1 onKey = this.onKey;
        BringIntoViewRequester startRequester = this.startRequester;
        BringIntoViewRequester endRequester = this.endRequester;
        Function0 onLongPress = this.onLongPress;
        Function0 onDoubleTap = this.onDoubleTap;
        Function3 gestureContent = this.gestureContent;
        boolean hasGesture = this.hasGesture;
        Function0 onDrag = this.onDrag;
        Function0 onDragEnd = this.onDragEnd;
        Function0 onScroll = this.onScroll;
        Function0 onScrollEnd = this.onScrollEnd;
        Function0 onFling = this.onFling;
        boolean hasFling = this.hasFling;
        Function0 onLayout = this.onLayout;
        boolean hasLayout = this.hasLayout;
        Function0 onMeasure = this.onMeasure;
        Function1 onItemClick = this.onItemClick;
        Function0 onItemLongClick = this.onItemLongClick;
        Function3 itemContent = this.itemContent;
        Function8 rowContent = this.rowContent;
        // Only the first word gets its low bit set. A paddingStart of 0 becomes 0 | 1 = 1 before
        // updateChangedFlags, while a paddingEnd of 0 goes into updateChangedFlags as 0.
        int updatedPaddingStart = RecomposeScopeImplKt.updateChangedFlags(this.paddingStart | 1);
        int updatedPaddingEnd = RecomposeScopeImplKt.updateChangedFlags(this.paddingEnd);
        int updatedPaddingTop = RecomposeScopeImplKt.updateChangedFlags(this.paddingTop);
        int updatedPaddingBottom = RecomposeScopeImplKt.updateChangedFlags(this.paddingBottom);
        // spacing, columns and rows follow the same path as paddingEnd: updateChangedFlags with no
        // bit added.
        int updatedSpacing = RecomposeScopeImplKt.updateChangedFlags(this.spacing);
        int updatedColumns = RecomposeScopeImplKt.updateChangedFlags(this.columns);
        int updatedRows = RecomposeScopeImplKt.updateChangedFlags(this.rows);
        // composer sits between rowContent and the int words. Any new argument has to be placed on
        // the matching side of it in the field list, the constructor and this call alike.
        SkyViewScreenKt.SkyViewScreen(onBack, navigator, sunEvents, moonEvents, modifier, showGrid, showHorizon, showLabels, showCompass, selectedItem, selectedIndex, isLoading, viewModel, content, timeLine, dayLine, celestialLabel, markerLabel, timeStep, isNight, title, onSettings, onTimeChange, overlay, onZoomIn, onZoomOut, isTracking, previousStep, isFullscreen, onPan, onResetView, detailsContent, onLocate, onShare, isEnabled, onSelect, onDismiss, widthPx, heightPx, caption, isVisible, onFocus, onBlur, onKey, startRequester, endRequester, onLongPress, onDoubleTap, gestureContent, hasGesture, onDrag, onDragEnd, onScroll, onScrollEnd, onFling, hasFling, onLayout, hasLayout, onMeasure, onItemClick, onItemLongClick, itemContent, rowContent, composer, updatedPaddingStart, updatedPaddingEnd, updatedPaddingTop, updatedPaddingBottom, updatedSpacing, updatedColumns, updatedRows, this.minWidth, this.maxWidth, this.extraFlags);
        // The return value carries no data; Unit.INSTANCE is returned once SkyViewScreen returns.
        return Unit.INSTANCE;
    }
}
