/*
 * Holds every argument of one AstronomicalTableRow call and, when invoked with a Composer, calls
 * AstronomicalObjectTableKt.AstronomicalTableRow_xtXULVw again with exactly those values, so the
 * row can be composed again from the captured inputs. The change-flag words are the only values it
 * derives; every other value passes through untouched. Because all fields are final, every
 * invocation renders the same arguments.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AstronomicalTableRowContent implements Function2 {
    /**
     * Passed as the first argument of the row call; this class never branches on it.
     */
    public final int kind;
    public final List cells;
    public final Function3 cellContent;
    public final List columnWeights;
    /**
     * The four changed words are Compose change-flag bit sets for the row call's parameters.
     * invoke runs the first three through updateChangedFlags and passes the fourth unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final Modifier rowModifier;
    public final Function3 rowContent;
    public final boolean selected;
    public final Bitmap bitmap;
    public final String subtitle;
    public final List details;
    public final float nameWidth;
    public final float dateWidth;
    public final float sizeWidth;
    public final float extraWidth;
    public final ScrollState scrollState;
    public final Modifier scrollModifier;
    public final float horizontalPadding;
    public final int rowIndex;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final boolean highlighted;
    public final Function0 onDetailsClick;
    public final Function0 onAddClick;
    public final String objectName;
    public final long rowId;

    /**
     * Parameter order matches the argument order of AstronomicalTableRow_xtXULVw, not the order
     * the fields are declared in, with the four flag words last. A new row parameter must go in at
     * the same position in both places. No argument is checked for null here.
     */
    public AstronomicalTableRowContent(int i, Bitmap bitmap, String str, long j, List list, Modifier modifier, boolean z, Function3 function3, String str2, List list2, float f, float f2, float f3, float f4, List list3, ScrollState scrollState, Modifier modifier2, float f5, int i2, Function3 function32, Function0 function0, Function0 function02, boolean z2, boolean z3, Function0 function03, Function0 function04, int i3, int i4, int i5, int i6) {
        this.kind = i;
        this.bitmap = bitmap;
        this.objectName = str;
        this.rowId = j;
        this.cells = list;
        this.rowModifier = modifier;
        this.selected = z;
        this.rowContent = function3;
        this.subtitle = str2;
        this.details = list2;
        this.nameWidth = f;
        this.dateWidth = f2;
        this.sizeWidth = f3;
        this.extraWidth = f4;
        this.columnWeights = list3;
        this.scrollState = scrollState;
        this.scrollModifier = modifier2;
        this.horizontalPadding = f5;
        this.rowIndex = i2;
        this.cellContent = function32;
        this.onClick = function0;
        this.onLongClick = function02;
        this.enabled = z2;
        this.highlighted = z3;
        this.onDetailsClick = function03;
        this.onAddClick = function04;
        this.changed = i3;
        this.changed1 = i4;
        this.changed2 = i5;
        this.changed3 = i6;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Integer or the call throws before the row is
        // drawn. Its value is otherwise ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is OR-ed into the first flag word only, before updateChangedFlags adjusts it.
        // changed1 and changed2 go through updateChangedFlags without that bit.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int kind = this.kind;
        Bitmap bitmap = this.bitmap;
        String str = this.objectName;
        long j = this.rowId;
        List list = this.cells;
        Modifier modifier = this.rowModifier;
        boolean z = this.selected;
        Function3 function3 = this.rowContent;
        String str2 = this.subtitle;
        List list2 = this.details;
        float f = this.nameWidth;
        float f2 = this.dateWidth;
        float f3 = this.sizeWidth;
        float f4 = this.extraWidth;
        List list3 = this.columnWeights;
        ScrollState scrollState = this.scrollState;
        Modifier modifier2 = this.scrollModifier;
        float f5 = this.horizontalPadding;
        int i = this.rowIndex;
        Function3 function32 = this.cellContent;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        boolean z2 = this.enabled;
        boolean z3 = this.highlighted;
        Function0 onDetailsClick = this.onDetailsClick;
        Function0 onAddClick = this.onAddClick;
        // changed3 is forwarded as read, without updateChangedFlags.
        int i2 = this.changed3;
        // The Composer passed in goes after the 26 row arguments and before the four flag words.
        AstronomicalObjectTableKt.AstronomicalTableRow_xtXULVw(kind, bitmap, str, j, list, modifier, z, function3, str2, list2, f, f2, f3, f4, list3, scrollState, modifier2, f5, i, function32, onClick, onLongClick, z2, z3, onDetailsClick, onAddClick, composer, a, a2, a3, i2);
        return Unit.INSTANCE;
    }
}
