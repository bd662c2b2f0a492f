/*
 * Stores the thirteen value arguments of one call to
 * AstroCalculatorsScreenKt.calculatorInputsContent plus its two flag words. It replays that call
 * whenever it is invoked with a Composer, returning Unit. The stored values never change, so each
 * instance re-renders exactly the inputs it was built with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsDialogContent implements Function2 {
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final double utcOffset;
    public final double epoch;
    public final boolean showGrid;
    public final boolean showLabels;
    public final Function1 onLatitudeChange;
    public final Function1 onLongitudeChange;
    public final Function1 onAltitudeChange;
    public final Function1 onEpochChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * changedA is sent as updateChangedFlags(changedA | 1), which forces its lowest bit on, and
     * changedB as updateChangedFlags(changedB).
     */
    public final int changedA;
    public final int changedB;

    public AstroCalculatorsDialogContent(double latitude, double longitude, double altitude, double utcOffset, double epoch, boolean showGrid, boolean showLabels, Function1 onLatitudeChange, Function1 onLongitudeChange, Function1 onAltitudeChange, Function1 onEpochChange, Function0 onDismiss, Function0 onConfirm, int changedA, int changedB) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.utcOffset = utcOffset;
        this.epoch = epoch;
        this.showGrid = showGrid;
        this.showLabels = showLabels;
        this.onLatitudeChange = onLatitudeChange;
        this.onLongitudeChange = onLongitudeChange;
        this.onAltitudeChange = onAltitudeChange;
        this.onEpochChange = onEpochChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException here, before any rendering. The
        // integer argument on the next line is unboxed but its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments go by position, and latitude through epoch are five doubles in a row. A
        // swapped pair still compiles and silently passes, for example, longitude where latitude
        // is expected.
        AstroCalculatorsScreenKt.calculatorInputsContent(this.latitude, this.longitude, this.altitude, this.utcOffset, this.epoch, this.showGrid, this.showLabels, this.onLatitudeChange, this.onLongitudeChange, this.onAltitudeChange, this.onEpochChange, this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedB));
        return Unit.INSTANCE;
    }
}
