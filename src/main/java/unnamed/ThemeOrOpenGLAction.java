/*
 * Defers one of two unrelated actions behind a no-argument callback: variant 0 applies a window
 * theme to an activity, and any other variant loads a float buffer through an OpenGL loader. The
 * four Object fields are read as different types depending on the variant, by casts in invoke.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.compose.material3.ColorScheme;

import com.sollazo.designsystem.theme.MOThemeKt;
import com.sollazo.designsystem.theme.RedFilterState;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader;

import java.nio.FloatBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeOrOpenGLAction implements Function0 {
    public final int intArg;
    public final int variant;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object lastArg;

    /**
     * intArg comes first here but is assigned after the object fields; callers must pass types
     * that suit the chosen variant, since wrong ones fail only when invoke casts them.
     */
    public ThemeOrOpenGLAction(int intArg, int variant, Object target, Object firstArg, Object secondArg, Object lastArg) {
        this.variant = variant;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.intArg = intArg;
        this.lastArg = lastArg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                MOThemeKt.applyWindowTheme((Activity) this.target, (ColorScheme) this.firstArg, (RedFilterState) this.secondArg, this.intArg, (View) this.lastArg);
                return unit;
            default:
                ((OpenGLLoader) this.target).loadFloatBuffer((String) this.firstArg, (FloatBuffer) this.secondArg, this.intArg, (int[]) this.lastArg);
                return unit;
        }
    }
}
