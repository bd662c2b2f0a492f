/*
 * Updates one or two Compose mutable states when called with no arguments, with kind choosing the
 * action. Most kinds set boolean flags or clear a value. Kinds 1 and 2 keep a bounded history of
 * float-array snapshots in the first state, and kind 2 restores the latest snapshot into the
 * second state. Kind 4 instead computes and returns a Rect from the two states without changing
 * them, while every other branch returns Unit.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;

import com.sollazo.feature.events.presentation.EventShareMode;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.feature.location.presentation.components.LocationListItemKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    /**
     * Kinds 0 to 10 are matched explicitly. Any other value clears the first state to null and
     * sets the second state to true.
     */
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public StateToggleAction(MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MutableState secondState = this.secondState;
        MutableState firstState = this.firstState;
        switch (kind) {
            case 0:
                float contentPadding = EventDetailScreenKt.ContentPadding;
                // Resets the second flag only when no share mode is selected. A non-null mode
                // leaves both states as they are.
                if (((EventShareMode) firstState.getValue()) == null) {
                    secondState.setValue(Boolean.FALSE);
                }
                return unit;
            case 1:
                int sampleCount = HorizonEditorDialogKt.SampleCount;
                // Copies the stored list before adding to it, so the state receives a new list
                // object and the previously held list is not mutated.
                List history = CollectionsKt.toMutableList((List) firstState.getValue());
                float[] current = (float[]) secondState.getValue();
                // Saves a copy of the current array, so a later in-place change to that array
                // cannot alter the saved history entry.
                history.add(Arrays.copyOf(current, current.length));
                // Caps the history at 50 entries by dropping the oldest: adding a 51st entry
                // removes index 0 and leaves 50.
                if (history.size() > 50) {
                    history.remove(0);
                }
                firstState.setValue(history);
                return unit;
            case 2:
                int undoSampleCount = HorizonEditorDialogKt.SampleCount;
                // Does nothing when the history is empty. Otherwise it pops the newest snapshot,
                // stores the shortened list and writes that snapshot into the second state.
                if (!((List) firstState.getValue()).isEmpty()) {
                    List undoHistory = CollectionsKt.toMutableList((List) firstState.getValue());
                    float[] previous = (float[]) undoHistory.remove(CollectionsKt.getLastIndex(undoHistory));
                    firstState.setValue(undoHistory);
                    secondState.setValue(previous);
                }
                return unit;
            // Closes the menu through its setter, then sets the second flag to true.
            case 3:
                LocationListItemKt.setMenuExpanded(firstState, false);
                secondState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                // Offsets the FOV frame bounds by the origin of the stored rect
                Rect origin = (Rect) firstState.getValue();
                // Stays null, and is returned as null rather than Unit, when the stored rect, the
                // view or its frame bounds are missing.
                Rect rect = null;
                if (origin != null) {
                    SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL) secondState.getValue();
                    RectF bounds = skyViewOpenGL != null ? skyViewOpenGL.getFovFrameScreenBounds() : null;
                    if (bounds != null) {
                        // For example, an origin of (10, 20) with bounds left 5, top 5, right 105
                        // and bottom 55 gives the rect (15, 25, 115, 75).
                        rect = new Rect(bounds.left + origin.getLeft(), bounds.top + origin.getTop(), origin.getLeft() + bounds.right, origin.getTop() + bounds.bottom);
                    }
                }
                return rect;
            case 5:
                // Kinds 5 and 10 perform the same steps: the first flag becomes false and the
                // second state is cleared to null.
                firstState.setValue(Boolean.FALSE);
                secondState.setValue(null);
                return unit;
            case 6:
                firstState.setValue(Boolean.FALSE);
                // The stored action runs after the flag has been lowered, and it is skipped when
                // no action is stored.
                Function0 function = (Function0) secondState.getValue();
                if (function != null) {
                    function.invoke();
                }
                return unit;
            case 7:
                // Kinds 7 and 8 perform identical steps: raise the first flag, then set the sheet
                // to not expanded through its setter.
                firstState.setValue(Boolean.TRUE);
                ObjectDetailScreenKt.setSheetExpanded(secondState, false);
                return unit;
            case 8:
                firstState.setValue(Boolean.TRUE);
                ObjectDetailScreenKt.setSheetExpanded(secondState, false);
                return unit;
            case 9:
                // Lowers the first flag and raises the second.
                firstState.setValue(Boolean.FALSE);
                secondState.setValue(Boolean.TRUE);
                return unit;
            case 10:
                firstState.setValue(Boolean.FALSE);
                secondState.setValue(null);
                return unit;
            default:
                // Clears the first state to null rather than false, then raises the second flag.
                firstState.setValue(null);
                secondState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
