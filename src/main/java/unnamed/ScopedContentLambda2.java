/*
 * Bridges a scoped content call to one of two helpers picked by kind, carrying a captured function
 * and flag word. Kind 0 expects a Function0 and a RowScope and calls the favorite events selection
 * delete button. Any other kind expects a ComposableLambdaImpl and a LazyItemScope and calls
 * LazyListIntervalContent.q.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda2 implements Function3 {

    public final int kind;
    /**
     * Typed as the common kotlin.Function so that one field can carry either shape. Each branch
     * casts it, and a mismatch with kind throws ClassCastException.
     */
    public final Function content;
    public final int changedFlags;

    public ScopedContentLambda2(Function content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.content;
                RowScope rowScope = (RowScope) scope;
                int flags = this.changedFlags;
                // The caller's changed value is passed on boxed, alongside the captured flags,
                // rather than unboxed here.
                return FavoriteEventsScreenKt.selectionDeleteButton(function0, flags, rowScope, (Composer) composerArg, (Integer) changedArg);
            default:
                return LazyListIntervalContent.q((ComposableLambdaImpl) this.content, this.changedFlags, (LazyItemScope) scope, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
