/*
 * Defers a callback to a GL surface view's UI message queue. Invoking this Function0 posts a
 * CallbackRunnable carrying the callback to the view and returns Unit at once, without running the
 * callback itself. The kind field picks the cast, so passing a view of the other class throws
 * ClassCastException.
 */
package com.sollazo.designsystem.component.variablestar.opengl;

import android.opengl.GLSurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GLSurfaceViewPostAction implements Function0 {
    // 0 posts to a BinaryGLSurfaceView, any other value to a VariableStarGLSurfaceView
    public final int kind;
    public final Function0 callback;
    public final GLSurfaceView surfaceView;

    public GLSurfaceViewPostAction(GLSurfaceView surfaceView, Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.surfaceView = surfaceView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function0 callback = this.callback;
        GLSurfaceView surfaceView = this.surfaceView;
        switch (i) {
            case 0:
                int binaryStable = BinaryGLSurfaceView.$stable;
                ((BinaryGLSurfaceView) surfaceView).post(new CallbackRunnable(callback, 0));
                return Unit.INSTANCE;
            default:
                int variableStarStable = VariableStarGLSurfaceView.$stable;
                ((VariableStarGLSurfaceView) surfaceView).post(new CallbackRunnable(callback, 1));
                return Unit.INSTANCE;
        }
    }
}
