/*
 * Handles each slot value handed to it while a slot-table editor walks slots in remember order. It
 * passes lifecycle callbacks, remember-observer holders and recompose scopes either to the
 * RememberManager or to the value itself. The case index picks between two behaviours, and every
 * visit returns false.
 */
package unnamed;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;

public final class SlotForgetCallback implements SlotTableEditor.VisitSlotsInRememberOrderCallback {
    public final int caseIndex;
    /**
     * Receives the holders under every index, and the lifecycle callbacks under every index but 0.
     */
    public final RememberManager manager;

    public SlotForgetCallback(RememberManager rememberManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = rememberManager;
    }

    @Override // androidx.compose.runtime.composer.linkbuffer.SlotTableEditor.VisitSlotsInRememberOrderCallback
    public final boolean visit(int groupIndex, int slotIndex, Object slotValue) {
        int caseIndex = this.caseIndex;
        RememberManager rememberManager = this.manager;
        switch (caseIndex) {
            // Case 0 tests the types as an else-if chain, so a value matching several types is
            // handled only by its first match. Here a lifecycle callback has a called on itself
            // instead of going to the manager.
            case 0:
                Operation.RemoveTailGroupsAndValues operation = Operation.RemoveTailGroupsAndValues.INSTANCE;
                if (slotValue instanceof ComposeNodeLifecycleCallback) {
                    ((ComposeNodeLifecycleCallback) slotValue).a();
                } else if (slotValue instanceof RememberObserverHolder) {
                    rememberManager.g((RememberObserverHolder) slotValue);
                } else if (slotValue instanceof RecomposeScopeImpl) {
                    ((RecomposeScopeImpl) slotValue).e();
                }
                break;
            // Index 1 and every other index share one body of independent checks, so a value that
            // passes more than one test is handled once for each.
            case 1:
                if (slotValue instanceof ComposeNodeLifecycleCallback) {
                    rememberManager.b((ComposeNodeLifecycleCallback) slotValue);
                }
                if (slotValue instanceof RememberObserverHolder) {
                    rememberManager.g((RememberObserverHolder) slotValue);
                }
                if (slotValue instanceof RecomposeScopeImpl) {
                    ((RecomposeScopeImpl) slotValue).e();
                }
                break;
            default:
                if (slotValue instanceof ComposeNodeLifecycleCallback) {
                    rememberManager.b((ComposeNodeLifecycleCallback) slotValue);
                }
                if (slotValue instanceof RememberObserverHolder) {
                    rememberManager.g((RememberObserverHolder) slotValue);
                }
                if (slotValue instanceof RecomposeScopeImpl) {
                    ((RecomposeScopeImpl) slotValue).e();
                }
                break;
        }
        return false;
    }
}
