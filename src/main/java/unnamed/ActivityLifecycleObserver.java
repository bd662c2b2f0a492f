/*
 * Sends a ComponentActivity's lifecycle events to one of two handlers chosen by kind. Kind 0
 * cancels pending input events on the decor view when the activity stops; any other kind passes
 * the owner and event on to ComponentActivity.a.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                int i = ComponentActivity.n;
                // peekDecorView doesn't create a decor view; if none exists yet, there are no
                // pending input events to cancel and the event is ignored.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = this.activity.getWindow();
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        break;
                    }
                }
                break;
            default:
                ComponentActivity.a(this.activity, lifecycleOwner, event);
                break;
        }
    }
}
