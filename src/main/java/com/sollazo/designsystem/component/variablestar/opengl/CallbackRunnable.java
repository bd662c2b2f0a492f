/*
 * Wraps an optional no-argument callback as a Runnable so it can be posted to a view's message
 * queue. Running it invokes the callback if one was given and does nothing when it is null. The
 * kind field only selects which view class's $stable field is read before the call; otherwise both
 * branches behave the same.
 */
package com.sollazo.designsystem.component.variablestar.opengl;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    // 0 belongs to a BinaryGLSurfaceView, any other value to a VariableStarGLSurfaceView
    public final int kind;
    public final Function0 callback;

    public CallbackRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Function0 callback = this.callback;
        switch (i) {
            case 0:
                int binaryStable = BinaryGLSurfaceView.$stable;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                int variableStarStable = VariableStarGLSurfaceView.$stable;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
