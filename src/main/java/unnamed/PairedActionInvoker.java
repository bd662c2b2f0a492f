/*
 * Runs two captured zero-argument actions in sequence, first then second, and returns Unit. Every
 * branch of the switch, cases 0 through 23 and the default, does the same thing, so caseIndex has
 * no effect on the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairedActionInvoker implements Function0 {
    /**
     * Action run first; it must be non-null because it is invoked without a check.
     */
    public final Function0 firstAction;
    /**
     * Action run second, and only after firstAction returns normally.
     */
    public final Function0 secondAction;
    public final int caseIndex;

    /**
     * caseIndex is stored, but any value, including negatives or values above 23, gives the same
     * two calls in the same order.
     */
    public PairedActionInvoker(Function0 firstAction, Function0 secondAction, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Function0 second = this.secondAction;
        Function0 first = this.firstAction;
        switch (i) {
            // first always finishes before second starts; if first throws, second is skipped and
            // the exception leaves invoke.
            case 0:
                first.invoke();
                second.invoke();
                return unit;
            case 1:
                first.invoke();
                second.invoke();
                return unit;
            case 2:
                first.invoke();
                second.invoke();
                return unit;
            case 3:
                first.invoke();
                second.invoke();
                return unit;
            case 4:
                first.invoke();
                second.invoke();
                return unit;
            case 5:
                first.invoke();
                second.invoke();
                return unit;
            case 6:
                first.invoke();
                second.invoke();
                return unit;
            case 7:
                first.invoke();
                second.invoke();
                return unit;
            case 8:
                first.invoke();
                second.invoke();
                return unit;
            case 9:
                first.invoke();
                second.invoke();
                return unit;
            case 10:
                first.invoke();
                second.invoke();
                return unit;
            case 11:
                first.invoke();
                second.invoke();
                return unit;
            case 12:
                first.invoke();
                second.invoke();
                return unit;
            case 13:
                first.invoke();
                second.invoke();
                return unit;
            case 14:
                first.invoke();
                second.invoke();
                return unit;
            case 15:
                first.invoke();
                second.invoke();
                return unit;
            case 16:
                first.invoke();
                second.invoke();
                return unit;
            case 17:
                first.invoke();
                second.invoke();
                return unit;
            case 18:
                first.invoke();
                second.invoke();
                return unit;
            case 19:
                first.invoke();
                second.invoke();
                return unit;
            case 20:
                first.invoke();
                second.invoke();
                return unit;
            case 21:
                first.invoke();
                second.invoke();
                return unit;
            case 22:
                first.invoke();
                second.invoke();
                return unit;
            case 23:
                first.invoke();
                second.invoke();
                return unit;
            // Reached for any caseIndex not listed, and behaves exactly like the numbered cases.
            default:
                first.invoke();
                second.invoke();
                return unit;
        }
    }
}
