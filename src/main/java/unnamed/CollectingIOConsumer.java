/*
 * Wraps an IOConsumer so that a run over many elements does not stop at the first IOException.
 * Each failure is passed with the element's position to the error mapper, and the mapped exception
 * is appended to a list held in the shared reference. The shared counter carries that position
 * from one call to the next.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

// Runs the consumer on each element and collects mapped IOExceptions instead of stopping.
public final class CollectingIOConsumer implements Consumer {
    public final IOConsumer consumer;
    public final AtomicReference errors;
    public final IndexedBiFunction errorMapper;
    public final AtomicInteger index;

    public CollectingIOConsumer(IOConsumer iOConsumer, AtomicReference atomicReference, IndexedBiFunction indexedBiFunction, AtomicInteger atomicInteger) {
        this.consumer = iOConsumer;
        this.errors = atomicReference;
        this.errorMapper = indexedBiFunction;
        this.index = atomicInteger;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        IOConsumer iOConsumer = this.consumer;
        AtomicInteger atomicInteger = this.index;
        try {
            iOConsumer.accept(obj);
        } catch (IOException e) {
            // The list is created on the first failure only, so the reference stays null when
            // every element succeeds.
            if (this.errors.get() == null) {
                this.errors.set(new ArrayList());
            }
            ((List) this.errors.get()).add((IOException) this.errorMapper.apply(Integer.valueOf(atomicInteger.get()), e));
        }
        // Runs after a success and after a caught IOException, so elements a, b, c with b failing
        // record one error mapped with index 1; any other exception propagates and skips the
        // increment.
        atomicInteger.incrementAndGet();
    }
}
