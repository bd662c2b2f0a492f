/*
 * Uploads a bitmap as an OpenGL texture for a named slot, but only if the loader still reports the
 * request as current. On that path it sets the landscape rotation and releases the slot's old
 * texture. It then generates and binds a new texture, uploads the result of convertToArgb8888 and
 * builds mipmaps. Finally it registers the id with a size estimate. A request that is no longer
 * current only recycles the bitmap. Case 0 and the default branch run the same steps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLandscape;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextureUploadTask implements Function0 {
    public final int kind;
    public final OpenGLLoader loader;
    public final String textureName;
    /**
     * Checked by isRequestCurrent together with textureName before anything is changed.
     */
    public final long requestId;
    public final Bitmap bitmap;
    public final OpenGLLandscape landscape;
    public final float rotation;

    public TextureUploadTask(OpenGLLoader loader, String textureName, long requestId, Bitmap bitmap, OpenGLLandscape landscape, float rotation, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.textureName = textureName;
        this.requestId = requestId;
        this.bitmap = bitmap;
        this.landscape = landscape;
        this.rotation = rotation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int selectedKind = this.kind;
        float rotation = this.rotation;
        OpenGLLandscape openGLLandscape = this.landscape;
        Bitmap bitmap = this.bitmap;
        long requestId = this.requestId;
        String textureName = this.textureName;
        OpenGLLoader openGLLoader = this.loader;
        switch (selectedKind) {
            case 0:
                OpenGLLoader.Companion companion = OpenGLLoader.INSTANCE;
                // Only upload if this request is still the latest one; otherwise drop the bitmap
                if (openGLLoader.isRequestCurrent(requestId, textureName)) {
                    OpenGLLandscape tmpLandscape = openGLLandscape;
                    tmpLandscape.setRotation(rotation);
                    openGLLoader.releaseTexture(textureName);
                    int[] textureIds = new int[1];
                    GLES20.glGenTextures(1, textureIds, 0);
                    // 3553 is GL_TEXTURE_2D; the texture stays bound through parameter setup,
                    // upload and mipmap generation, which all act on the bound texture.
                    GLES20.glBindTexture(3553, textureIds[0]);
                    OpenGLLoader.setDefaultTextureParams();
                    Bitmap sourceBitmap = bitmap;
                    Bitmap localBitmap = OpenGLLoader.convertToArgb8888(sourceBitmap);
                    OpenGLLoader.uploadBitmapWithFallback(textureName, localBitmap);
                    // Mipmaps are built only after the pixel data is uploaded, since
                    // glGenerateMipmap derives the smaller levels from level 0.
                    GLES20.glGenerateMipmap(3553);
                    // Unbinding leaves no texture bound to GL_TEXTURE_2D for later GL work.
                    GLES20.glBindTexture(3553, 0);
                    // The size estimate is computed as an argument before localBitmap is recycled
                    // on the next line, so this order must stay.
                    openGLLoader.registerTexture(textureIds[0], textureName, OpenGLLoader.estimateBitmapBytes(openGLLoader, localBitmap));
                    localBitmap.recycle();
                } else if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return unit;
            default:
                OpenGLLoader.Companion companion2 = OpenGLLoader.INSTANCE;
                if (openGLLoader.isRequestCurrent(requestId, textureName)) {
                    OpenGLLandscape tmpLandscape2 = openGLLandscape;
                    tmpLandscape2.setRotation(rotation);
                    openGLLoader.releaseTexture(textureName);
                    int[] textureIds2 = new int[1];
                    GLES20.glGenTextures(1, textureIds2, 0);
                    GLES20.glBindTexture(3553, textureIds2[0]);
                    OpenGLLoader.setDefaultTextureParams();
                    Bitmap sourceBitmap2 = bitmap;
                    Bitmap localBitmap2 = OpenGLLoader.convertToArgb8888(sourceBitmap2);
                    OpenGLLoader.uploadBitmapWithFallback(textureName, localBitmap2);
                    GLES20.glGenerateMipmap(3553);
                    GLES20.glBindTexture(3553, 0);
                    openGLLoader.registerTexture(textureIds2[0], textureName, OpenGLLoader.estimateBitmapBytes(openGLLoader, localBitmap2));
                    localBitmap2.recycle();
                } else if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return unit;
        }
    }
}
