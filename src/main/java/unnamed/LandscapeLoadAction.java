/*
 * Deferred action that, when invoked, loads a landscape texture through an OpenGLLoader, using the
 * fields captured at construction and the black landscape drawable.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLandscape;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loads the given landscape through the loader, using the black landscape drawable.
 */
public final class LandscapeLoadAction implements Function0 {

    public final OpenGLLoader loader;
    public final Context context;
    public final String landscapeName;
    public final OpenGLLandscape landscape;
    public final float scale;

    public LandscapeLoadAction(OpenGLLoader loader, Context context, String landscapeName, OpenGLLandscape landscape, float f) {
        this.loader = loader;
        this.context = context;
        this.landscapeName = landscapeName;
        this.landscape = landscape;
        this.scale = f;
    }

    @Override
    public final Object invoke() {
        int landscape_black = com.sollazo.mobileobservatorypro.R.drawable.landscape_black;
        OpenGLLoader.Companion companion = OpenGLLoader.Companion;
        // Hands over the stored context, name, landscape and scale unchanged, with the drawable
        // resource id inserted third and null as the last argument. The call's result is discarded
        // and Unit returned.
        this.loader.loadLandscapeTextureNow(this.context, this.landscapeName, landscape_black, this.landscape, this.scale, null);
        return Unit.INSTANCE;
    }
}
