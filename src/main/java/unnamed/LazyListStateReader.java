/*
 * Reads a LazyListState on demand and boxes the answer, with variant choosing the value. Variants
 * 0 and 3 return a Boolean and the others an Integer, so each caller must cast to the type its
 * variant yields.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyListStateReader implements Function0 {
    public final int variant;
    public final LazyListState listState;

    public LazyListStateReader(LazyListState listState, int variant) {
        this.variant = variant;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // True once h() is above 0 or i() exceeds 50. With h() at 0, an i() of 50 gives
                // false and 51 gives true.
                return Boolean.valueOf(this.listState.h() > 0 || this.listState.i() > 50);
            case 1:
                float datePickerValue = DatePickerKt.a;
                return Integer.valueOf(this.listState.h());
            case 2:
                // Unlike the other variants, this one reads through j() and returns its f() value.
                return Integer.valueOf(this.listState.j().f());
            case 3:
                LazyListState lazyListState = this.listState;
                List observableTypes = ObjectListScreenKt.observableTypes;
                return Boolean.valueOf(lazyListState.h() > 0);
            default:
                return Integer.valueOf(this.listState.h());
        }
    }
}
