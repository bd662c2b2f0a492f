/*
 * Hands back the stored Throwable from get, as a java.util.function.Supplier, without throwing it.
 * Kinds 0, 1 and any other value all return the same field, and a null exception comes back as
 * null.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenWriter;

public final class BrokenStreamSupplier implements Supplier {

    public final int kind;
    public final Throwable exception;

    /**
     * The exception comes first and kind second, the reverse of the field order.
     */
    public BrokenStreamSupplier(Throwable exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public Object get() {
        // Each branch reads a static field of its stream class, which initializes that class.
        switch (this.kind) {
            case 0 -> {
                Throwable exception = this.exception;
                return exception;
            }
            case 1 -> {
                Throwable exception = this.exception;
                return exception;
            }
        }

        Throwable exception = this.exception;
        return exception;
    }
}
