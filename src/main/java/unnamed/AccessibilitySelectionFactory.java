/*
 * Static helpers that build Android accessibility selection objects by calling the
 * AccessibilityNodeInfo.Selection and SelectionPosition constructors directly. Each call returns a
 * new instance, and no state is kept between calls.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilitySelectionFactory {

    public static void warmUp() {
    }

    public static void release() {
    }

    /**
     * Pairs two positions into one selection. Start and end are passed to the constructor as given
     * and in that order, with no check here.
     */
    public static AccessibilityNodeInfo.Selection createSelection(AccessibilityNodeInfo.SelectionPosition start, AccessibilityNodeInfo.SelectionPosition end) {
        return new AccessibilityNodeInfo.Selection(start, end);
    }

    public static AccessibilityNodeInfo.SelectionPosition createViewPosition(View view, int position) {
        return new AccessibilityNodeInfo.SelectionPosition(view, position);
    }

    /**
     * Describes a range from start to end within a view, where createViewPosition gives a single
     * offset.
     */
    public static AccessibilityNodeInfo.SelectionPosition createViewRangePosition(View view, int start, int end) {
        return new AccessibilityNodeInfo.SelectionPosition(view, start, end);
    }

    public static AccessibilityNodeInfo.SelectionPosition createInfoPosition(AccessibilityNodeInfo info, int position) {
        return new AccessibilityNodeInfo.SelectionPosition(info, position);
    }

}
