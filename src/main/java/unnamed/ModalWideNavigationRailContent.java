/*
 * Restart lambda for a modal wide navigation rail: it holds every argument of one
 * ModalWideNavigationRail_k3FuEkE call and, when invoked with a Composer, makes the same call
 * again. Only the two changed masks are rewritten before the call; the defaults mask and all other
 * values are passed exactly as captured, so they must stay in the same order as the callee's
 * parameters.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModalWideNavigationRailContent implements Function2 {
    public final Modifier modifier;
    public final WideNavigationRailState state;
    public final boolean hideOnCollapse;
    public final Shape collapsedShape;
    public final Shape expandedShape;
    public final WideNavigationRailColors colors;
    public final Function2 header;
    public final float headerPadding;
    public final WindowInsets windowInsets;
    public final Arrangement.Vertical arrangement;
    public final ModalWideNavigationRailProperties properties;
    public final Function2 content;
    /**
     * First changed mask; invoke sets its low bit before updating it, unlike changed1.
     */
    public final int changed;
    public final int changed1;
    /**
     * Defaults mask, passed on without any update.
     */
    public final int defaults;

    public ModalWideNavigationRailContent(Modifier modifier, WideNavigationRailState wideNavigationRailState, boolean hideOnCollapse, Shape collapsedShape, Shape expandedShape, WideNavigationRailColors wideNavigationRailColors, Function2 header, float headerPadding, WindowInsets windowInsets, Arrangement.Vertical vertical, ModalWideNavigationRailProperties modalWideNavigationRailProperties, Function2 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = wideNavigationRailState;
        this.hideOnCollapse = hideOnCollapse;
        this.collapsedShape = collapsedShape;
        this.expandedShape = expandedShape;
        this.colors = wideNavigationRailColors;
        this.header = header;
        this.headerPadding = headerPadding;
        this.windowInsets = windowInsets;
        this.arrangement = vertical;
        this.properties = modalWideNavigationRailProperties;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = this.changed;
        // Setting bit 0 of the first mask before updateChangedFlags is the only difference between
        // the two mask updates; for changed = 0b110 the value handed to updateChangedFlags is
        // 0b111.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changed1 = this.changed1;
        // changed1 goes through updateChangedFlags as is, with no bit added.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        WideNavigationRailKt.ModalWideNavigationRail_k3FuEkE(this.modifier, this.state, this.hideOnCollapse, this.collapsedShape, this.expandedShape, this.colors, this.header, this.headerPadding, this.windowInsets, this.arrangement, this.properties, this.content, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
