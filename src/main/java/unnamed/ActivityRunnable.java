/*
 * Defers one of two actions on a ComponentActivity to whoever runs this Runnable; the kind fixed
 * at construction picks it: kind 0 invalidates the activity's menu, and every other kind passes
 * the activity to ComponentActivity.f.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityRunnable(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        // Only 0 is matched explicitly, so negative or large kind values all take the default
        // branch.
        switch (kind) {
            case 0:
                int ignored = ComponentActivity.n;
                componentActivity.invalidateMenu();
                break;
            default:
                ComponentActivity.f(componentActivity);
                break;
        }
    }
}
