/*
 * Places already measured lazy-layout items inside a placement block. invoke sets the scope's n to
 * true and places every item of the first list, then every item of the second, each with the same
 * reverse-layout flag. It then sets n back to false and reads the look-ahead state. Kind 0 treats
 * both lists as lazy grid items placed through q, and any other kind treats them as lazy list
 * items placed through c.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasuredItemPlacer implements Function1 {
    public final List afterItems;
    public final ArrayList beforeItems;
    public final MutableState isLookingAhead;
    public final int kind;
    public final boolean reverseLayout;

    public MeasuredItemPlacer(MutableState mutableState, ArrayList arrayList, List list, boolean reverseLayout, int kind) {
        this.kind = kind;
        this.isLookingAhead = mutableState;
        this.beforeItems = arrayList;
        this.afterItems = list;
        this.reverseLayout = reverseLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                // n is true while every item in both lists is placed, and false again before
                // returning.
                scope.n = true;
                ArrayList arrayList = this.beforeItems;
                boolean reverse = this.reverseLayout;
                // Each size is read once before its loop, and all of beforeItems are placed before
                // any of afterItems; an empty list just skips its loop.
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    LazyGridMeasuredItem measuredItem = (LazyGridMeasuredItem) arrayList.get(index);
                    measuredItem.q(scope, reverse);
                }
                boolean reverse2 = this.reverseLayout;
                List list = this.afterItems;
                int size2 = list.size();
                for (int index2 = 0; index2 < size2; index2++) {
                    LazyGridMeasuredItem measuredItem2 = (LazyGridMeasuredItem) list.get(index2);
                    measuredItem2.q(scope, reverse2);
                }
                scope.n = false;
                // The value is read and discarded; reading snapshot state inside a placement block
                // makes Compose observe it, so a change to it runs placement again.
                this.isLookingAhead.getValue();
                return Unit.INSTANCE;
            default:
                // Same sequence as kind 0, but with LazyListMeasuredItem entries placed through c.
                Placeable.PlacementScope scope2 = (Placeable.PlacementScope) obj;
                scope2.n = true;
                ArrayList arrayList2 = this.beforeItems;
                boolean reverse3 = this.reverseLayout;
                int size3 = arrayList2.size();
                for (int index3 = 0; index3 < size3; index3++) {
                    LazyListMeasuredItem measuredItem3 = (LazyListMeasuredItem) arrayList2.get(index3);
                    measuredItem3.c(scope2, reverse3);
                }
                boolean reverse4 = this.reverseLayout;
                List list2 = this.afterItems;
                int size4 = list2.size();
                for (int index4 = 0; index4 < size4; index4++) {
                    LazyListMeasuredItem measuredItem4 = (LazyListMeasuredItem) list2.get(index4);
                    measuredItem4.c(scope2, reverse4);
                }
                scope2.n = false;
                this.isLookingAhead.getValue();
                return Unit.INSTANCE;
        }
    }
}
