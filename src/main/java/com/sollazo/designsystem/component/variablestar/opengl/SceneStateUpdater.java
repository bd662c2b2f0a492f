/*
 * Pushes a new scene into an existing GL surface view, as a Function1 over the view for update
 * passes. For kind 0 the scene is a State, and its current BinarySceneState is read at each
 * invocation. For any other kind it is a fixed VariableStar3DSceneSpec given at construction.
 * Either way the value is stored in the view's renderer and a render is requested, so the view
 * redraws with the new scene.
 */
package com.sollazo.designsystem.component.variablestar.opengl;

import android.view.View;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.variablestar.VariableStar3DSceneSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneStateUpdater implements Function1<View, Unit> {
    // 0 updates a BinaryGLSurfaceView, any other value a VariableStarGLSurfaceView
    public final int kind;
    public final Object scene;

    public SceneStateUpdater(Object scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object scene = this.scene;
        switch (i) {
            case 0:
                State state = (State) scene;
                BinaryGLSurfaceView binaryGLSurfaceView = (BinaryGLSurfaceView) obj;
                binaryGLSurfaceView.getClass();
                // The State is read here, not at construction, so each update pass sees its latest
                // value. The getClass on the next line rejects a null value with
                // NullPointerException.
                BinarySceneState binarySceneState = (BinarySceneState) state.getValue();
                binarySceneState.getClass();
                BinaryGLRenderer binaryGLRenderer = binaryGLSurfaceView.renderer;
                binaryGLRenderer.getClass();
                binaryGLRenderer.sceneState.set(binarySceneState);
                binaryGLSurfaceView.requestRender();
                return unit;
            default:
                VariableStar3DSceneSpec variableStar3DSceneSpec = (VariableStar3DSceneSpec) scene;
                VariableStarGLSurfaceView variableStarGLSurfaceView = (VariableStarGLSurfaceView) obj;
                variableStarGLSurfaceView.getClass();
                VariableStarGLRenderer variableStarGLRenderer = variableStarGLSurfaceView.renderer;
                variableStarGLRenderer.getClass();
                variableStarGLRenderer.sceneSpec.set(variableStar3DSceneSpec);
                // The render request follows the store, so the redraw it triggers uses the spec
                // just set.
                variableStarGLSurfaceView.requestRender();
                return unit;
        }
    }
}
