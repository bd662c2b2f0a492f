/*
 * Fills an AstroCalculatorLayoutScope with the sections of the framing calculator. The constructor
 * stores dozens of values (equipment records, calculations, bitmaps, flags and callbacks). invoke
 * then registers five entries under fixed string keys, in this order: object-selector,
 * preview-mode, fov-preview, fov-equipment, fov-controls. Each entry's content is a lambda wrapped
 * in ComposableLambdaImpl. The three fov lambdas forward their own slice of the stored fields,
 * followed by the Composer and changed value, to static functions in AstroCalculatorsScreenKt.
 * Nothing is computed here beyond routing values to the right entry.
 */
package com.sollazo.feature.equipment.presentation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.FovCalculation;
import com.sollazo.feature.equipment.domain.model.ImageScaleCalculation;
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AstroCalculatorsLambda;
import unnamed.ScreenContentLambda17;

public final class FramingPreviewLayout implements Function1
{
    /**
     * Passed to four of the five entries; only preview-mode does not receive it.
     */
    public final Map labels;
    /**
     * Given to object-selector as the second AstroCalculatorLayoutItem constructor argument, and
     * also passed to preview-mode, fov-equipment and fov-controls.
     */
    public final boolean selectorEnabled;
    /**
     * Two-argument callback that goes to the same four entries as labels.
     */
    public final Function2 onSelect;
    /**
     * Reaches only the object-selector content. selectedObject and framingSize go to both
     * object-selector and fov-preview.
     */
    public final Function0 onReset;
    public final SelectedFramingObject selectedObject;
    public final FramingObjectSize framingSize;
    /**
     * Read by preview-mode, fov-preview and fov-controls, while onPreviewModeChange goes to
     * preview-mode alone.
     */
    public final boolean previewMode;
    public final Function1 onPreviewModeChange;
    public final DsoFramingCalculation dsoCalculation;
    /**
     * The three bitmaps go only to fovPreviewItem, together with showOverlay, compact,
     * dsoCalculation, context and stateHolder.
     */
    public final Bitmap primaryBitmap;
    /**
     * Shared by fov-preview and fov-controls.
     */
    public final boolean showGrid;
    public final boolean showOverlay;
    public final Bitmap sourceBitmap;
    public final Bitmap maskBitmap;
    public final boolean compact;
    /**
     * The measurement doubles, including focalLength and apertureValue, feed only
     * fovEquipmentItem, as do the equipment records, scaleCalculation, fovCalculation and
     * onDismiss.
     */
    public final double sensorWidth;
    public final double sensorHeight;
    public final double pixelPitch;
    public final double barlowFactor;
    public final double eyepieceFocal;
    public final Equipment.Camera camera;
    public final Equipment.IntegratedImagingMode integratedMode;
    public final Equipment.Lens lens;
    public final Equipment.Telescope telescope;
    public final Equipment.Eyepiece eyepiece;
    public final Function0 onDismiss;
    /**
     * From fieldScale through onLandscapeChange, every field feeds only fovControlsItem.
     */
    public final float fieldScale;
    public final Function1 onZoom;
    public final Function0 onFlip;
    public final Function0 onConfirm;
    public final float zoomLevel;
    public final double minFov;
    public final Function1 onRotate;
    public final boolean showLabels;
    public final boolean showMarkers;
    public final Function1 onMarkerTap;
    public final boolean showHints;
    public final Function1 onHintTap;
    public final boolean showScale;
    public final Function1 onScaleChange;
    public final boolean showRulers;
    public final Function1 onRulerChange;
    public final float rulerLength;
    public final Function1 onLengthChange;
    public final FovLandscapeType landscapeType;
    public final Function1 onLandscapeChange;
    /**
     * Passed to both fov-equipment and fov-controls.
     */
    public final EquipmentCombination combination;
    public final ImageScaleCalculation scaleCalculation;
    public final FovCalculation fovCalculation;
    public final Equipment.Binoculars binoculars;
    public final double focalLength;
    public final double apertureValue;
    public final MutableState stateHolder;
    public final Context context;
    
