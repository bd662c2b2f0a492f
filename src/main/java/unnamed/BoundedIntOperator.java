/*
 * Maps an int in one of two ways chosen by kind: kind 0 checks a requested size against the q
 * value read from an AbstractStreamBuilder, and any other kind uses the int as an index into a
 * long array and narrows the result.
 */
package unnamed;

import java.nio.file.OpenOption;
import java.util.function.IntUnaryOperator;

import org.apache.commons.io.build.AbstractStreamBuilder;

public final class BoundedIntOperator implements IntUnaryOperator {
    public final int kind;
    public final Object source;

    public BoundedIntOperator(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final int applyAsInt(int value) {
        switch (this.kind) {
            case 0:
                AbstractStreamBuilder builder = (AbstractStreamBuilder) this.source;
                int bufferSize = builder.q;
                // The comparison is strict, so a request equal to q passes; if failFormatted
                // returns, an oversize request yields 0.
                if (value > bufferSize) {
                    TaggedDispatcher.failFormatted("Request %,d exceeds maximum %,d", new Object[]{value, bufferSize});
                    value = 0;
                }
                return value;
            default:
                // The cast fails with ClassCastException unless source is a long[]; narrowing
                // keeps only the low 32 bits.
                return (int) ((long[]) this.source)[value];
        }
    }
}
