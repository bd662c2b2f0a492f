/*
 * Stores every argument of one call to AstroCalculatorsScreenKt.renderDsoFramingCalculatorTab,
 * along with the ten integer flag words that call received. It replays that call each time it is
 * invoked with a Composer. It has the (Composer, Integer) function shape Compose uses for a block
 * that re-runs a composable scope. Control always runs the constructor first, then invoke, which
 * forwards the stored values by position and returns Unit. No field changes after construction, so
 * each instance is a fixed snapshot of one set of arguments; new arguments need a new instance.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.FovCalculation;
import com.sollazo.feature.equipment.domain.model.ImageScaleCalculation;
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentCombination;
import com.sollazo.feature.equipment.presentation.FovLandscapeType;
import com.sollazo.feature.equipment.presentation.FovPreviewMetadata;
import com.sollazo.feature.equipment.presentation.FramingObjectSize;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements the raw two-argument Kotlin function type, so both invoke arguments arrive as Object
 * and are cast there. A caller must pass a Composer first and a boxed Integer second.
 */
public final class AstroCalculatorsContent implements Function2 {
    /**
     * The seventy value fields from here down to modifier appear in the order
     * renderDsoFramingCalculatorTab takes them, because invoke hands them over by position.
     * Adding, dropping or reordering one here needs the same change in that call and in the
     * callee's signature, or every later argument shifts by one.
     */
    public final SelectedFramingObject selectedObject;
    public final FramingObjectSize framingSize;
    public final Bitmap previewBitmap;
    public final Map optionsMap;
    public final Map selectionMap;
    public final DsoFramingCalculation dsoCalculation;
    public final EquipmentCombination equipmentCombination;
    public final ImageScaleCalculation scaleCalculation;
    public final FovCalculation fovCalculation;
    public final String objectName;
    /**
     * rightAscension through pixelPitch are nine doubles in a row. Swapping two of them at the
     * construction site or in invoke raises no type error, so their order has to be checked by
     * hand.
     */
    public final double rightAscension;
    public final double declination;
    public final double rotation;
    public final double sensorWidth;
    public final double sensorHeight;
    public final double focalLength;
    public final double aperture;
    public final double pixelSize;
    public final double pixelPitch;
    public final Equipment.Camera camera;
    public final Equipment.IntegratedImagingMode integratedMode;
    public final Equipment.Lens lens;
    public final Equipment.Telescope telescope;
    public final Equipment.Eyepiece eyepiece;
    public final Equipment.Binoculars binoculars;
    public final boolean showGrid;
    public final Bitmap overlayBitmap;
    public final boolean showOverlay;
    public final double magnification;
    /**
     * None of the Function0, Function1, Function2 or Function3 fields is called in this class;
     * they are only handed on. When each runs, and with what argument, is settled by
     * renderDsoFramingCalculatorTab.
     */
    public final Function1 onZoomChange;
    public final boolean isZoomEnabled;
    public final Function1 onRotate;
    public final boolean isRotateEnabled;
    public final Function1 onFlip;
    public final FovLandscapeType landscapeType;
    public final Function1 onLandscape;
    public final boolean isLandscape;
    public final Function1 onScale;
    public final boolean isScaled;
    public final Function1 onPan;
    public final float strokeWidth;
    public final Function1 onStroke;
    public final Function0 onResetView;
    public final Function1 onSelectObject;
    public final Function3 labelContent;
    public final Function0 onDismiss;
    public final String title;
    public final boolean isTitleVisible;
    public final Function0 onTitleClick;
    public final Function3 trailingContent;
    public final Function1 onExpand;
    public final Function1 onCollapse;
    public final Function1 onSelectTab;
    public final Function0 onDone;
    public final boolean isDone;
    public final float dimensionScale;
    public final Bitmap thumbnail;
    public final boolean isThumbVisible;
    public final float thumbScale;
    public final Function1 onThumbTap;
    public final Function1 onSizeChange;
    public final Function0 onRefresh;
    public final Function0 onShare;
    public final FovPreviewMetadata previewMetadata;
    public final String previewLabel;
    public final Function2 bottomContent;
    public final Map extraOptions;
    public final Function2 topContent;
    public final Function1 onSettings;
    public final Modifier modifier;
    /**
     * These are the flag words captured from the original call and given back to the callee on
     * replay. changedA to changedG pass through RecomposeScopeImplKt.updateChangedFlags first,
     * while changedH, changedI and changedJ are forwarded exactly as stored.
     */
    public final int changedA;
    public final int changedB;
    public final int changedC;
    public final int changedD;
    public final int changedE;
    public final int changedF;
    public final int changedG;
    public final int changedH;
    public final int changedI;
    public final int changedJ;