    /**
     * Parameter order differs from field order: selectorEnabled precedes labels, onReset precedes
     * onSelect, and context and stateHolder follow compact, ahead of the equipment values. Many
     * neighbouring parameters share a type (booleans, Function1 callbacks, doubles), so a swapped
     * positional argument still compiles.
     */
    public FramingPreviewLayout(final boolean selectorEnabled, final Map labels, final Function0 onReset, final Function2 onSelect, final SelectedFramingObject selectedObject, final FramingObjectSize framingSize, final boolean previewMode, final Function1 onPreviewModeChange, final DsoFramingCalculation dsoCalculation, final Bitmap primaryBitmap, final boolean showGrid, final boolean showOverlay, final Bitmap sourceBitmap, final Bitmap maskBitmap, final boolean compact, final Context context, final MutableState stateHolder, final EquipmentCombination combination, final ImageScaleCalculation scaleCalculation, final FovCalculation fovCalculation, final Equipment.Binoculars binoculars, final double focalLength, final double apertureValue, final double sensorWidth, final double sensorHeight, final double pixelPitch, final double barlowFactor, final double eyepieceFocal, final Equipment.Camera camera, final Equipment.IntegratedImagingMode integratedMode, final Equipment.Lens lens, final Equipment.Telescope telescope, final Equipment.Eyepiece eyepiece, final Function0 onDismiss, final float fieldScale, final Function1 onZoom, final Function0 onFlip, final Function0 onConfirm, final float zoomLevel, final double minFov, final Function1 onRotate, final boolean showLabels, final boolean showMarkers, final Function1 onMarkerTap, final boolean showHints, final Function1 onHintTap, final boolean showScale, final Function1 onScaleChange, final boolean showRulers, final Function1 onRulerChange, final float rulerLength, final Function1 onLengthChange, final FovLandscapeType landscapeType, final Function1 onLandscapeChange) {
        this.selectorEnabled = selectorEnabled;
        this.labels = labels;
        this.onReset = onReset;
        this.onSelect = onSelect;
        this.selectedObject = selectedObject;
        this.framingSize = framingSize;
        this.previewMode = previewMode;
        this.onPreviewModeChange = onPreviewModeChange;
        this.dsoCalculation = dsoCalculation;
        this.primaryBitmap = primaryBitmap;
        this.showGrid = showGrid;
        this.showOverlay = showOverlay;
        this.sourceBitmap = sourceBitmap;
        this.maskBitmap = maskBitmap;
        this.compact = compact;
        this.context = context;
        this.stateHolder = stateHolder;
        this.combination = combination;
        this.scaleCalculation = scaleCalculation;
        this.fovCalculation = fovCalculation;
        this.binoculars = binoculars;
        this.focalLength = focalLength;
        this.apertureValue = apertureValue;
        this.sensorWidth = sensorWidth;
        this.sensorHeight = sensorHeight;
        this.pixelPitch = pixelPitch;
        this.barlowFactor = barlowFactor;
        this.eyepieceFocal = eyepieceFocal;
        this.camera = camera;
        this.integratedMode = integratedMode;
        this.lens = lens;
        this.telescope = telescope;
        this.eyepiece = eyepiece;
        this.onDismiss = onDismiss;
        this.fieldScale = fieldScale;
        this.onZoom = onZoom;
        this.onFlip = onFlip;
        this.onConfirm = onConfirm;
        this.zoomLevel = zoomLevel;
        this.minFov = minFov;
        this.onRotate = onRotate;
        this.showLabels = showLabels;
        this.showMarkers = showMarkers;
        this.onMarkerTap = onMarkerTap;
        this.showHints = showHints;
        this.onHintTap = onHintTap;
        this.showScale = showScale;
        this.onScaleChange = onScaleChange;
        this.showRulers = showRulers;
        this.onRulerChange = onRulerChange;
        this.rulerLength = rulerLength;
        this.onLengthChange = onLengthChange;
        this.landscapeType = landscapeType;
        this.onLandscapeChange = onLandscapeChange;
    }
    
