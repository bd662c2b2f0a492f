/*
 * Bundles five unrelated one-argument callbacks that differ only in how they use one captured
 * flag. Kinds 0 to 3 each select a case, and anything else takes the fallback. Each case casts its
 * argument to the type it expects, so a mismatched kind and argument throws ClassCastException.
 * Cases 0 and 1 return a value, while the others act on their receiver and return Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements Function1 {
    public final int kind;
    public final boolean flag;

    public ListContentLambda(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object self) {
        int i = this.kind;
        boolean z = this.flag;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                SheetValue it = (SheetValue) self;
                it.getClass();
                // Allows the value when the flag is set or the sheet is not Hidden, so a false
                // flag with Hidden gives false.
                return Boolean.valueOf(z || it != SheetValue.Hidden);
            case 1:
                // Returns the result of ObjectListItem.copy, with the flag as its last value
                // argument.
                return ObjectListItem.copy((ObjectListItem) self, null, null, null, null, null, null, null, null, z, 6291455);
            case 2:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) self;
                float f = TimePickerKt.a;
                SemanticsPropertiesKt.s(semantics, z);
                return unit;
            case 3:
                LazyListScope item = (LazyListScope) self;
                item.getClass();
                TonightsBestItemContent tonightsBestItemContent = new TonightsBestItemContent(z, 1);
                LazyListScope.c(item, 8, null, new ComposableLambdaImpl(637654944, true, tonightsBestItemContent), 6);
                return unit;
            default:
                LazyListScope item2 = (LazyListScope) self;
                item2.getClass();
                ScopeContentLambda scopeContentLambda = new ScopeContentLambda(z, 4);
                // The j call reaches the scope before the c call below.
                LazyListScope.j(item2, null, new ComposableLambdaImpl(662056020, true, scopeContentLambda), 3);
                TonightsBestItemContent tonightsBestItemContent2 = new TonightsBestItemContent(z, 0);
                LazyListScope.c(item2, 4, null, new ComposableLambdaImpl(1100853213, true, tonightsBestItemContent2), 6);
                return unit;
        }
    }
}
