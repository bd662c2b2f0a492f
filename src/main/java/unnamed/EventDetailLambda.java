/*
 * Holds two longs, a click callback, a third long and one data object. It forwards them, with the
 * caller's Composer and Integer, to one of two fullscreen composables in EventDetailScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.LunarEclipseDiagramData;
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventDetailLambda implements Function2 {
    public final int classId;

    public EventDetailLambda(long j, long j2, Function0 function0, long j3, Object obj, int i) {
        this.classId = i;
        this.size = j;
        this.offset = j2;
        this.onClick = function0;
        this.extra = j3;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The data object is cast per branch: classId 0 needs a LunarEclipseDiagramData, and any
        // other value needs a LunarEclipseVisibilityMapData. A mismatched pair fails with
        // ClassCastException when invoked.
        switch (classId) {
            case 0:
                return EventDetailScreenKt.showLunarEclipseShadowDiagramFullscreenDialog(size, offset, onClick, extra, (LunarEclipseDiagramData) data, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return EventDetailScreenKt.lunarEclipseVisibilityMapFullscreenContent(size, offset, onClick, extra, (LunarEclipseVisibilityMapData) data, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
    public final long size;
    public final Function0 onClick;
    public final long offset;
    public final long extra;
    public final Object data;
}
