/*
 * Serves two roles chosen by kind, both tied to a TextLinkScope. Kind 0 takes each
 * TextLayoutResult, stores it in the scope's state when a scope exists, then passes it to onResult
 * when one is given. Any other kind runs as a disposable effect body: it adds onResult to the
 * scope's c and returns the onDispose handle built from that scope and function.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextLinkScope$StyleAnnotation$lambda$0$0$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLayoutObserver implements Function1 {
    public final int kind;
    public final TextLinkScope scope;
    public final Function1 onResult;

    public TextLayoutObserver(TextLinkScope textLinkScope, Function1 onResult, int kind) {
        this.kind = kind;
        this.scope = textLinkScope;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                TextLinkScope textLinkScope = this.scope;
                // The state is set first, so the scope holds the new result before onResult is
                // called.
                if (textLinkScope != null) {
                    ((SnapshotMutableStateImpl) textLinkScope.a).setValue(textLayoutResult);
                }
                Function1 function1 = this.onResult;
                if (function1 != null) {
                    function1.invoke(textLayoutResult);
                }
                return Unit.INSTANCE;
            default:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                TextLinkScope linkScope = this.scope;
                Function1 annotator = this.onResult;
                // Here scope must be non-null, unlike in kind 0, or this line throws
                // NullPointerException.
                linkScope.c.add(annotator);
                return new TextLinkScope$StyleAnnotation$lambda$0$0$$inlined$onDispose$1(linkScope, annotator);
        }
    }
}
