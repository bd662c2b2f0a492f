/*
 * Runs one of two actions on the stored sky view. Kind 0 calls handleSizeChanged and returns Unit.
 * Any other kind returns whatever the view's onTouchEvent$lambda$3 gives for it.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkyViewOpenGLAction implements Function0 {
    public final int kind;
    public final SkyViewOpenGL skyView;

    public SkyViewOpenGLAction(SkyViewOpenGL skyViewOpenGL, int i) {
        this.kind = i;
        this.skyView = skyViewOpenGL;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.skyView.handleSizeChanged();
                return Unit.INSTANCE;
            default:
                return SkyViewOpenGL.onTouchEvent$lambda$3(this.skyView);
        }
    }
}
