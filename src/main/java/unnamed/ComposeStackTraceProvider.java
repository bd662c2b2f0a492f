/*
 * Builds, on demand, a Compose stack trace that joins frames walked out of a slot-table editor
 * with frames from an operation error context. Invoke can first move the editor to the stored
 * address, so the position it reads next reflects that address. The offset of the last slot frame
 * is then used to adjust the first operation frame before the two lists are joined.
 */
package unnamed;

import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext;
import androidx.compose.runtime.composer.linkbuffer.EditorTraceBuilder;
import androidx.compose.runtime.composer.linkbuffer.SlotTable;
import androidx.compose.runtime.composer.linkbuffer.SlotTableAddresSpaceKt;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Builds a compose stack trace from the editor's current position and the operation context.
public final class ComposeStackTraceProvider implements Function0 {
    /**
     * Address the editor moves to before tracing; -1 keeps the editor where it is.
     */
    public final long address;
    public final SlotTableEditor editor;
    public final OperationErrorContext errorContext;

    public ComposeStackTraceProvider(long address, SlotTableEditor editor, OperationErrorContext errorContext) {
        this.address = address;
        this.editor = editor;
        this.errorContext = errorContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list;
        long address = this.address;
        SlotTableEditor slotTableEditor = this.editor;
        if (address != -1) {
            slotTableEditor.i(address);
        }
        int current = slotTableEditor.c;
        boolean closed = slotTableEditor.e;
        SlotTable slotTable = slotTableEditor.a;
        // A closed editor or an empty table gives no slot frames. The offset below is then null,
        // and the operation frames are used as returned.
        if (closed || slotTable.isEmpty()) {
            list = CollectionsKt.emptyList();
        } else {
            list = SlotTableAddresSpaceKt.a(slotTable.o, current, null, new EditorTraceBuilder(slotTableEditor));
        }
        ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) CollectionsKt.lastOrNull(list);
        // Offset taken from the c field of the innermost (last) slot frame, or null when there are
        // no slot frames.
        Integer offset = composeStackTraceFrame != null ? Integer.valueOf(composeStackTraceFrame.c) : null;
        OperationErrorContext operationErrorContext = this.errorContext;
        List operationFrames = operationErrorContext.f(offset);
        // When there is an offset, the first operation frame is replaced by a copy made with it
        // through ComposeStackTraceFrame.a, and the remaining frames keep their order.
        if (offset != null && !operationFrames.isEmpty()) {
            ComposeStackTraceFrame composeStackTraceFrame2 = (ComposeStackTraceFrame) CollectionsKt.first(operationFrames);
            operationFrames = CollectionsKt.drop(operationFrames, 1);
            operationFrames = CollectionsKt.plus(CollectionsKt.listOf(ComposeStackTraceFrame.a(composeStackTraceFrame2, offset)), operationFrames);
        }
        // Slot frames come first, then operation frames; the second constructor argument comes
        // from errorContext.i().
        return new ComposeStackTrace(CollectionsKt.plus(list, operationFrames), operationErrorContext.i());
    }
}
