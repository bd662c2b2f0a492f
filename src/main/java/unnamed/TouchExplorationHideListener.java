/*
 * Touch-exploration listener that acts on a scroll-hiding behaviour when the accessibility
 * touch-exploration setting changes. `mode` 0 treats the behaviour as
 * `HideBottomViewOnScrollBehavior` and any other value as `HideViewOnScrollBehavior`. Each branch
 * calls that behaviour's method on the stored view, but only when exploration turns on and the
 * behaviour's state fields allow it.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationHideListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int mode;
    /**
     * The stored behaviour must be the class that `mode` implies, or the cast in the listener
     * throws `ClassCastException`.
     */
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public TouchExplorationHideListener(CoordinatorLayout.Behavior behavior, View view, int mode) {
        this.mode = mode;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        int mode = this.mode;
        View view = this.view;
        CoordinatorLayout.Behavior behavior = this.behavior;
        switch (mode) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                // Turning exploration off never does anything; the call to `z` happens only when
                // it turns on and `w` equals 1.
                if (enabled && hideBottomViewOnScrollBehavior.w == 1) {
                    hideBottomViewOnScrollBehavior.z(view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                // Unlike mode 0, this branch also requires `q` to be true before calling `A`.
                if (hideViewOnScrollBehavior.q && enabled && hideViewOnScrollBehavior.x == 1) {
                    hideViewOnScrollBehavior.A(view);
                    return;
                }
                return;
        }
    }
}
