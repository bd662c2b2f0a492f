/*
 * Holds every argument for AstroCalculatorsScreenKt.updateDsoSetupSection and, when invoked with a
 * Composer and an Integer, calls that function once with the stored values and returns Unit. The
 * fields are set only in the constructor, so repeated invocations render the same equipment lists,
 * selections, calculations and callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.FovCalculation;
import com.sollazo.feature.equipment.domain.model.ImageScaleCalculation;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentCombination;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implemented as a two-argument function so that the caller can supply the Composer at invocation
 * time while everything else stays captured in the fields.
 */
public final class AstroCalculatorsScreenFunction implements Function2 {
    public final EquipmentCombination combination;
    public final List cameras;
    public final List telescopes;
    public final List lenses;
    public final List eyepieces;
    public final List binocularsList;
    public final Equipment.Camera camera;
    public final Equipment.IntegratedImagingMode imagingMode;
    public final Equipment.Lens lens;
    public final Equipment.Telescope telescope;
    public final Equipment.Eyepiece eyepiece;
    public final Equipment.Binoculars binoculars;
    /**
     * The only double argument; it is passed between binoculars and calculationCallback, and its
     * position must match the callee's signature.
     */
    public final double value;
    public final Function1 calculationCallback;
    public final ImageScaleCalculation imageScaleCalculation;
    public final FovCalculation fovCalculation;
    public final boolean flag;
    public final Function0 action;
    public final Function1 onChange1;
    public final Function1 onChange2;
    public final Function1 onChange3;
    public final Function1 onChange4;
    public final Function1 onChange5;
    public final Function1 onChange6;
    public final Function1 onChange7;
    public final Modifier modifier;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;

    /**
     * Parameters are stored one-to-one in declaration order; every one of the thirty arguments is
     * forwarded later, so a change to the callee's signature requires matching changes here and in
     * invoke.
     */
    public AstroCalculatorsScreenFunction(EquipmentCombination equipmentCombination, List list, List list2, List list3, List list4, List list5, Equipment.Camera camera, Equipment.IntegratedImagingMode integratedImagingMode, Equipment.Lens lens, Equipment.Telescope telescope, Equipment.Eyepiece eyepiece, Equipment.Binoculars binoculars, double d, Function1 function1, ImageScaleCalculation imageScaleCalculation, FovCalculation fovCalculation, boolean z, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Modifier modifier, int i, int i2, int i3, int i4) {
        this.combination = equipmentCombination;
        this.cameras = list;
        this.telescopes = list2;
        this.lenses = list3;
        this.eyepieces = list4;
        this.binocularsList = list5;
        this.camera = camera;
        this.imagingMode = integratedImagingMode;
        this.lens = lens;
        this.telescope = telescope;
        this.eyepiece = eyepiece;
        this.binoculars = binoculars;
        this.value = d;
        this.calculationCallback = function1;
        this.imageScaleCalculation = imageScaleCalculation;
        this.fovCalculation = fovCalculation;
        this.flag = z;
        this.action = function0;
        this.onChange1 = function12;
        this.onChange2 = function13;
        this.onChange3 = function14;
        this.onChange4 = function15;
        this.onChange5 = function16;
        this.onChange6 = function17;
        this.onChange7 = function18;
        this.modifier = modifier;
        this.firstInt = i;
        this.secondInt = i2;
        this.thirdInt = i3;
        this.fourthInt = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException before
        // anything is rendered.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed only for its cast, so a null or non-Integer still fails,
        // but its value is discarded. The Composer is inserted after modifier and before the four
        // int fields, which are passed unchanged.
        AstroCalculatorsScreenKt.updateDsoSetupSection(this.combination, this.cameras, this.telescopes, this.lenses, this.eyepieces, this.binocularsList, this.camera, this.imagingMode, this.lens, this.telescope, this.eyepiece, this.binoculars, this.value, this.calculationCallback, this.imageScaleCalculation, this.fovCalculation, this.flag, this.action, this.onChange1, this.onChange2, this.onChange3, this.onChange4, this.onChange5, this.onChange6, this.onChange7, this.modifier, composer, this.firstInt, this.secondInt, this.thirdInt, this.fourthInt);
        return Unit.INSTANCE;
    }
}
