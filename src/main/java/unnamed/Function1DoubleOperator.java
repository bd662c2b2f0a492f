/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator: the operand is boxed, passed to
 * the function, and the returned Number is read back as a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class Function1DoubleOperator implements DoubleUnaryOperator {
    public final int variant;
    public final Function1 function;

    public Function1DoubleOperator(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        double result;
        // Both variants do the same; a result that is not a Number throws ClassCastException.
        switch (this.variant) {
            case 0:
                result = ((Number) this.function.invoke(operand)).doubleValue();
                break;
            default:
                result = ((Number) this.function.invoke(operand)).doubleValue();
        }

        return result;
    }
}
