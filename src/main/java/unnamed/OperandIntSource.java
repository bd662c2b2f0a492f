package unnamed;

import java.util.function.IntUnaryOperator;

import org.apache.commons.compress.harmony.unpack200.bytecode.OperandManager;
import org.apache.commons.compress.harmony.unpack200.bytecode.forms.LookupSwitchForm;
import org.apache.commons.compress.harmony.unpack200.bytecode.forms.TableSwitchForm;

/**
 * Yields the next int from the operand manager and ignores the argument. The mode picks which form
 * class is touched first and how the int is read.
 */
public final class OperandIntSource implements IntUnaryOperator {
    public final int mode;
    public final OperandManager operands;

    public OperandIntSource(OperandManager operands, int mode) {
        this.mode = mode;
        this.operands = operands;
    }

    @Override
    public final int applyAsInt(int value) {
        switch (this.mode) {
            case 0:
                {
                    // Reading the form's static field makes sure its class is initialized.
                    // Reads at index w and then advances it, so each call consumes one entry. Past
                    // the end of b this throws ArrayIndexOutOfBoundsException.
                    return this.operands.b[this.operands.w++];
                }
            case 1:
                {
                    int n3 = this.operands.c();
                    return (n3);
                }
            default:
                {
                    int n4 = this.operands.c();
                    return (n4);
                }
        }
    }
}
