/*
 * Wraps a content Function4 so it can be passed where a Function4 is expected, forwarding each
 * call's item index, line info, composer and change flags, along with that content, to one of two
 * ContextualFlowLayoutKt functions.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class ContextualFlowDispatcher implements Function4 {
	public final Function4 content;
	public final int index;

	public ContextualFlowDispatcher(int i, Function4 function4) {
		this.index = i;
		this.content = function4;
	}

	@Override
	public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
		int itemIndex = (Integer) p0;
		FlowLineInfo lineInfo = (FlowLineInfo) p1;
		Composer composer = (Composer) p2;
		int changed = (Integer) p3;
		Function4 content = this.content;
		// Index 0 selects b; every other value, such as 1 or -1, selects a.
		switch (this.index) {
			case 0:
				return ContextualFlowLayoutKt.b(content, itemIndex, lineInfo, composer, changed);
			default:
				return ContextualFlowLayoutKt.a(content, itemIndex, lineInfo, composer, changed);
		}
	}
}
