/*
 * Compose callback that does one of three jobs, chosen by mode, casting the stored source and the
 * argument to match. Mode 0 turns a contour label position into an integer offset shifted 6 px
 * right and 10 px up. Mode 1 passes each path time label's tick and connector points to the draw
 * scope. Any other mode rounds a time label's top-left corner into an integer offset.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class GlobeLabelMapper implements Function1 {

    /**
     * Selects the branch in invoke and fixes what type source must hold: the contour label for 0,
     * a list of time labels for 1, and a single time label for any other value; a mismatch fails
     * the cast.
     */
    public final int mode;

    public final Object source;

    public GlobeLabelMapper(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SolarGlobeContourLabelUi solarGlobeContourLabelUi = (SolarGlobeContourLabelUi) this.source;
                Density density = (Density) obj;
                float f = SolarEclipseGlobeKt.thumbnailIconSize;
                // Packs the rounded x/y into an IntOffset, shifted next to the contour label
                int roundedX = MathKt.roundToInt(Float.intBitsToFloat((int) (solarGlobeContourLabelUi.position >> 32)) + 6.0f);
                // Example: position (100.4, 50.6) gives x = round(106.4) = 106 and y = round(40.6)
                // = 41; y is masked to the low 32 bits so that a negative value cannot spill into
                // x.
                return new IntOffset((MathKt.roundToInt(Float.intBitsToFloat((int) (solarGlobeContourLabelUi.position & 4294967295L)) - 10.0f) & 4294967295L) | ((long) roundedX << 32));
            case 1:
                List list = (List) this.source;
                DrawScope drawScope = (DrawScope) obj;
                float f2 = SolarEclipseGlobeKt.thumbnailIconSize;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    SolarGlobePathTimeLabelUi solarGlobePathTimeLabelUi = (SolarGlobePathTimeLabelUi) it.next();
                    long color = SolarEclipseGlobeKt.accentColor;
                    // Both calls use the accent color; the tick pair is passed with 1.8 and the
                    // connector pair with 1.3.
                    DrawScope.A1(drawScope, color, solarGlobePathTimeLabelUi.tickStart, solarGlobePathTimeLabelUi.tickEnd, 1.8f, 0, null, 0, 496);
                    DrawScope.A1(drawScope, color, solarGlobePathTimeLabelUi.connectorStart, solarGlobePathTimeLabelUi.connectorEnd, 1.3f, 0, null, 0, 496);
                }
                return Unit.INSTANCE;
            default:
                SolarGlobePathTimeLabelUi solarGlobePathTimeLabelUi2 = (SolarGlobePathTimeLabelUi) this.source;
                Density density2 = (Density) obj;
                float f3 = SolarEclipseGlobeKt.thumbnailIconSize;
                int roundedX2 = MathKt.roundToInt(Float.intBitsToFloat((int) (solarGlobePathTimeLabelUi2.topLeft >> 32)));
                return new IntOffset((MathKt.roundToInt(Float.intBitsToFloat((int) (solarGlobePathTimeLabelUi2.topLeft & 4294967295L))) & 4294967295L) | ((long) roundedX2 << 32));
        }
    }
}
