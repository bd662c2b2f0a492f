/*
 * Carries a float to apply to the sky view. Built from a MutableState holding a SkyViewOpenGL, it
 * turns off following and animates the renderer from its current value to the float. Built from a
 * SmoothValueSetter, it passes the float straight to that setter's valueSetter.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;
import com.sollazo.mobileobservatorypro.skyviewopengl.SmoothValueSetter;

public final class SkyViewValueRunnable implements Runnable {
    public final int index;
    public final float value;
    /**
     * Holds either a MutableState or a SmoothValueSetter; the constructor that stored it also sets
     * index, and run casts back on that basis.
     */
    public final Object source;

    public SkyViewValueRunnable(float value, MutableState source) {
        this.index = 0;
        this.value = value;
        this.source = source;
    }

    public SkyViewValueRunnable(SmoothValueSetter source, float value) {
        this.index = 1;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void run() {
        SkyViewOpenGLRenderer skyViewOpenGLRenderer;
        switch (this.index) {
            case 0:
                SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL) ((MutableState) this.source).getValue();
                // A null view or renderer makes run a no-op.
                if (skyViewOpenGL != null && (skyViewOpenGLRenderer = skyViewOpenGL.getSkyViewOpenGLRenderer()) != null) {
                    skyViewOpenGLRenderer.viewState.following = false;
                    skyViewOpenGLRenderer.smoothSetter.animate(skyViewOpenGLRenderer.currentValue, this.value);
                    break;
                }
                break;
            default:
                ((SmoothValueSetter) this.source).valueSetter.invoke(this.value);
                break;
        }
    }
}
