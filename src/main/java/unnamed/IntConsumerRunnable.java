/*
 * A Runnable that passes its stored int to a stored IntConsumer each time it runs.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IntConsumerRunnable
implements Runnable {
    public final int caseIndex;
    public final IntConsumer consumer;
    public final int value;

    /**
     * The argument order is consumer, value, caseIndex, unlike the field order. For example, (c,
     * 7, 0) makes run call c.accept(7).
     */
    public IntConsumerRunnable(IntConsumer intConsumer, int n, int n2) {
        this.caseIndex = n2;
        this.consumer = intConsumer;
        this.value = n;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                this.consumer.accept(this.value);
                return;
            default:
                this.consumer.accept(this.value);
                return;
        }
    }
}
