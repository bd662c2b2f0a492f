/*
 * Fills a LazyListScope with one item per entry of the list held in itemsState. On each invocation
 * it reads the state's current list and builds key, content-type and content objects over that
 * same list. It then registers them through items(count, key, contentType, itemContent). Because
 * the list is read inside invoke, each run reflects the list stored at that moment, and an empty
 * list registers zero items.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SolarSystemDateListBuilder implements Function1 {
    public final MutableState itemsState;
    public final SolarSystemDiskScaleMode scaleMode;
    public final SolarSystemOverviewColors colors;
    public final float startFraction;
    public final float endFraction;

    public SolarSystemDateListBuilder(
            MutableState itemsState,
            SolarSystemDiskScaleMode scaleMode,
            SolarSystemOverviewColors colors,
            float startFraction,
            float endFraction) {
        this.itemsState = itemsState;
        this.scaleMode = scaleMode;
        this.colors = colors;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public final Object invoke(Object lazyListScope) {
        LazyListScope items = (LazyListScope) lazyListScope;
        // Throws NullPointerException for a null scope before any state is read.
        items.getClass();
        // Read once and shared by all three helper objects, so the count, keys and content all
        // index the same list object.
        List stateItems = (List) itemsState.getValue();
        // Variant 1 picks the branch that returns a rendered disk state's
        // bitmapApparentDiameterArcsec. It is handed, with the list, to the object passed as the
        // key function.
        DiskStateSelector variantSelector = new DiskStateSelector(1);

        SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$1
                instance =
                        SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$1
                                .instance;

        // Comes from the same list, so with 3 entries the key, content-type and content objects
        // are asked for indices 0 to 2.
        int count = stateItems.size();

        SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$2
                iteratorKey =
                        new SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$2(variantSelector, stateItems);

        SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$3
                iteratorType =
                        new SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$3(instance, stateItems);

        // Receives the list plus the captured scale mode, colours and fraction range, so every row
        // is drawn with the same display settings.
        SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$4
                contentRouter =
                        new SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$23$1$0$0$$inlined$items$default$4(
                                stateItems, scaleMode, colors, startFraction, endFraction);

        // The arguments are positional: the count, the key function, the content-type function,
        // and then the item content. The content is wrapped in a ComposableLambdaImpl with its
        // fixed key and tracking set to true.
        items.items(
                count,
                iteratorKey,
                iteratorType,
                new ComposableLambdaImpl(802480018, true, contentRouter));
        return Unit.INSTANCE;
    }
}
