/*
 * Produces a value on demand from one captured Serializable, choosing by kind what to build from
 * it.
 */
package unnamed;

import com.fasterxml.jackson.core.util.JsonRecyclerPools;
import com.fasterxml.jackson.core.util.RecyclerPool;

import java.io.Serializable;
import java.util.function.Supplier;

import org.apache.commons.io.IOCase;

public final class PoolOrMessageSupplier implements Supplier {
    public final int kind;
    public final Serializable value;

    public PoolOrMessageSupplier(int kind, Serializable serializable) {
        this.kind = kind;
        this.value = serializable;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        Serializable value = this.value;
        switch (this.kind) {
            // Returns an IllegalArgumentException without throwing it; the name "foo" gives the
            // message "Illegal IOCase name: foo".
            case 0:
                String name = (String) value;
                IOCase sensitive = IOCase.SENSITIVE;
                return new IllegalArgumentException("Illegal IOCase name: ".concat(name));
            case 1:
                // Hands back the captured string itself.
                return (String) value;
            default:
                // Makes a new BoundedPool with the capacity read from n, so a capacity of 16 gives
                // a fresh pool of 16. A capacity of 0 or below instead goes to
                // DeviceSurfaceProvider.throwIllegalArgument, with a message built from that
                // capacity.
                RecyclerPool.StatefulImplBase base = (JsonRecyclerPools.BoundedPool) value;
                JsonRecyclerPools.BoundedPool boundedPool = JsonRecyclerPools.BoundedPool.o;
                int capacity = base.n;
                if (capacity > 0) {
                    return new JsonRecyclerPools.BoundedPool(capacity);
                }
                DeviceSurfaceProvider.throwIllegalArgument(GraphicsHelpers.appendInt(capacity, "capacity must be > 0, was: "));
                return null;
        }
    }
}
