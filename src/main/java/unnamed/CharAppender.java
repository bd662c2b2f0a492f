/*
 * Appends its one stored character to the Writer passed to accept, and any IOException from the
 * Writer propagates to the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;

public final class CharAppender implements IOConsumer {
    public final char character;

    public CharAppender(char character) {
        this.character = character;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public final void accept(Object obj) throws IOException {
        Writer writer = (Writer) obj;
        writer.append(this.character);
    }
}
