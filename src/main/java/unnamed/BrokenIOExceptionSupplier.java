/*
 * Returns the IOException given to the constructor each time get is called, so it can serve as a
 * Supplier wherever an exception object is expected.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenWriter;

public final class BrokenIOExceptionSupplier implements Supplier {
    public final int kind;
    public final IOException exception;

    public BrokenIOExceptionSupplier(IOException exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // All three branches return the stored field unchanged, whatever kind holds.
        switch (this.kind) {
            case 0:
                return this.exception;
            case 1:
                return this.exception;
            default:
                return this.exception;
        }
    }
}
