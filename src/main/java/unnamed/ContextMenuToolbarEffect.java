/*
 * Carries out one of four actions on a shared AndroidTextContextMenuToolbarProvider, picked by the
 * index fixed at construction. Index 0 runs a Function0 on the view's thread, and 1 and 2 refresh
 * the ActionMode in field h when there is one. Any other index stores a value into the observer in
 * field e and returns a disposal result built around the same provider.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextMenuToolbarEffect implements Function1 {
    public final int index;
    public final AndroidTextContextMenuToolbarProvider toolbarProvider;

    public ContextMenuToolbarEffect(AndroidTextContextMenuToolbarProvider toolbarProvider, int index) {
        this.index = index;
        this.toolbarProvider = toolbarProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        AndroidTextContextMenuToolbarProvider provider = this.toolbarProvider;
        switch (index) {
            case 0:
                Function0 callback = (Function0) obj;
                View view = provider.a;
                Handler handler = view.getHandler();
                // A view without a handler gives a null looper. On a thread without its own
                // looper, myLooper() is also null, so the two match and the callback runs
                // directly.
                Looper looper = handler != null ? handler.getLooper() : null;
                Looper currentLooper = Looper.myLooper();
                
                if (looper == currentLooper) {
                    callback.invoke();
                } else {
                    // Otherwise the callback is wrapped in DeferredInvoker, with 3 as the second
                    // argument, and posted. If the view has no handler here, nothing is posted and
                    // the callback does not run.
                    Handler postHandler = view.getHandler();
                    if (postHandler != null) {
                        postHandler.post(new DeferredInvoker(callback, 3));
                    }
                }
                return unit;
            case 1:
                // This case and the next do nothing when h holds no ActionMode.
                ActionMode actionMode = provider.h;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return unit;
            case 2:
                ActionMode currentActionMode = provider.h;
                if (currentActionMode != null) {
                    currentActionMode.invalidateContentRect();
                }
                return unit;
            default:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                SnapshotStateObserver snapshotStateObserver = provider.e;
                snapshotStateObserver.getClass();
                
                Snapshot.Companion companion = Snapshot.Companion;
                DashboardModelCallback callbackStore = snapshotStateObserver.d;
                companion.getClass();
                
                // Field h of the observer is overwritten with the result of Snapshot.Companion.d
                // for the observer's d field; the scope parameter itself is not used.
                snapshotStateObserver.h = Snapshot.Companion.d(callbackStore);
                
                return new AndroidTextContextMenuToolbarProvider_androidKt$platformTextContextMenuToolbarProvider$lambda$1$0$$inlined$onDispose$1(provider);
        }
    }
}
