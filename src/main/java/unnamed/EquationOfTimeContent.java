/*
 * Wraps one EquationOfTimeChartData so a composable can be called later as a Function2 of Composer
 * and int. Variant 0 renders it with equationOfTimeCard, any other value with equationOfTimeChart,
 * and the callee's return value is passed straight back.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;

import kotlin.jvm.functions.Function2;

public final class EquationOfTimeContent implements Function2 {
    public final int variant;
    public final EquationOfTimeChartData chartData;

    public EquationOfTimeContent(EquationOfTimeChartData equationOfTimeChartData, int variant) {
        this.variant = variant;
        this.chartData = equationOfTimeChartData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.variant) {
            case 0:
                // The Integer argument is unboxed and passed as the callee's last parameter. A
                // null there throws before anything renders.
                result = EquationOfTimeCardKt.equationOfTimeCard(this.chartData, (Composer) obj, ((Integer) obj2).intValue());
                break;
            default:
                result = EquationOfTimeCardKt.equationOfTimeChart(this.chartData, (Composer) obj, ((Integer) obj2).intValue());
                break;
        }
        return result;
    }
}
