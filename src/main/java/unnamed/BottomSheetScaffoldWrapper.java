/*
 * Captures the full argument set of one BottomSheetScaffoldKt.b call and replays it when invoked
 * with a Composer and an Integer. The Integer is cast only so that a null or wrongly typed
 * argument throws; its value is dropped. Nothing is recomputed between construction and invoke, so
 * each replay uses the sheet state, sizes, colours and content lambdas exactly as they were
 * captured.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldWrapper implements Function2 {
    public final SheetState sheetState;
    /**
     * The float fields hold Dp values carried as raw floats, because the inline Dp class is passed
     * unboxed.
     */
    public final float sheetPeekHeight;
    public final float sheetMaxWidth;
    public final boolean sheetSwipeEnabled;
    public final Shape shape;
    /**
     * containerColor and contentColor hold packed Color values as raw longs, because the inline
     * Color class is passed unboxed.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function2 sheetContent;
    public final Function3 content;
    public final int changed;
    public final int changed1;

    public BottomSheetScaffoldWrapper(SheetState sheetState, float sheetPeekHeight, float sheetMaxWidth, boolean sheetSwipeEnabled, Shape shape, long containerColor, long contentColor, float tonalElevation, float shadowElevation, Function2 function2, Function3 function3, int changed, int changed1) {
        this.sheetState = sheetState;
        this.sheetPeekHeight = sheetPeekHeight;
        this.sheetMaxWidth = sheetMaxWidth;
        this.sheetSwipeEnabled = sheetSwipeEnabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.sheetContent = function2;
        this.content = function3;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Both flag words go through updateChangedFlags, but only changed has bit 0 forced on
        // first; changed1 passes through without it.
        BottomSheetScaffoldKt.b(this.sheetState, this.sheetPeekHeight, this.sheetMaxWidth, this.sheetSwipeEnabled, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.shadowElevation, this.sheetContent, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
