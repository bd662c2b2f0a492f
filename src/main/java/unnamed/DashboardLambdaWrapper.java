/*
 * Adapts a stored color value and State into a two-argument composable callback. classId picks
 * which screen function receives them, and the Composer and Integer arguments of invoke are cast
 * and passed through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.jvm.functions.Function2;

public final class DashboardLambdaWrapper implements Function2 {
    public final int classId;

    public DashboardLambdaWrapper(long j, State state, int i) {
        this.classId = i;
        this.colors = j;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects dashboardTopAppBarStateContent; every other classId falls through to
        // timedStateSection. A second argument that is not an Integer throws ClassCastException.
        switch (classId) {
            case 0:
                return ObservatoryDashboardScreenKt.dashboardTopAppBarStateContent(colors, state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TonightsBestScreenKt.timedStateSection(colors, state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
    public final long colors;
    public final State state;
}
