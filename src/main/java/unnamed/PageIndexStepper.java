/*
 * Moves a selected page index one step back (kind 0) or forward (any other kind), wrapping at
 * either end, and writes the result into the shared state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageIndexStepper implements Function0 {
    public final /* synthetic */ int kind;
    /**
     * Index captured at construction; stepping starts from it, not from the state's current value.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ List pages;
    public final /* synthetic */ MutableState selectedIndex;

    public /* synthetic */ PageIndexStepper(int index, List pages, MutableState selectedIndex, int kind) {
        this.kind = kind;
        this.index = index;
        this.pages = pages;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState selectedIndex = this.selectedIndex;
        List pages = this.pages;
        int index = this.index;
        switch (kind) {
            case 0:
                // With 3 pages, index 0 gives 2; with an empty list it gives -1.
                int previous = index > 0 ? index - 1 : pages.size() - 1;
                selectedIndex.setValue(Integer.valueOf(previous));
                return unit;
            default:
                // With 3 pages, index 2 gives 0; an empty list also gives 0.
                selectedIndex.setValue(Integer.valueOf(index < pages.size() + -1 ? index + 1 : 0));
                return unit;
        }
    }
}
