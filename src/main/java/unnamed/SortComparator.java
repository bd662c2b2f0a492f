/*
 * Serves several unrelated orderings through one Comparator, picked by classId, with target
 * holding whatever each ordering needs. Variants 0, 4, 5 and 6 delegate to a stored two-argument
 * function and unbox its Number. Variant 1 ranks Integer keys by their map values, 2 chains
 * selector functions, and 3 orders Material buttons. Variant 7 ranks camera output configs, and
 * the default ranks Sizes by how close they are to a Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.video.VideoCapture;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {
    public final int classId;
    public final Object target;

    public SortComparator(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Stays 0 in case 2 when no selector tells the elements apart, and in case 7 when the
        // second config is a Preview or StreamSharing one.
        int result = 0;
        switch (this.classId) {
            case 0:
                return ((Number) ((DocumentOpenCallback) this.target).invoke(first, second)).intValue();
            case 1:
                Map map = (HashMap) this.target;
                Integer firstKey = (Integer) first;
                Integer secondKey = (Integer) second;
                // Sorts by value, largest first. With values {1:5, 2:9}, compare(1, 2) compares 9
                // with 5 and is positive, so key 2 sorts first. Every key compared must be in the
                // map, because a null value fails on compareTo.
                return ((Integer) map.get(secondKey)).compareTo((Integer) map.get(firstKey));
            case 2:
                // Selectors run in array order and the first nonzero comparison wins. An empty
                // array makes all elements equal, and compareValues orders null before non-null.
                for (Function1 selector : (Function1[]) this.target) {
                    int comparison = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (comparison != 0) {
                        result = comparison;
                        break;
                    }
                }
                return result;
            case 3:
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) this.target;
                MaterialButton firstButton = (MaterialButton) first;
                MaterialButton secondButton = (MaterialButton) second;
                // Sorts first on the boolean field H, false before true. Ties then go unpressed
                // before pressed, and finally by child index within the group.
                int flagOrder = Boolean.valueOf(firstButton.H).compareTo(Boolean.valueOf(secondButton.H));
                if (flagOrder != 0) {
                    return flagOrder;
                }
                int pressedOrder = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
                return pressedOrder != 0 ? pressedOrder : Integer.compare(materialButtonGroup.indexOfChild(firstButton), materialButtonGroup.indexOfChild(secondButton));
            case 4:
                // Variants 4 and 5 both call a stored callback of the same type and return its
                // result unboxed.
                return ((Number) ((DashboardModelCallback) this.target).invoke(first, second)).intValue();
            case 5:
                SelectionRegistrarImpl.Companion companion = SelectionRegistrarImpl.Companion;
                return ((Number) ((DashboardModelCallback) this.target).invoke(first, second)).intValue();
            case 6:
                return ((Number) ((Function2) this.target).invoke(first, second)).intValue();
            case 7:
                SurfaceSorter surfaceSorter = (SurfaceSorter) this.target;
                SessionConfig.OutputConfig firstConfig = (SessionConfig.OutputConfig) first;
                SessionConfig.OutputConfig secondConfig = (SessionConfig.OutputConfig) second;
                surfaceSorter.getClass();
                // Preview and stream sharing surfaces first, MediaCodec surfaces last
                Class firstClass = firstConfig.f().j;
                // Preview or StreamSharing scores 0, MediaCodec 2 and any other class 1. For
                // example, Preview against MediaCodec gives 0 - 2 = -2, so the preview config
                // sorts first.
                int firstPriority = firstClass == MediaCodec.class ? 2 : (firstClass != Preview.class && firstClass != StreamSharing.class) ? 1 : 0;
                Class secondClass = secondConfig.f().j;
                if (secondClass == MediaCodec.class) {
                    result = 2;
                } else if (secondClass != Preview.class && secondClass != StreamSharing.class) {
                    result = 1;
                }
                return firstPriority - result;
            default:
                Rect rect = (Rect) this.target;
                Size firstSize = (Size) first;
                Size secondSize = (Size) second;
                // The distance is |height difference| + |width difference| from the rect. Against
                // a 1920x1080 rect, 1280x720 scores 1000 and 1920x1088 scores 8, so 1920x1088
                // sorts first.
                return (Math.abs(firstSize.getHeight() - rect.height()) + Math.abs(firstSize.getWidth() - rect.width())) - (Math.abs(secondSize.getHeight() - rect.height()) + Math.abs(secondSize.getWidth() - rect.width()));
        }
    }
}
