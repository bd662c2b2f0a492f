/*
 * Uploads a prepared terrain bitmap as the "landscape" OpenGL texture and frees the bitmaps that
 * go with it. It gives up early if the terrain bitmap is already recycled, or if the loader says
 * this cacheKey is no longer the current landscape request. Otherwise it sets the light angle,
 * hands the illumination bitmap to the loader's helper when there is one, replaces the old
 * texture, registers the new one with its size, and calls onUploaded. It calls GLES20 directly, so
 * it must run where a GL context is current.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.sollazo.mobileobservatorypro.skyviewopengl.LandscapeIlluminationHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLandscape;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class LandscapeTextureUploader implements Function0 {
    /**
     * May be the same object as sourceBitmap; each recycle step checks identity so one bitmap is
     * not recycled twice.
     */
    public final Bitmap terrainBitmap;
    public final Bitmap illuminationBitmap;
    public final OpenGLLoader loader;
    public final long cacheKey;
    public final Bitmap sourceBitmap;
    public final Function0 onUploaded;
    public final OpenGLLandscape landscape;
    public final CoroutineScope scope;

    public LandscapeTextureUploader(Bitmap terrainBitmap, Bitmap illuminationBitmap, OpenGLLoader loader, long cacheKey, Bitmap sourceBitmap, Function0 onUploaded, OpenGLLandscape landscape, CoroutineScope scope) {
        this.terrainBitmap = terrainBitmap;
        this.illuminationBitmap = illuminationBitmap;
        this.loader = loader;
        this.cacheKey = cacheKey;
        this.sourceBitmap = sourceBitmap;
        this.onUploaded = onUploaded;
        this.landscape = landscape;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bitmap terrainBitmap = this.terrainBitmap;
        Bitmap illuminationBitmap = this.illuminationBitmap;
        // This exit recycles only the illumination bitmap and does not call onUploaded, unlike the
        // stale-request exit below.
        if (terrainBitmap.isRecycled()) {
            Timber.Forest forest = Timber.Forest;
            forest.l("TextureLoader");
            forest.k("Skipping GL upload: terrain bitmap was recycled");
            if (!illuminationBitmap.isRecycled()) {
                illuminationBitmap.recycle();
            }
            return Unit.INSTANCE;
        }
        OpenGLLoader openGLLoader = this.loader;
        long cacheKey = this.cacheKey;
        OpenGLLoader.Companion companion = OpenGLLoader.companion;
        // A newer landscape request has replaced this one, so nothing is uploaded, but all bitmaps
        // are still freed and onUploaded still runs.
        if (!openGLLoader.isCurrentRequest(cacheKey, "landscape")) {
            if (!illuminationBitmap.isRecycled()) {
                illuminationBitmap.recycle();
            }
            // When the terrain bitmap is the source bitmap, it is left to the source recycle
            // below.
            if (terrainBitmap != this.sourceBitmap && !terrainBitmap.isRecycled()) {
                terrainBitmap.recycle();
            }
            Bitmap bitmap = this.sourceBitmap;
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            this.onUploaded.invoke();
            return Unit.INSTANCE;
        }
        OpenGLLandscape openGLLandscape = this.landscape;
        // 3.1415927F is pi in radians; the same angle is given to the illumination helper so both
        // agree.
        openGLLandscape.setLightAngle(3.1415927F);
        LandscapeIlluminationHelper illuminationHelper = openGLLoader.illuminationHelper;
        if (illuminationHelper != null) {
            // The illumination bitmap is handed over here and is not recycled by this method on
            // this path.
            illuminationHelper.updateIllumination(illuminationBitmap, 3.1415927F);
        } else if (!illuminationBitmap.isRecycled()) {
            illuminationBitmap.recycle();
        }
        // The previous landscape texture is removed before a new id is generated, so at most one
        // stays registered under the name.
        openGLLoader.deleteTexture("landscape");
        // Upload the terrain bitmap as a new mipmapped GL texture
        int[] textureIds = {0};
        GLES20.glGenTextures(1, textureIds, 0);
        // 3553 is GL_TEXTURE_2D; the parameter, upload and mipmap calls that follow act on the
        // texture bound here.
        GLES20.glBindTexture(3553, textureIds[0]);
        OpenGLLoader.setTextureParameters();
        Bitmap preparedBitmap = OpenGLLoader.prepareBitmap(terrainBitmap);
        OpenGLLoader.uploadTexture("landscape", preparedBitmap);
        GLES20.glGenerateMipmap(3553);
        // Unbinding leaves texture unit state clean for later GL calls.
        GLES20.glBindTexture(3553, 0);
        // The size is measured from the prepared bitmap, since that is what was uploaded.
        openGLLoader.registerTexture(textureIds[0], "landscape", OpenGLLoader.textureSize(openGLLoader, preparedBitmap));
        // prepareBitmap may return a new bitmap; only a distinct copy is recycled here.
        if (preparedBitmap != terrainBitmap) {
            preparedBitmap.recycle();
        }
        if (terrainBitmap != this.sourceBitmap) {
            terrainBitmap.recycle();
        }
        Bitmap bitmap2 = this.sourceBitmap;
        if (!bitmap2.isRecycled()) {
            bitmap2.recycle();
        }
        // Runs only after the texture is registered and every bitmap is released.
        this.onUploaded.invoke();
        return Unit.INSTANCE;
    }
}
