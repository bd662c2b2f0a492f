/*
 * Holds the arguments of one MOAsterismChart call and replays that call when invoked with a
 * Composer and an Integer, so the chart can be drawn again with the same modifier, geometry,
 * colours, title, label flag and flag ints.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismChartKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AsterismChartFunction2 implements Function2 {
    public final Modifier modifier;
    public final AsterismGeometryUiModel geometry;
    public final long color;
    public final String title;
    public final boolean showLabels;
    public final long lineColor;
    public final int changedBits;
    public final int changedBits2;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 of changedBits is forced on before it goes through RecomposeScopeImplKt.a, and
        // that result is the first flags argument; changedBits2 is passed through as captured.
        int a = RecomposeScopeImplKt.a(changedBits | 1);
        MOAsterismChartKt.MOAsterismChart_MjzuQKo(
                modifier,
                geometry,
                color,
                title,
                showLabels,
                lineColor,
                (Composer) obj,
                a,
                changedBits2
        );
        return Unit.INSTANCE;
    }

    public AsterismChartFunction2(Modifier modifier, AsterismGeometryUiModel asterismGeometryUiModel, long j, String str, boolean z, long j2, int i, int i2) {
        this.modifier = modifier;
        this.geometry = asterismGeometryUiModel;
        this.color = j;
        this.title = str;
        this.showLabels = z;
        this.lineColor = j2;
        this.changedBits = i;
        this.changedBits2 = i2;
    }
}
