/*
 * Two-argument composable lambda whose two constructors set up two shapes. The events-screen
 * constructor sets caseIndex 0, and the dialog constructor sets 1. invoke casts the shared generic
 * slots back to the types that constructor stored. It then forwards them, with the Composer from
 * p1 and the changed flags from p2, to either the events screen content or the themed dialog body.
 * The meaning of first through fifth and of function therefore depends on caseIndex.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.MODialogKt;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EventsDialogLambda implements Function2 {
    /**
     * 0 selects the events screen; any other value selects the dialog body.
     */
    public final int caseIndex;
    public final Object first;
    /**
     * Holds onEvent in case 0 and the dialog content in case 1.
     */
    public final Function function;
    public final Object second;
    /**
     * Forwarded unchanged to whichever composable the case calls.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The only slot that has the same type in both shapes; it is passed to both targets.
     */
    public final Function0 action;

    /**
     * The arguments fill the slots in declaration order: config, onEvent, selectedIndex, flag,
     * state, viewModel, uiState, action.
     */
    public EventsDialogLambda(EventsScreenConfig config, Function1 onEvent, MutableIntState selectedIndex, boolean flag,
            MutableState state, EventsScreenViewModel viewModel, State uiState, Function0 action) {
        caseIndex = 0;
        this.first = config;
        this.function = onEvent;
        this.second = selectedIndex;
        this.flag = flag;
        this.third = state;
        this.fourth = viewModel;
        this.fifth = uiState;
        this.action = action;
    }

    /**
     * action comes before dismissText in this parameter list, yet dismissText is stored in fifth.
     * The body must read the two from different slots than their argument positions suggest.
     */
    public EventsDialogLambda(String title, Function3 content, String confirmText, Function3 confirmContent,
            Function3 dismissContent, boolean flag, Function0 action, String dismissText) {
        caseIndex = 1;
        this.first = title;
        this.function = content;
        this.second = confirmText;
        this.third = confirmContent;
        this.fourth = dismissContent;
        this.flag = flag;
        this.action = action;
        this.fifth = dismissText;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Function function = this.function;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                {
                    EventsScreenConfig config = (EventsScreenConfig) first;
                    Function1 onEvent = (Function1) function;
                    MutableIntState selectedIndex = (MutableIntState) second;
                    MutableState state = (MutableState) third;
                    EventsScreenViewModel viewModel = (EventsScreenViewModel) fourth;
                    State uiState = (State) fifth;
                    Composer composer = (Composer) p1;
                    // Unboxing p2 throws NullPointerException if the caller passes null.
                    int changed = (Integer) p2;
                    return EventsScreenKt.eventsScreenContent(config, onEvent, selectedIndex, this.flag, state, viewModel,
                            uiState, action, composer, changed);
                }
            default:
                {
                    String title = (String) first;
                    Function3 content = (Function3) function;
                    String confirmText = (String) second;
                    Function3 confirmContent = (Function3) third;
                    Function3 dismissContent = (Function3) fourth;
                    String dismissText = (String) fifth;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    return MODialogKt.defaultThemedDialogBody(title, content, confirmText, confirmContent, dismissContent,
                            this.flag, action, dismissText, composer, changed);
                }
        }
    }
}
