/*
 * Receives a list from the window extensions, converts it through embeddingCompat.b.c and hands
 * the converted value to the stored embedding callback. Both objects are fixed at construction,
 * and no other state is kept between calls.
 */
package unnamed;

import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import java.util.List;

public final class EmbeddingCallbackAdapter implements androidx.window.reflection.Consumer2 {

    public final ExtensionEmbeddingBackend.EmbeddingCallbackImpl callback;
    public final EmbeddingCompat embeddingCompat;

    public EmbeddingCallbackAdapter(ExtensionEmbeddingBackend.EmbeddingCallbackImpl embeddingCallbackImpl, EmbeddingCompat embeddingCompat) {
        this.callback = embeddingCallbackImpl;
        this.embeddingCompat = embeddingCompat;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        ExtensionEmbeddingBackend.EmbeddingCallbackImpl embeddingCallbackImpl = this.callback;
        EmbeddingCompat embeddingCompat = this.embeddingCompat;
        List list = (List) obj;
        // A null list throws NullPointerException here, before the conversion or the callback
        // runs.
        list.getClass();
        embeddingCallbackImpl.b(embeddingCompat.b.c(list));
    }
}
