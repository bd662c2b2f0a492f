/*
 * Calls a three-argument result callback with a Long from the caller, the label passed through
 * StringsKt.i0 and turned into a String, and the size of the captured list, then runs the done
 * callback. Both kind values run the same steps, so kind does not change the behaviour.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class SelectionCallbackLambda implements Function1 {
    public final int kind;
    public final Function0 onDone;
    public final Function3 onResult;
    public final List text;
    public final String label;

    /**
     * kind is the last constructor argument, although invoke reads it first.
     */
    public SelectionCallbackLambda(Function3 function3, String str, List list, Function0 function0, int i) {
        this.kind = i;
        this.onResult = function3;
        this.label = str;
        this.text = list;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.onDone;
        List list = this.text;
        String str = this.label;
        Function3 function3 = this.onResult;
        Long value = (Long) p1;
        switch (i) {
            case 0:
                function3.invoke(value, StringsKt.i0(str).toString(), list.size());
                // onDone runs only after onResult returns; if onResult throws, onDone is skipped.
                function0.invoke();
                return unit;
            default:
                function3.invoke(value, StringsKt.i0(str).toString(), list.size());
                function0.invoke();
                return unit;
        }
    }
}
