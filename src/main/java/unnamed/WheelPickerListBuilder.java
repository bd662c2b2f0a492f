/*
 * Fills a LazyColumn for a wheel picker with one row per entry of the captured list. Each row is
 * drawn by WheelPickerItem with the stored styles, colors, row height, list state, visible count
 * and selection callback. All of these values are captured at construction and read when each row
 * is composed.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.WheelPickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class WheelPickerListBuilder implements Function1<LazyListScope, Unit> {
    public final List items;
    public final TextStyle selectedStyle;
    public final TextStyle unselectedStyle;
    public final long selectedColor;
    public final long unselectedColor;
    /**
     * Row height, handed to every item unchanged.
     */
    public final float itemHeight;
    public final LazyListState listState;
    public final int visibleCount;
    public final Function1 onSelected;

    public WheelPickerListBuilder(List list, TextStyle textStyle, TextStyle textStyle2, long j, long j2, float f, LazyListState lazyListState, int i, Function1 function1) {
        this.items = list;
        this.selectedStyle = textStyle;
        this.unselectedStyle = textStyle2;
        this.selectedColor = j;
        this.unselectedColor = j2;
        this.itemHeight = f;
        this.listState = lazyListState;
        this.visibleCount = i;
        this.onSelected = function1;
    }

    @Override
    public final Unit invoke(LazyListScope LazyColumn) {
        // Each row is drawn by the wheel picker's item content with the captured styling and state
        Function4 itemContent = (itemScope, index, composer, changed) -> WheelPickerKt.WheelPickerItem(this.items,
                this.selectedStyle, this.unselectedStyle, this.selectedColor, this.unselectedColor, this.itemHeight,
                this.listState, this.visibleCount, this.onSelected, itemScope, index, composer, changed);
        // Adds exactly items.size() rows, so the index given to each row runs from 0 to size minus
        // 1, and an empty list adds none. The row lambda is wrapped as a tracked composable
        // lambda.
        LazyListScope.c(LazyColumn, this.items.size(), new ConverterMapper(13), new ComposableLambdaImpl(208742317, true, itemContent), 4);
        return Unit.INSTANCE;
    }
}