    @Override
    public final Object invoke(final Object p0) {
        final AstroCalculatorLayoutScope astroCalculatorLayoutScope = (AstroCalculatorLayoutScope)p0;
        final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
        // The object-selector content comes from ScreenContentLambda17, and the entry is appended
        // straight to the scope's items list, unlike the four entries after it, which go through
        // addItem.
        final ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(-1483214497, true, new ScreenContentLambda17(2, this.labels, this.selectedObject, this.framingSize, this.onSelect, this.onReset));
        astroCalculatorLayoutScope.items.add(new AstroCalculatorLayoutItem("object-selector", this.selectorEnabled, (Function2)composableLambdaImpl));
        // The preview-mode content comes from AstroCalculatorsLambda, given the selector flag, the
        // current mode and its change callback.
        AstroCalculatorLayoutScope.addItem(astroCalculatorLayoutScope, "preview-mode", new ComposableLambdaImpl(-1475517816, true, new AstroCalculatorsLambda(this.selectorEnabled, this.previewMode, this.onPreviewModeChange)));
        // The lambda casts its two arguments to Composer and Integer and passes them last. It
        // reads the fields through this each time it runs, and since every field is final, it
        // always sees the values set at construction.
        final Function2 fovPreview = (composer, changed) -> AstroCalculatorsScreenKt.fovPreviewItem(this.labels, this.onSelect, this.dsoCalculation, this.previewMode, this.primaryBitmap, this.showGrid, this.showOverlay, this.selectedObject, this.framingSize, this.sourceBitmap, this.maskBitmap, this.compact, this.context, this.stateHolder, (Composer)composer, (Integer)changed);
        AstroCalculatorLayoutScope.addItem(astroCalculatorLayoutScope, "fov-preview", new ComposableLambdaImpl(-1200569497, true, fovPreview));
        // fov-equipment receives the equipment slice, with labels and onSelect placed near the end
        // rather than first.
        final Function2 fovEquipment = (composer, changed) -> AstroCalculatorsScreenKt.fovEquipmentItem(this.selectorEnabled, this.combination, this.scaleCalculation, this.fovCalculation, this.binoculars, this.focalLength, this.apertureValue, this.sensorWidth, this.sensorHeight, this.pixelPitch, this.barlowFactor, this.eyepieceFocal, this.camera, this.integratedMode, this.lens, this.telescope, this.eyepiece, this.onDismiss, this.labels, this.onSelect, (Composer)composer, (Integer)changed);
        AstroCalculatorLayoutScope.addItem(astroCalculatorLayoutScope, "fov-equipment", new ComposableLambdaImpl(-925621178, true, fovEquipment));
        // fov-controls takes the largest slice. The argument order here must match
        // fovControlsItem's parameter list, where adjacent booleans and Function1 callbacks could
        // be swapped without a compile error.
        final Function2 fovControls = (composer, changed) -> AstroCalculatorsScreenKt.fovControlsItem(this.labels, this.onSelect, this.selectorEnabled, this.previewMode, this.fieldScale, this.onZoom, this.onFlip, this.onConfirm, this.showGrid, this.zoomLevel, this.minFov, this.onRotate, this.showLabels, this.showMarkers, this.onMarkerTap, this.showHints, this.onHintTap, this.combination, this.showScale, this.onScaleChange, this.showRulers, this.onRulerChange, this.rulerLength, this.onLengthChange, this.landscapeType, this.onLandscapeChange, (Composer)composer, (Integer)changed);
        AstroCalculatorLayoutScope.addItem(astroCalculatorLayoutScope, "fov-controls", new ComposableLambdaImpl(-650672859, true, fovControls));
        return Unit.INSTANCE;
    }
}
