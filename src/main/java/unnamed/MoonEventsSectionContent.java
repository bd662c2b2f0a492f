/*
 * Holds the sizes, colors, expansion flag, click handler, event and color filter for one moon
 * event section, and draws the section inside a ColumnScope when invoked. invoke casts its three
 * arguments to ColumnScope, Composer and Integer. It passes them after the eleven captured values
 * to MoonEventsSectionKt.sectionContent and returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;

import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.tools.MoonEventDisplay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MoonEventsSectionContent implements Function3 {
    public final float firstDimension;
    public final long thirdColor;
    public final float secondDimension;
    public final boolean expanded;
    public final Function0 onClick;
    public final float thirdDimension;
    public final MoonEventDisplay event;
    public final float fourthDimension;
    /**
     * The field is typed as the ColorFilter supertype, but the constructor only accepts a
     * BlendModeColorFilter.
     */
    public final ColorFilter colorFilter;
    public final long firstColor;
    public final long secondColor;

    /**
     * The parameters arrive in a different order from the field declarations. The three colors are
     * the last three longs, stored as first, second and third, and invoke must pass them in that
     * same order.
     */
    public MoonEventsSectionContent(float f, float f2, boolean z, Function0 function0, float f3, MoonEventDisplay moonEventDisplay, float f4, BlendModeColorFilter blendModeColorFilter, long j, long j2, long j3) {
        this.firstDimension = f;
        this.secondDimension = f2;
        this.expanded = z;
        this.onClick = function0;
        this.thirdDimension = f3;
        this.event = moonEventDisplay;
        this.fourthDimension = f4;
        this.colorFilter = blendModeColorFilter;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null third argument throws NullPointerException on unboxing before sectionContent
        // runs.
        return MoonEventsSectionKt.sectionContent(this.firstDimension, this.secondDimension, this.expanded, this.onClick, this.thirdDimension, this.event, this.fourthDimension, this.colorFilter, this.firstColor, this.secondColor, this.thirdColor, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
