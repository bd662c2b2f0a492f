package unnamed;

import org.apache.commons.lang3.function.FailableConsumer;

/**
 * Throws the given throwable unchanged, whether checked or not, without wrapping it. A null
 * argument ends in a NullPointerException.
 */
public final class SneakyRethrowConsumer implements FailableConsumer<Throwable, Throwable> {
    @Override // org.apache.commons.lang3.function.FailableConsumer
    public final void accept(Throwable it) {
        try {
            throw it;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it; the generic cast is erased at runtime.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
