/*
 * Wraps a flow layout overflow state and a content lambda. An index fixed at construction selects
 * one of eight companion methods across the contextual and plain flow row and column overflow
 * types, and invoke forwards the state, content, Composer and int it receives to that method and
 * returns its result.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowOverflowContent implements Function2 {
    /**
     * Values 0 to 6 each select their own method. Any other value, 7 or otherwise, selects
     * FlowRowOverflow.Companion.a.
     */
    public final int index;
    public final FlowLayoutOverflowState state;
    public final Function3 content;

    public FlowOverflowContent(FlowLayoutOverflowState state, Function3 content, int index) {
        this.index = index;
        this.state = state;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This int is passed through unchanged, with no flag bit added, so an incoming 3 reaches
        // the selected method as 3.
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                return ContextualFlowColumnOverflow.Companion.b(this.state, this.content, (Composer) obj, intValue);
            case 1:
                return ContextualFlowColumnOverflow.Companion.a(this.state, this.content, (Composer) obj, intValue);
            case 2:
                return ContextualFlowRowOverflow.Companion.a(this.state, this.content, (Composer) obj, intValue);
            case 3:
                return ContextualFlowRowOverflow.Companion.b(this.state, this.content, (Composer) obj, intValue);
            case 4:
                return FlowColumnOverflow.Companion.a(this.state, this.content, (Composer) obj, intValue);
            case 5:
                return FlowColumnOverflow.Companion.b(this.state, this.content, (Composer) obj, intValue);
            case 6:
                return FlowRowOverflow.Companion.b(this.state, this.content, (Composer) obj, intValue);
            default:
                return FlowRowOverflow.Companion.a(this.state, this.content, (Composer) obj, intValue);
        }
    }
}
