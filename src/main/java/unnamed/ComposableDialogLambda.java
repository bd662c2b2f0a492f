/*
 * Stores ten arguments and, when called with a composer and change flags, passes them to one of
 * two composable functions. Mode 0 builds generic dialog content and any other mode builds object
 * list content. The Object and Function fields are slots whose real type depends on the mode. Each
 * constructor fills them in the order that its target function takes them, and invoke casts them
 * back.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.GenericDialogKt;
import com.sollazo.designsystem.component.MOAdaptiveInfo;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDialogLambda implements Function2 {

    public final int mode;

    /**
     * Holds a Modifier in mode 0 and the object list State otherwise.
     */
    public final Object first;

    /**
     * Holds a String in mode 0, passed as the dialog's sixth argument, and an ObjectListViewModel
     * otherwise.
     */
    public final Object second;

    public final Function0 action;

    public final boolean firstFlag;

    /**
     * Holds the Function3 body content in mode 0 and an MOAdaptiveInfo otherwise.
     */
    public final Object fourth;

    /**
     * Holds the Function3 title content in mode 0 and a Function0 in mode 1.
     */
    public final Function callback;

    /**
     * Holds the dialog's final String in mode 0, and otherwise the content lambda that invoke
     * passes on as a Function2.
     */
    public final Object third;

    public final boolean secondFlag;

    public final String text;

    public final boolean thirdFlag;

    /**
     * The parameter order matches the objectListContent argument order, so a new parameter must go
     * into the same position in both places.
     */
    public ComposableDialogLambda(State state, ObjectListViewModel viewModel, boolean firstFlag, String text, ComposableLambda content, boolean secondFlag, Function0 action, Function0 callback, MOAdaptiveInfo adaptiveInfo, boolean thirdFlag) {
        this.mode = 1;
        this.first = state;
        this.second = viewModel;
        this.firstFlag = firstFlag;
        this.text = text;
        this.third = content;
        this.secondFlag = secondFlag;
        this.action = action;
        this.callback = callback;
        this.fourth = adaptiveInfo;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                Function3 titleContent = (Function3) this.callback;
                Function3 bodyContent = (Function3) this.fourth;
                return GenericDialogKt.genericDialogContent(this.action, this.firstFlag, this.secondFlag, modifier, this.text, (String) this.second, titleContent, bodyContent, this.thirdFlag, (String) this.third, (Composer) composer, (Integer) changed);
            default:
                return ObjectListScreenKt.objectListContent((State) this.first, (ObjectListViewModel) this.second, this.firstFlag, this.text, (Function2) this.third, this.secondFlag, this.action, (Function0) this.callback, (MOAdaptiveInfo) this.fourth, this.thirdFlag, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * The parameters follow the order in which genericDialogContent takes them. The title and body
     * Function3 values are stored in callback and fourth.
     */
    public ComposableDialogLambda(Function0 action, boolean firstFlag, boolean secondFlag, Modifier modifier, String text, String second, Function3 callback, Function3 fourth, boolean thirdFlag, String third) {
        this.mode = 0;
        this.action = action;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = modifier;
        this.text = text;
        this.second = second;
        this.callback = callback;
        this.fourth = fourth;
        this.thirdFlag = thirdFlag;
        this.third = third;
    }
}
