/*
 * Captures every argument of one CombinedVariableStarDialog call so the Compose runtime can rerun
 * that call when its scope restarts. The constructor only stores values. When invoke is called
 * with the current Composer and an Integer, it normalizes the two stored changed words, replays
 * the dialog call with the same arguments in the same order, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams;
import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.NonRadialPulsationParams;
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData;
import com.sollazo.designsystem.component.variablestar.PhaseReliability;
import com.sollazo.designsystem.component.variablestar.PulsatingStarParams;
import com.sollazo.designsystem.component.variablestar.RotatingSpottedStarParams;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.designsystem.component.variablestar.ZoomableDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CombinedVariableStarLambda implements Function2 {
    public final VariableStarData variableStarData;
    public final double value;
    public final Ephemeris ephemeris;
    public final Ephemeris secondEphemeris;
    public final PhaseReliability phaseReliability;
    public final boolean flag;
    public final ObservedLightCurveData observedLightCurveData;
    public final EclipsingBinaryParams eclipsingBinaryParams;
    public final PulsatingStarParams pulsatingStarParams;
    public final NonRadialPulsationParams nonRadialPulsationParams;
    public final RotatingSpottedStarParams rotatingSpottedStarParams;
    public final String text;
    public final Function0 onDismiss;
    /**
     * These three fields hold the first and second changed-flag words and the defaults mask
     * recorded from the call site. The first two are normalized again in invoke, while defaults is
     * passed through exactly as stored.
     */
    public final int changed;
    public final int secondChanged;
    public final int defaults;
    /**
     * This field is declared last, but it is stored second and passed second to the dialog, right
     * after the star data, so field order here does not match call order.
     */
    public final LightCurveShape lightCurveShape;

    public CombinedVariableStarLambda(VariableStarData variableStarData, LightCurveShape lightCurveShape, double value, Ephemeris ephemeris, Ephemeris secondEphemeris, PhaseReliability phaseReliability, boolean flag, ObservedLightCurveData observedLightCurveData, EclipsingBinaryParams eclipsingBinaryParams, PulsatingStarParams pulsatingStarParams, NonRadialPulsationParams nonRadialPulsationParams, RotatingSpottedStarParams rotatingSpottedStarParams, String text, Function0 onDismiss, int changed, int secondChanged, int defaults) {
        this.variableStarData = variableStarData;
        this.lightCurveShape = lightCurveShape;
        this.value = value;
        this.ephemeris = ephemeris;
        this.secondEphemeris = secondEphemeris;
        this.phaseReliability = phaseReliability;
        this.flag = flag;
        this.observedLightCurveData = observedLightCurveData;
        this.eclipsingBinaryParams = eclipsingBinaryParams;
        this.pulsatingStarParams = pulsatingStarParams;
        this.nonRadialPulsationParams = nonRadialPulsationParams;
        this.rotatingSpottedStarParams = rotatingSpottedStarParams;
        this.text = text;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.secondChanged = secondChanged;
        this.defaults = defaults;
    }

    /**
     * This runs as the restart block. The Integer argument is only null-checked through getClass,
     * so a null value throws before the dialog is drawn, and its number is otherwise ignored.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // This ORs in bit 0 before updateChangedFlags, and Compose reads that bit as the
        // force-recompose bit of the first word; for example, a stored changed of 6 becomes 7
        // before normalizing. The second word gets no such bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int secondChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondChanged);
        ZoomableDialogsKt.CombinedVariableStarDialog(this.variableStarData, this.lightCurveShape, this.value, this.ephemeris, this.secondEphemeris, this.phaseReliability, this.flag, this.observedLightCurveData, this.eclipsingBinaryParams, this.pulsatingStarParams, this.nonRadialPulsationParams, this.rotatingSpottedStarParams, this.text, this.onDismiss, composer, changedFlags, secondChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
