/*
 * Adapts three-argument Kotlin calls to several dashboard and object-detail callbacks, chosen by
 * kind, and reads the current value of one Compose State on every invoke. Kinds 0 and 1 unwrap the
 * state into a callback and forward typed arguments to it. Kinds 2, 3 and any other value hand the
 * state itself, with a ColumnScope, a Composer and a changed Integer, to a composable content
 * function and return its result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DashboardCardLambda implements Function3 {
    public final int kind;
    /**
     * Read with getValue at each invoke, so the latest callback or content state is used rather
     * than one captured at construction.
     */
    public final State state;

    public DashboardCardLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        State stateHolder = this.state;

        switch (kind) {
            case 0: {
                String objectName = (String) arg1;
                String category = (String) arg2;
                String status = (String) arg3;

                // getClass throws a NullPointerException for a null name or category before the
                // callback runs.
                objectName.getClass();
                category.getClass();

                ((Function2) stateHolder.getValue()).invoke(objectName, category);
                return Unit.INSTANCE;
            }
            case 1: {
                Double value1 = (Double) arg1;
                value1.getClass();
                CelestialObject celestialObject = (CelestialObject) arg2;
                Boolean boolValue = (Boolean) arg3;
                boolValue.getClass();
                celestialObject.getClass();

                // The held Function3 may be null; then this case answers false without calling
                // anything. Otherwise its Boolean result is unboxed and boxed again as the return
                // value.
                Function3 function3 = (Function3) stateHolder.getValue();
                if (function3 != null) {
                    return ((Boolean) function3.invoke(value1, celestialObject, boolValue)).booleanValue();
                } else {
                    return false;
                }
            }
            case 2:
                // Passes the State object itself, not its value, so the content function decides
                // when to read it.
                return ObjectDetailScreenKt.renderColumnState(
                        stateHolder, (ColumnScope) arg1, (Composer) arg2, (Integer) arg3);
            case 3:
                return ObservatoryDashboardScreenKt.observatoryDashboardScreenColumnContent(
                        stateHolder, (ColumnScope) arg1, (Composer) arg2, (Integer) arg3);
            default:
                return SatelliteGoogleMapCardKt.mapPreviewContent(
                        stateHolder, (ColumnScope) arg1, (Composer) arg2, (Integer) arg3);
        }
    }
}
