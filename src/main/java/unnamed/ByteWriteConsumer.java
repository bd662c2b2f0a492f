/*
 * Hands one stored int to the target it is given: variant 0 writes it to a Writer, and any other
 * variant reports it to an ObservableInputStream.Observer. The variant must match the kind of
 * target, or the cast in accept throws ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class ByteWriteConsumer implements IOConsumer {
    // 0: write to a Writer, else: notify an Observer
    public final int variant;
    public final int value;

    public ByteWriteConsumer(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final void accept(Object target) throws IOException {
        int variant = this.variant;
        int value = this.value;
        switch (variant) {
            case 0: {
                Writer writer = (Writer) target;
                // Writer.write(int) writes only the low 16 bits of the value as one character.
                writer.write(value);
                return;
            }
            default: {
                ObservableInputStream.Observer observer = (ObservableInputStream.Observer) target;
                observer.data(value);
                return;
            }
        }
    }
}
