package unnamed;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.LogFilter;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.LogSort;
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns a one-argument callback into a no-argument action by supplying a fixed value chosen by
 * kind. Kinds send Booleans (0, 1, 19 to 25), Strings (2, 3, 11), ObjectAction singletons (4 to
 * 9), the Integer 1 (10), LogFilter values (12 to 14), LogSort values (15 to 18) and Doubles of -1
 * or 1 (26 to 29). The callback is untyped, so each kind must be paired with a callback that
 * accepts that value's type.
 */
public final class SelectionCallbackInvoker implements Function0 {
    public final int kind;
    /**
     * Receives the fixed value once per invoke; its return value is discarded and Unit is returned
     * instead.
     */
    public final Function1 callback;

    public SelectionCallbackInvoker(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 send true and false; several later kinds repeat these values, each
                // for its own callback.
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 send fixed one-letter strings, passed as they are.
                this.callback.invoke("M");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("X");
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 to 9 each send one ObjectAction singleton, so one callback can receive
                // any of the six actions.
                this.callback.invoke(ObjectAction.ViewDetails.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(ObjectAction.CenterInSkyMap.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(ObjectAction.CenterInLiveMode.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ObjectAction.CenterInSolarSystem3D.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(ObjectAction.AddToFavorites.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ObjectAction.AddToObservingList.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                // Sent as an autoboxed Integer, not a Long or Double.
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 to 14 pick a LogFilter constant, and kinds 15 to 18 pick a LogSort
                // constant.
                this.callback.invoke(LogFilter.ALL);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(LogFilter.THIS_MONTH);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(LogFilter.THIS_YEAR);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(LogSort.DATE_NEWEST);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(LogSort.DATE_OLDEST);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(LogSort.RATING);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(LogSort.OBJECT_NAME);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                // Kinds 26 and 28 send -1.0, and kind 27 sends 1.0, as boxed Doubles.
                this.callback.invoke(Double.valueOf(-1.0d));
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(Double.valueOf(1.0d));
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(Double.valueOf(-1.0d));
                return Unit.INSTANCE;
            // Kind 29, and any kind outside 0 to 28, ends here and sends 1.0.
            default:
                this.callback.invoke(Double.valueOf(1.0d));
                return Unit.INSTANCE;
        }
    }
}
