/*
 * Adapts a callback that receives a CelestialObject into a call on an ObservationStateModel. Each
 * invocation casts its argument and passes it to selectObject with the stored Context, a null
 * second argument and true, then returns Unit. Both variant values lead to the same selectObject
 * call.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CelestialObjectSelector implements Function1 {
    public final Context context;
    public final ObservationStateModel model;
    public final int variant;

    public CelestialObjectSelector(Context context, ObservationStateModel observationStateModel, int i) {
        this.variant = i;
        this.model = observationStateModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        ObservationStateModel observationStateModel = this.model;
        CelestialObject celestialObject = (CelestialObject) obj;
        switch (this.variant) {
            case 0:
                // getClass() makes a null argument fail with a NullPointerException before
                // selectObject is reached. The default branch passes the cast value on without
                // this call.
                celestialObject.getClass();
                observationStateModel.selectObject(celestialObject, null, context, true);
                break;
            default:
                observationStateModel.selectObject(celestialObject, null, context, true);
                break;
        }
        return unit;
    }
}
