/*
 * Captures the arguments of one of two map marker composables so invoke can run it again with a
 * Composer. The first constructor sets kind 0, and invoke then calls
 * MarkerInfoWindowContent_dVEpkwM with a content lambda. The second sets kind 1, and invoke calls
 * Marker_qld6geY with a content description and a title. The two kinds reuse the same fields for
 * different arguments, so each field's meaning depends on which constructor built the instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MarkerContent implements Function2 {
    /**
     * Only the constructors set it, to 0 or 1, so the default branch in invoke handles exactly
     * kind 1.
     */
    public final int kind;
    public final MarkerState $state;
    public final float $alpha;
    public final long $anchor;
    public final boolean $draggable;
    public final boolean $flat;
    public final BitmapDescriptor $icon;
    public final long $infoWindowAnchor;
    public final float $rotation;
    // the text fields and $extra are shared by both marker kinds, in the order each call takes them
    public final String $firstText;
    public final Object $tag;
    /**
     * $firstText holds the snippet for kind 0 and the content description for kind 1. $secondText
     * holds the title for kind 0 and the snippet for kind 1.
     */
    public final String $secondText;
    public final boolean $visible;
    public final float $zIndex;
    public final Function1 $onClick;
    /**
     * Both constructors store their onInfoWindowClick, onInfoWindowClose and onInfoWindowLongClick
     * arguments in $onDragStart, $onDrag and $onDragEnd. invoke passes them back to the same
     * positions they came from.
     */
    public final Function1 $onDragStart;
    public final Function1 $onDrag;
    public final Function1 $onDragEnd;
    // content lambda for kind 0, title string for kind 1
    public final Object $extra;
    /**
     * Two changed masks and one default mask, forwarded to whichever marker call the kind selects.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Kind 0 stores the content lambda in $extra, and invoke casts it back to Function3.
     */
    public MarkerContent(MarkerState state, float alpha, long anchor, boolean draggable, boolean flat, BitmapDescriptor icon, long infoWindowAnchor, float rotation, String snippet, Object tag, String title, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Function3 content, int changed, int changed1, int defaults) {
        this.kind = 0;
        this.$state = state;
        this.$alpha = alpha;
        this.$anchor = anchor;
        this.$draggable = draggable;
        this.$flat = flat;
        this.$icon = icon;
        this.$infoWindowAnchor = infoWindowAnchor;
        this.$rotation = rotation;
        this.$firstText = snippet;
        this.$tag = tag;
        this.$secondText = title;
        this.$visible = visible;
        this.$zIndex = zIndex;
        this.$onClick = onClick;
        this.$onDragStart = onInfoWindowClick;
        this.$onDrag = onInfoWindowClose;
        this.$onDragEnd = onInfoWindowLongClick;
        this.$extra = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * Kind 1 puts the title into $extra and contentDescription into $firstText. That is why invoke
     * passes $firstText as the second argument and title as the twelfth.
     */
    public MarkerContent(MarkerState state, String contentDescription, float alpha, long anchor, boolean draggable, boolean flat, BitmapDescriptor icon, long infoWindowAnchor, float rotation, String snippet, Object tag, String title, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, int changed, int changed1, int defaults) {
        this.kind = 1;
        this.$state = state;
        this.$firstText = contentDescription;
        this.$alpha = alpha;
        this.$anchor = anchor;
        this.$draggable = draggable;
        this.$flat = flat;
        this.$icon = icon;
        this.$infoWindowAnchor = infoWindowAnchor;
        this.$rotation = rotation;
        this.$secondText = snippet;
        this.$tag = tag;
        this.$extra = title;
        this.$visible = visible;
        this.$zIndex = zIndex;
        this.$onClick = onClick;
        this.$onDragStart = onInfoWindowClick;
        this.$onDrag = onInfoWindowClose;
        this.$onDragEnd = onInfoWindowLongClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Function3 content = (Function3) this.$extra;
                Composer composer = (Composer) $composer;
                ((Integer) obj).intValue();
                // Only the first mask gets the force bit, so 0b0100 becomes 0b0101; both masks
                // then pass through updateChangedFlags.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                // Argument order follows the first constructor's order, with content placed just
                // before the Composer.
                MarkerKt.MarkerInfoWindowContent_dVEpkwM(this.$state, this.$alpha, this.$anchor, this.$draggable, this.$flat, this.$icon, this.$infoWindowAnchor, this.$rotation, this.$firstText, this.$tag, this.$secondText, this.$visible, this.$zIndex, this.$onClick, this.$onDragStart, this.$onDrag, this.$onDragEnd, content, composer, $dirty, $dirty1, this.$$default);
                break;
            }
            default: {
                // The cast succeeds because the second constructor only ever stores a String in
                // $extra.
                String title = (String) this.$extra;
                Composer composer = (Composer) $composer;
                ((Integer) obj).intValue();
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                MarkerKt.Marker_qld6geY(this.$state, this.$firstText, this.$alpha, this.$anchor, this.$draggable, this.$flat, this.$icon, this.$infoWindowAnchor, this.$rotation, this.$secondText, this.$tag, title, this.$visible, this.$zIndex, this.$onClick, this.$onDragStart, this.$onDrag, this.$onDragEnd, composer, $dirty, $dirty1, this.$$default);
                break;
            }
        }
        return unit;
    }
}
