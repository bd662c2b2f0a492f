/*
 * Builds either a BinaryGLSurfaceView or a VariableStarGLSurfaceView from a Context, as a
 * Function1 from context to view. Both branches make the view's error callback read the state
 * holder when an error happens. Each then seeds the renderer with the initial scene and requests a
 * render, so the first frame draws that scene without waiting for an update. The scene field's
 * type depends on kind: a State holding a BinarySceneState for 0, a VariableStar3DSceneSpec
 * otherwise. A mismatch throws ClassCastException.
 */
package com.sollazo.designsystem.component.variablestar.opengl;

import android.content.Context;

import android.view.View;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.variablestar.VariableStar3DSceneSpec;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GLSurfaceViewFactory implements Function1<Context, View> {
    // 0 creates a BinaryGLSurfaceView, any other value a VariableStarGLSurfaceView
    public final int kind;
    /**
     * Holds the optional error callback. It is read each time an error fires, not captured once,
     * so the latest composed value is the one invoked.
     */
    public final State state;
    public final Object scene;

    public GLSurfaceViewFactory(State state, Object scene, int kind) {
        this.kind = kind;
        this.state = state;
        this.scene = scene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final View invoke(Context obj) {
        int i = this.kind;
        Object scene = this.scene;
        State state = this.state;
        switch (i) {
            case 0:
                State sceneStateHolder = (State) scene;
                Context context = (Context) obj;
                // getClass works as a null check here: a null context throws NullPointerException
                // before any view is built.
                context.getClass();
                BinaryGLSurfaceView binaryGLSurfaceView = new BinaryGLSurfaceView(context, () -> {
                    // the latest error callback the view was composed with, if any
                    Function0 onError = (Function0) state.getValue();
                    if (onError != null) onError.invoke();
                    return Unit.INSTANCE;
                });
                // The scene state is read once, at creation; this factory does not pick up later
                // changes to the holder.
                BinarySceneState binarySceneState = (BinarySceneState) sceneStateHolder.getValue();
                binarySceneState.getClass();
                BinaryGLRenderer binaryGLRenderer = binaryGLSurfaceView.renderer;
                binaryGLRenderer.getClass();
                binaryGLRenderer.sceneState.set(binarySceneState);
                // The render is requested after the scene is stored, so the first draw already
                // uses it.
                binaryGLSurfaceView.requestRender();
                return binaryGLSurfaceView;
            default:
                VariableStar3DSceneSpec variableStar3DSceneSpec = (VariableStar3DSceneSpec) scene;
                Context context2 = (Context) obj;
                context2.getClass();
                VariableStarGLSurfaceView variableStarGLSurfaceView = new VariableStarGLSurfaceView(context2, () -> {
                    // the latest error callback the view was composed with, if any
                    Function0 onError = (Function0) state.getValue();
                    if (onError != null) onError.invoke();
                    return Unit.INSTANCE;
                });
                VariableStarGLRenderer variableStarGLRenderer = variableStarGLSurfaceView.renderer;
                variableStarGLRenderer.getClass();
                variableStarGLRenderer.sceneSpec.set(variableStar3DSceneSpec);
                variableStarGLSurfaceView.requestRender();
                return variableStarGLSurfaceView;
        }
    }
}
