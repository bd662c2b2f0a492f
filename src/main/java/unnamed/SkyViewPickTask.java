/*
 * Runs one GPU pick at a screen point for a renderer and hands the outcome to a
 * CompletableDeferred. It collects whichever of the renderer's comet, minor-planet and satellite
 * layers are non-null. Each is paired with a draw layer built from its pick layer id and the
 * camera view matrix. The draw layers, with x, y, width and height, go to the renderer's picker,
 * and the pick output is resolved against the layer objects. That result is passed to result.B; if
 * anything throws, an empty list is passed to B instead.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLCometNew;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLMinorPlanets;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewPickCandidateResolver;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewPickDrawLayer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

import timber.log.Timber;

public final class SkyViewPickTask implements Function0 {
    public final /* synthetic */ SkyViewOpenGLRenderer this$0;
    public final /* synthetic */ float x;
    public final /* synthetic */ float y;
    public final /* synthetic */ int width;
    public final /* synthetic */ int height;
    public final /* synthetic */ CompletableDeferred result;

    public SkyViewPickTask(final SkyViewOpenGLRenderer renderer, final float x, final float y, final int width, final int height, final CompletableDeferred result) {
        this$0 = renderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.result = result;
    }

    @Override
    public final /* synthetic */ Object invoke() {
        final SkyViewOpenGLRenderer renderer = this.this$0;
        final float x = this.x;
        final float y = this.y;
        final int width = this.width;
        final int height = this.height;
        final CompletableDeferred result = this.result;
        // Static read; only touches the renderer's class state.
        final float[] tempMatrix = SkyViewOpenGLRenderer.tempMatrix;
        try {
            // The two lists grow in step: list holds layer objects for the resolver and list2 the
            // matching draw layers for the picker, both in comet, minor-planet, satellite order. A
            // capacity of 3 fits all three.
            final ArrayList list = new ArrayList<>(3);
            final ArrayList list2 = new ArrayList<>(3);
            // All draw layers share this one view-matrix array by reference.
            final float[] matrix = renderer.camera.viewMatrix;
            final OpenGLCometNew comets = renderer.comets;
            // A null layer is skipped entirely. With no layers present both lists are empty, and
            // the picker is still called with an empty list.
            if (comets != null) {
                list.add(comets);
                list2.add(new SkyViewPickDrawLayer(comets.pickLayerId, new PickLayerDrawLambda(9, comets, matrix)));
            }
            final OpenGLMinorPlanets minorPlanets = renderer.minorPlanets;
            if (minorPlanets != null) {
                list.add(minorPlanets);
                list2.add(new SkyViewPickDrawLayer(minorPlanets.pickLayerId, new PickLayerDrawLambda(10, minorPlanets, matrix)));
            }
            final OpenGLArtificialSatellites satellites = renderer.artificialSatellites;
            if (satellites != null) {
                list.add(satellites);
                list2.add(new SkyViewPickDrawLayer(satellites.pickLayerId, new PickLayerDrawLambda(11, satellites, matrix)));
            }
            // The pick runs first, and its output goes straight to resolveCandidates. The resolver
            // is built from the layer objects, not the draw layers.
            result.B(
                    new SkyViewPickCandidateResolver(
                            (List)list
                    ).resolveCandidates(
                            renderer.picker.pick(
                                    x,
                                    y,
                                    width,
                                    height,
                                    (List)list2
                            )
                    )
            );
        }
        catch (final Throwable t) {
            // Catching Throwable also covers errors, not only exceptions. The failure is passed to
            // j after l receives the renderer name. The caller then gets an empty list through B
            // rather than an exception.
            final Timber.Forest forest = Timber.Forest;
            forest.l("SkyViewOpenGLRenderer");
            forest.j("GPU SkyView pick failed", t);
            result.B(CollectionsKt.emptyList());
        }
        return Unit.INSTANCE;
    }
}
