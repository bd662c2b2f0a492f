/*
 * Captures the full argument list of MOTable_iMpLEeE so the table can be recomposed from a stored
 * Function2 taking a Composer and an Integer. Invoke passes the fields back in constructor order,
 * followed by the Composer, the two change masks and the defaults mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.MOTableKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DataTableLambda implements Function2 {
    public final List items;
    public final List headers;
    public final List columns;
    public final Modifier modifier;
    public final boolean sortable;
    public final boolean striped;
    /**
     * Colors are packed longs, so swapping backgroundColor and borderColor in a call still
     * compiles. Only their position ties each one to its table parameter.
     */
    public final long backgroundColor;
    public final long borderColor;
    public final List footers;
    public final TextStyle headerStyle;
    public final TextStyle cellStyle;
    /**
     * borderWidth and cellPadding are both floats and, like the colors, are told apart only by
     * position.
     */
    public final float borderWidth;
    public final boolean scrollable;
    public final float cellPadding;
    /**
     * Only changed gets its lowest bit forced to 1 at invoke; changed1 keeps its captured bits.
     * Both then pass through RecomposeScopeImplKt.a, and defaults is forwarded as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public DataTableLambda(List items, List headers, List columns, Modifier modifier, boolean sortable, boolean striped, long backgroundColor, long borderColor, List footers, TextStyle headerStyle, TextStyle cellStyle, float borderWidth, boolean scrollable, float cellPadding, int changed, int changed1, int defaults) {
        this.items = items;
        this.headers = headers;
        this.columns = columns;
        this.modifier = modifier;
        this.sortable = sortable;
        this.striped = striped;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.footers = footers;
        this.headerStyle = headerStyle;
        this.cellStyle = cellStyle;
        this.borderWidth = borderWidth;
        this.scrollable = scrollable;
        this.cellPadding = cellPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The table receives the captured masks, not the Integer passed to invoke.
        MOTableKt.MOTable_iMpLEeE(this.items, this.headers, this.columns, this.modifier, this.sortable, this.striped, this.backgroundColor, this.borderColor, this.footers, this.headerStyle, this.cellStyle, this.borderWidth, this.scrollable, this.cellPadding, composer, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
