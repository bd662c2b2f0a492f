/*
 * Frame callback for a seekable transition, invoked with a Long frame time. Mode 0 only records
 * that time in m. Any other mode advances the animations by the time since the stored frame,
 * scaled by q, then compacts the list n and updates o. Both branches write p1 into m, so each call
 * measures from the previous frame.
 */
package unnamed;

import androidx.collection.ObjectList;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.Transition;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class TransitionSeekFrameHandler implements Function1 {
    public final SeekableTransitionState state;
    public final int mode;

    public TransitionSeekFrameHandler(SeekableTransitionState seekableTransitionState, int mode) {
        this.mode = mode;
        this.state = seekableTransitionState;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SeekableTransitionState seekableTransitionState = this.state;
        // p1 must be a non-null Long in both modes.
        long longValue = ((Long) p1).longValue();
        switch (mode) {
            case 0:
                seekableTransitionState.m = longValue;
                return unit;
            default:
                // This is measured from the previous m, so m must already hold a frame time, as
                // mode 0 stores. For example, m 1000 and p1 1016 give 16.
                long elapsed = longValue - seekableTransitionState.m;
                seekableTransitionState.m = longValue;
                // elapsed is divided by q as a double before MathKt.c, so a q of 2.0 turns 16 into
                // 8.0 before that call.
                long scaledElapsed = MathKt.c(((double) elapsed) / seekableTransitionState.q);
                ObjectList objectList = seekableTransitionState.n;
                // Everything up to the end of the compaction runs only when objectList.e() returns
                // true.
                if (objectList.e()) {
                    Object[] items = objectList.a;
                    int size = objectList.b;
                    int removed = 0;
                    for (int index = 0; index < size; index++) {
                        SeekableTransitionState.SeekingAnimationState seekingAnimationState = (SeekableTransitionState.SeekingAnimationState) items[index];
                        // Each entry in n is advanced by the same scaled time and then has c set.
                        SeekableTransitionState.j(seekingAnimationState, scaledElapsed);
                        seekingAnimationState.c = true;
                    }
                    Transition transition = seekableTransitionState.e;
                    if (transition != null) {
                        transition.p();
                    }
                    // The size and backing array are read again after transition.p(), so the
                    // compaction works on the list as it stands at that point.
                    int currentSize = objectList.b;
                    Object[] currentItems = objectList.a;
                    IntProgression progression = RangesKt.p(0, currentSize);
                    int position = progression.n;
                    int last = progression.o;
                    if (position <= last) {
                        while (true) {
                            // Each entry moves down by the number of entries with c set that came
                            // before it. With A marked, B unmarked and C marked, B ends up in slot
                            // 0 and the loop finishes with removed = 2.
                            currentItems[position - removed] = currentItems[position];
                            if (((SeekableTransitionState.SeekingAnimationState) currentItems[position]).c) {
                                removed++;
                            }
                            if (position == last) {
                                break;
                            }
                            position++;
                        }
                    }
                    // Nulls the vacated tail slots, then reduces the size b by the number removed.
                    ArraysKt.fill(currentItems, (Object) null, currentSize - removed, currentSize);
                    objectList.b -= removed;
                }
                SeekableTransitionState.SeekingAnimationState currentAnimation = seekableTransitionState.o;
                if (currentAnimation != null) {
                    // o gets f in its g before being advanced by the same scaled time, and its d
                    // is then passed to seekableTransitionState.n.
                    currentAnimation.g = seekableTransitionState.f;
                    SeekableTransitionState.j(currentAnimation, scaledElapsed);
                    seekableTransitionState.n(currentAnimation.d);
                    // o is cleared only when d is exactly 1.0f. m() runs either way.
                    if (currentAnimation.d == 1.0f) {
                        seekableTransitionState.o = null;
                    }
                    seekableTransitionState.m();
                }
                return unit;
        }
    }
}
