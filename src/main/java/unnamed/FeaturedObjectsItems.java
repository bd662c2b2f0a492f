/*
 * Fills a horizontal lazy list with three groups of featured items, in a fixed order: first,
 * second, then third. Each group brings its own item list, a map of states, a key set and a
 * content function, and all four are passed to that group's per-item composable. Between the
 * second and third groups, a single placeholder item is inserted when the placeholder flag is set
 * and the third list is empty. The lambda keeps no state of its own; every call adds the same
 * items again from the lists it was built with.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.feature.menu.presentation.components.ComposableSingletons$FeaturedObjectsSectionKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$1;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$10;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$11;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$12;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$2;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$3;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$4;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$5;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$6;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$7;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$8;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$9;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeaturedObjectsItems implements Function1 {
    /**
     * The first four fields belong together as one group; the third and second groups repeat the
     * same shape of list, content function, key set and state map.
     */
    public final List firstItems;
    public final Function1 firstContent;
    public final Set firstKeys;
    public final Map firstStates;
    /**
     * Asks for the placeholder slot, which is filled only if thirdItems is also empty when invoke
     * runs.
     */
    public final boolean showEmptyPlaceholder;
    public final List thirdItems;
    public final Function1 thirdContent;
    public final Set thirdKeys;
    public final Map thirdStates;
    public final List secondItems;
    public final Function1 secondContent;
    public final Set secondKeys;
    public final Map secondStates;

    /**
     * The parameter order differs from the field order: the three lists and the flag come first,
     * then the states map, key set and content function for the first, second and third groups in
     * turn.
     */
    public FeaturedObjectsItems(List list, List list2, boolean z, List list3, Map map, Set set, Function1 function1, Map map2, Set set2, Function1 function12, Map map3, Set set3, Function1 function13) {
        this.firstItems = list;
        this.secondItems = list2;
        this.showEmptyPlaceholder = z;
        this.thirdItems = list3;
        this.firstStates = map;
        this.firstKeys = set;
        this.firstContent = function1;
        this.secondStates = map2;
        this.secondKeys = set2;
        this.secondContent = function12;
        this.thirdStates = map3;
        this.thirdKeys = set3;
        this.thirdContent = function13;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be the LazyListScope receiver, and every item below is added to it.
        LazyListScope LazyRow = (LazyListScope) obj;
        float f = FeaturedObjectsSectionKt.CardHeight;
        // Each group passes its list size, two per-index lambdas built over the list (the first
        // wraps a MappingFunction1 whose id differs per group: 3, 4 or 5), and a composable lambda
        // that receives the list together with its states, keys and content function.
        LazyRow.items(this.firstItems.size(), new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$2(new MappingFunction1(3), this.firstItems), new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$3(FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$1.INSTANCE, this.firstItems), new ComposableLambdaImpl(802480018, true, new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$4(this.firstItems, this.firstStates, this.firstKeys, this.firstContent)));
        LazyRow.items(this.secondItems.size(), new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$6(new MappingFunction1(4), this.secondItems), new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$7(FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$5.INSTANCE, this.secondItems), new ComposableLambdaImpl(802480018, true, new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$8(this.secondItems, this.secondStates, this.secondKeys, this.secondContent)));
        // Adding the placeholder before the third group puts it in that group's place, so an empty
        // third list still leaves a visible item after the second group.
        if (this.showEmptyPlaceholder && this.thirdItems.isEmpty()) {
            LazyListScope.c(LazyRow, 3, null, ComposableSingletons$FeaturedObjectsSectionKt.emptyItemContent, 6);
        }
        // When thirdItems is empty this call adds zero items, and only the placeholder, if
        // requested, shows in that position.
        LazyRow.items(this.thirdItems.size(), new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$10(new MappingFunction1(5), this.thirdItems), new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$11(FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$9.INSTANCE, this.thirdItems), new ComposableLambdaImpl(802480018, true, new FeaturedObjectsSectionKt$FeaturedObjectsSection$lambda$4$1$0$$inlined$items$default$12(this.thirdItems, this.thirdStates, this.thirdKeys, this.thirdContent)));
        return Unit.INSTANCE;
    }
}
