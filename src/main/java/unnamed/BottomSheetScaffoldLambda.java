/*
 * Captures all arguments of one material3 BottomSheetScaffold call and replays them when invoked
 * with a Composer, so Compose can restart that call on its own. invoke passes the stored values
 * back in their constructor order, converts the two change masks, and returns Unit. The int
 * argument given to invoke is not used.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldLambda implements Function2 {
    public final Function3 sheetContent;
    public final Modifier modifier;
    public final BottomSheetScaffoldState scaffoldState;
    /**
     * The float fields hold Dp values and the long fields hold Color values in the unboxed form
     * that BottomSheetScaffold_sdMYb0k takes. They must be passed exactly as received, because no
     * conversion happens here.
     */
    public final float sheetPeekHeight;
    public final float sheetMaxWidth;
    public final Shape sheetShape;
    public final long sheetContainerColor;
    public final long sheetContentColor;
    public final float sheetTonalElevation;
    public final float sheetShadowElevation;
    public final Function2 topBar;
    public final boolean sheetDragEnabled;
    public final Function2 snackbarHost;
    public final Function3 mainContent;
    public final long containerColor;
    public final long contentColor;
    public final Function3 content;
    public final int changed;
    public final int changed2;
    public final int defaultFlags;

    /**
     * The arguments are stored in the same order they are later forwarded. The three Function3
     * values (sheet content, main content, content) are easy to confuse, so their positions must
     * match the callee's parameters.
     */
    public BottomSheetScaffoldLambda(Function3 function3, Modifier modifier, BottomSheetScaffoldState bottomSheetScaffoldState, float f, float f2, Shape shape, long j, long j2, float f3, float f4, Function2 function2, boolean z, Function2 function22, Function3 function32, long j3, long j4, Function3 function33, int i, int i2, int i3) {
        this.sheetContent = function3;
        this.modifier = modifier;
        this.scaffoldState = bottomSheetScaffoldState;
        this.sheetPeekHeight = f;
        this.sheetMaxWidth = f2;
        this.sheetShape = shape;
        this.sheetContainerColor = j;
        this.sheetContentColor = j2;
        this.sheetTonalElevation = f3;
        this.sheetShadowElevation = f4;
        this.topBar = function2;
        this.sheetDragEnabled = z;
        this.snackbarHost = function22;
        this.mainContent = function32;
        this.containerColor = j3;
        this.contentColor = j4;
        this.content = function33;
        this.changed = i;
        this.changed2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // changed gets bit 0, the force-recompose flag, before updateChangedFlags. changed2 is
        // only converted, and defaultFlags is passed untouched, so parameters marked as defaulted
        // keep their defaults on every replay.
        BottomSheetScaffoldKt.BottomSheetScaffold_sdMYb0k(this.sheetContent, this.modifier, this.scaffoldState, this.sheetPeekHeight, this.sheetMaxWidth, this.sheetShape, this.sheetContainerColor, this.sheetContentColor, this.sheetTonalElevation, this.sheetShadowElevation, this.topBar, this.sheetDragEnabled, this.snackbarHost, this.mainContent, this.containerColor, this.contentColor, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
