/*
 * Acts as a layout measure function. It measures the given measurable with the incoming
 * constraints and sizes the layout to the result. Placement is left to a PullToRefreshPlacement,
 * which holds the placeable and the captured state, enabled flag, offsets and shape.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshMeasurePolicy implements Function3 {
    public final PullToRefreshState state;
    public final boolean enabled;
    public final float offsetX;
    public final float offsetY;
    public final Shape shape;

    public PullToRefreshMeasurePolicy(PullToRefreshState state, boolean enabled, float offsetX, float offsetY, Shape shape) {
        this.state = state;
        this.enabled = enabled;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        MeasureScope measureScope = (MeasureScope) scope;
        Measurable measurableItem = (Measurable) measurable;
        Constraints measureConstraints = (Constraints) constraints;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // The measurable is measured through U with the a value of the incoming constraints,
        // unchanged.
        Placeable placeable = measurableItem.U(measureConstraints.a);

        // Width and height are copied from the placeable, so the layout adds no space around it: a
        // 48 by 48 placeable gives a 48 by 48 layout.
        int w = placeable.getWidth();
        int h = placeable.getHeight();
        PullToRefreshPlacement placement = new PullToRefreshPlacement(placeable, this.state, this.enabled, this.offsetX, this.offsetY, this.shape);
        return MeasureScope.R1(measureScope, w, h, placement);
    }
}