    /**
     * Only assigns fields, with no checks, so a null or out-of-range value shows up only when
     * renderDsoFramingCalculatorTab uses it. optionsMap, selectionMap and extraOptions are stored
     * by reference, so later changes to those maps by whoever holds them are seen on the next
     * replay. The parameters are the callee's seventy value parameters followed by the ten flag
     * words.
     */
    public AstroCalculatorsContent(SelectedFramingObject selectedObject, FramingObjectSize framingSize, Bitmap previewBitmap, Map optionsMap, Map selectionMap, DsoFramingCalculation dsoCalculation, EquipmentCombination equipmentCombination, ImageScaleCalculation scaleCalculation, FovCalculation fovCalculation, String objectName, double rightAscension, double declination, double rotation, double sensorWidth, double sensorHeight, double focalLength, double aperture, double pixelSize, double pixelPitch, Equipment.Camera camera, Equipment.IntegratedImagingMode integratedMode, Equipment.Lens lens, Equipment.Telescope telescope, Equipment.Eyepiece eyepiece, Equipment.Binoculars binoculars, boolean showGrid, Bitmap overlayBitmap, boolean showOverlay, double magnification, Function1 onZoomChange, boolean isZoomEnabled, Function1 onRotate, boolean isRotateEnabled, Function1 onFlip, FovLandscapeType landscapeType, Function1 onLandscape, boolean isLandscape, Function1 onScale, boolean isScaled, Function1 onPan, float strokeWidth, Function1 onStroke, Function0 onResetView, Function1 onSelectObject, Function3 labelContent, Function0 onDismiss, String title, boolean isTitleVisible, Function0 onTitleClick, Function3 trailingContent, Function1 onExpand, Function1 onCollapse, Function1 onSelectTab, Function0 onDone, boolean isDone, float dimensionScale, Bitmap thumbnail, boolean isThumbVisible, float thumbScale, Function1 onThumbTap, Function1 onSizeChange, Function0 onRefresh, Function0 onShare, FovPreviewMetadata previewMetadata, String previewLabel, Function2 bottomContent, Map extraOptions, Function2 topContent, Function1 onSettings, Modifier modifier, int changedA, int changedB, int changedC, int changedD, int changedE, int changedF, int changedG, int changedH, int changedI, int changedJ) {
        this.selectedObject = selectedObject;
        this.framingSize = framingSize;
        this.previewBitmap = previewBitmap;
        this.optionsMap = optionsMap;
        this.selectionMap = selectionMap;
        this.dsoCalculation = dsoCalculation;
        this.equipmentCombination = equipmentCombination;
        this.scaleCalculation = scaleCalculation;
        this.fovCalculation = fovCalculation;
        this.objectName = objectName;
        this.rightAscension = rightAscension;
        this.declination = declination;
        this.rotation = rotation;
        this.sensorWidth = sensorWidth;
        this.sensorHeight = sensorHeight;
        this.focalLength = focalLength;
        this.aperture = aperture;
        this.pixelSize = pixelSize;
        this.pixelPitch = pixelPitch;
        this.camera = camera;
        this.integratedMode = integratedMode;
        this.lens = lens;
        this.telescope = telescope;
        this.eyepiece = eyepiece;
        this.binoculars = binoculars;
        this.showGrid = showGrid;
        this.overlayBitmap = overlayBitmap;
        this.showOverlay = showOverlay;
        this.magnification = magnification;
        this.onZoomChange = onZoomChange;
        this.isZoomEnabled = isZoomEnabled;
        this.onRotate = onRotate;
        this.isRotateEnabled = isRotateEnabled;
        this.onFlip = onFlip;
        this.landscapeType = landscapeType;
        this.onLandscape = onLandscape;
        this.isLandscape = isLandscape;
        this.onScale = onScale;
        this.isScaled = isScaled;
        this.onPan = onPan;
        this.strokeWidth = strokeWidth;
        this.onStroke = onStroke;
        this.onResetView = onResetView;
        this.onSelectObject = onSelectObject;
        this.labelContent = labelContent;
        this.onDismiss = onDismiss;
        this.title = title;
        this.isTitleVisible = isTitleVisible;
        this.onTitleClick = onTitleClick;
        this.trailingContent = trailingContent;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onSelectTab = onSelectTab;
        this.onDone = onDone;
        this.isDone = isDone;
        this.dimensionScale = dimensionScale;
        this.thumbnail = thumbnail;
        this.isThumbVisible = isThumbVisible;
        this.thumbScale = thumbScale;
        this.onThumbTap = onThumbTap;
        this.onSizeChange = onSizeChange;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.previewMetadata = previewMetadata;
        this.previewLabel = previewLabel;
        this.bottomContent = bottomContent;
        this.extraOptions = extraOptions;
        this.topContent = topContent;
        this.onSettings = onSettings;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
        this.changedC = changedC;
        this.changedD = changedD;
        this.changedE = changedE;
        this.changedF = changedF;
        this.changedG = changedG;
        this.changedH = changedH;
        this.changedI = changedI;
        this.changedJ = changedJ;
    }

