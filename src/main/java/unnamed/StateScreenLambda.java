/*
 * Packs fifteen callbacks that share one captured State into a single two-argument function
 * selected by kind. Most branches forward the State with the Composer and an Integer to a
 * composable function and return its result. Two branches unbox two Doubles and pass them to a
 * Function2 held in the State, and one checks whether a coordinate pair matches a favorite
 * location.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.model.LocationUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateScreenLambda implements Function2 {
    /**
     * 0 to 13 select the numbered cases; any other value, including negatives, falls to the
     * solar-system live view icon.
     */
    public final int kind;
    /**
     * Branches 2, 3 and 13 read its value on every call, so they act on the latest value rather
     * than one fixed at construction.
     */
    public final State state;

    public StateScreenLambda(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        State state = this.state;
        switch (this.kind) {
            case 0:
                return EventsScreenKt.checkIcon(state, (Composer) p1, (Integer) p2);
            case 1:
                return FavoriteListsScreenKt.favoriteListsStateContent(state, (Composer) p1, (Integer) p2);
            // The getClass calls make a null coordinate throw before the stored function is
            // fetched; the doubles are unboxed and boxed again before the stored Function2
            // receives them.
            case 2:
                ((Double) p1).getClass();
                ((Double) p2).getClass();
                ((Function2) state.getValue()).invoke(Double.valueOf(((Double) p1).doubleValue()), Double.valueOf(((Double) p2).doubleValue()));
                return unit;
            case 3: {
                // Unboxing here throws NullPointerException for a null coordinate. Example: with a
                // stored favorite at 48.1234, 11.5820, the pair 48.1240, 11.5815 matches because
                // the differences are 0.0006 and 0.0005, while 48.1250 does not, since 0.0016 is
                // over the limit.
                double latitude = (Double) p1;
                double longitude = (Double) p2;
                List locations = ((LocationUiState) state.getValue()).favoriteLocations;
                // True when a listed location lies within 0.001 of both given coordinates
                boolean matches = false;
                if (locations == null || !locations.isEmpty()) {
                    Iterator iterator = locations.iterator();
                    while (iterator.hasNext()) {
                        UserLocation location = (UserLocation) iterator.next();
                        if (Math.abs(location.latitude - latitude) < 0.001 && Math.abs(location.longitude - longitude) < 0.001) {
                            matches = true;
                            break;
                        }
                    }
                }
                // Autoboxed to Boolean; false when the list is empty.
                return matches;
            }
            case 4:
                return ObjectDetailScreenKt.renderStateDetail(state, (Composer) p1, (Integer) p2);
            case 5:
                return ObjectDetailScreenKt.renderStateSection(state, (Composer) p1, (Integer) p2);
            case 6:
                return ObjectListScreenKt.renderStateIndicator(state, (Composer) p1, (Integer) p2);
            case 7:
                return ObservingListDetailScreenKt.stateTitleLambda(state, (Composer) p1, (Integer) p2);
            case 8:
                return ObservingListDetailScreenKt.stateTextLambda(state, (Composer) p1, (Integer) p2);
            case 9:
                return ObservingListDetailScreenKt.stateBadgeLambda(state, (Composer) p1, (Integer) p2);
            case 10:
                return ObservingListDetailScreenKt.stateIconLambda(state, (Composer) p1, (Integer) p2);
            case 11:
                return ObservingListsScreenKt.observingListsStateTitle(state, (Composer) p1, (Integer) p2);
            case 12:
                return ObservingListsScreenKt.observingListsStateText(state, (Composer) p1, (Integer) p2);
            // Same steps as branch 2, applied to whatever Function2 the State holds at call time.
            case 13:
                ((Double) p1).getClass();
                ((Double) p2).getClass();
                ((Function2) state.getValue()).invoke(Double.valueOf(((Double) p1).doubleValue()), Double.valueOf(((Double) p2).doubleValue()));
                return unit;
            default:
                return SolarSystem3DScreenKt.liveViewIcon(state, (Composer) p1, (Integer) p2);
        }
    }
}
