/*
 * Stores the arguments of one of two screen composables and replays them when invoked with a
 * Composer and changed flags. The constructor used fixes kind: the first stores time control bar
 * inputs for the events screen, the second stores object list screen inputs. The Object fields are
 * cast back to that constructor's parameter types at call time, so the field names follow the
 * first constructor and do not describe what the second stores.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda4 implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object config;
    public final Object state;
    public final boolean enabled;
    public final String title;
    public final Object sourceState;
    public final Object secondState;
    public final Object onClick;
    public final Object content;

    /**
     * Sets kind 0; the arguments are forwarded to timeControlBarContent in this same order.
     */
    public ScreenContentLambda4(boolean flag, EventsScreenConfig config, TimeStep state,
                                boolean enabled, String title, Function1 sourceState,
                                Function2 secondState, Function0 onClick, Function3 content) {
        this.kind = 0;
        this.flag = flag;
        this.config = config;
        this.state = state;
        this.enabled = enabled;
        this.title = title;
        this.sourceState = sourceState;
        this.secondState = secondState;
        this.onClick = onClick;
        this.content = content;
    }

    /**
     * Sets kind 1; here enabled comes second and the view model third, and the last five
     * parameters are states rather than callbacks.
     */
    public ScreenContentLambda4(boolean flag, boolean enabled, ObjectListViewModel config, MutableState state,
                                String title, State sourceState, State secondState, MutableState onClick, MutableState content) {
        this.kind = 1;
        this.flag = flag;
        this.enabled = enabled;
        this.config = config;
        this.state = state;
        this.title = title;
        this.sourceState = sourceState;
        this.secondState = secondState;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer $composer = (Composer) obj;
        // Unboxing throws NullPointerException on null flags before either screen is called.
        final int $changed = (Integer) obj2;

        switch (this.kind) {
            case 0:
                return EventsScreenKt.timeControlBarContent(
                        this.flag, (EventsScreenConfig) this.config, (TimeStep) this.state, this.enabled, this.title,
                        (Function1) this.sourceState, (Function2) this.secondState, (Function0) this.onClick,
                        (Function3) this.content, $composer, $changed);
            // Any kind other than 0 lands here, and only the second constructor sets one.
            default:
                return ObjectListScreenKt.objectListScreen(
                        this.flag, this.enabled, (ObjectListViewModel) this.config, (MutableState) this.state, this.title,
                        (State) this.sourceState, (State) this.secondState, (MutableState) this.onClick,
                        (MutableState) this.content, $composer, $changed);
        }
    }
}