    /**
     * Renders the captured call into the given Composer and always returns Unit.INSTANCE. Invoking
     * twice renders the same arguments twice.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer fails here with ClassCastException before
        // anything is rendered.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The integer argument was unboxed on the line above, which throws for null or a
        // non-Integer, and its value is then dropped; the flags sent to the callee come only from
        // the captured words. changedA gets its lowest bit forced on before updateChangedFlags, so
        // a stored 6 (binary 110) goes in as 7 (binary 111). changedB to changedG go in without
        // that bit.
        AstroCalculatorsScreenKt.renderDsoFramingCalculatorTab(this.selectedObject, this.framingSize, this.previewBitmap, this.optionsMap, this.selectionMap, this.dsoCalculation, this.equipmentCombination, this.scaleCalculation, this.fovCalculation, this.objectName, this.rightAscension, this.declination, this.rotation, this.sensorWidth, this.sensorHeight, this.focalLength, this.aperture, this.pixelSize, this.pixelPitch, this.camera, this.integratedMode, this.lens, this.telescope, this.eyepiece, this.binoculars, this.showGrid, this.overlayBitmap, this.showOverlay, this.magnification, this.onZoomChange, this.isZoomEnabled, this.onRotate, this.isRotateEnabled, this.onFlip, this.landscapeType, this.onLandscape, this.isLandscape, this.onScale, this.isScaled, this.onPan, this.strokeWidth, this.onStroke, this.onResetView, this.onSelectObject, this.labelContent, this.onDismiss, this.title, this.isTitleVisible, this.onTitleClick, this.trailingContent, this.onExpand, this.onCollapse, this.onSelectTab, this.onDone, this.isDone, this.dimensionScale, this.thumbnail, this.isThumbVisible, this.thumbScale, this.onThumbTap, this.onSizeChange, this.onRefresh, this.onShare, this.previewMetadata, this.previewLabel, this.bottomContent, this.extraOptions, this.topContent, this.onSettings, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedB), RecomposeScopeImplKt.updateChangedFlags(this.changedC), RecomposeScopeImplKt.updateChangedFlags(this.changedD), RecomposeScopeImplKt.updateChangedFlags(this.changedE), RecomposeScopeImplKt.updateChangedFlags(this.changedF), RecomposeScopeImplKt.updateChangedFlags(this.changedG), this.changedH, this.changedI, this.changedJ);
        // Unit.INSTANCE is the value a Kotlin function with no meaningful result returns through
        // the Object-typed invoke.
        return Unit.INSTANCE;
    }
}
