/*
 * Adapts a three-argument lambda to a four-argument callback. Kinds 0 and 1 hand it to the lazy
 * grid and lazy list interval helpers, together with the item scope, index, Composer and changed
 * int. Any other kind treats the arguments as a transform gesture and calls the lambda with zoom,
 * pan and rotation.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class IntervalContentLambda implements Function4 {
    public final int kind;
    public final Function3 content;

    public IntervalContentLambda(Function3 function3, int kind) {
        this.kind = kind;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        Function3 function3 = this.content;
        switch (kind) {
            case 0:
                return LazyGridIntervalContent.q(function3, (LazyGridItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 1:
                return LazyListIntervalContent.r(function3, (LazyItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            default:
                // The centroid is cast but not passed on; the Float unboxing below throws
                // NullPointerException on a null zoom or rotation before the lambda runs.
                Offset centroid = (Offset) p1;
                Float zoom = (Float) p2;
                zoom.floatValue();
                Offset pan = (Offset) p3;
                Float rotation = (Float) p4;
                rotation.floatValue();
                function3.invoke(zoom, pan, rotation);
                return Unit.INSTANCE;
        }
    }
}
