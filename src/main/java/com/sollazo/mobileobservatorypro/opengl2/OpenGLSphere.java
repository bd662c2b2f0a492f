/*
 * Builds a sphere as one GL triangle strip and uploads its positions, normals and texture
 * coordinates into GL buffers. It also loads the sphere's textures from compressed assets or
 * bitmaps, falling back to a 1x1 white image. Callers configure the object through the fluent
 * setters, call init with a GL context current, then call initializeHandlers with a linked
 * program, and set the view, projection and light arrays before draw. init consumes its texture
 * sources: it recycles bitmaps when asked and clears the bitmap array, asset names, context and
 * fallback loader, so these must be set again before any init that should reload textures. The
 * subclasses reuse the geometry and texture names built here but draw with handles held by another
 * object.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.sollazo.mobileobservatorypro.tools.CompressedTextureSupport;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import timber.log.Timber;

import unnamed.FloatBufferFiller;
import unnamed.GraphicsHelpers;

public class OpenGLSphere {

    public static final int LOD_LOW = 0;
    public static final int LOD_MEDIUM = 1;
    public static final int LOD_HIGH = 2;
    public static final int LOD_ULTRA = 3;

    /**
     * Indexed by the LOD_ constants; stacks and slices share the same count at each level, from 20
     * at LOD_LOW to 128 at LOD_ULTRA.
     */
    public static final int[] STACKS_FOR_LOD = {20, 40, 64, 128};
    public static final int[] SLICES_FOR_LOD = {20, 40, 64, 128};

    public static boolean m_UseMipmapping = false;

    /**
     * Direct buffers built by init, holding three floats per vertex for positions and normals and
     * two for texture coordinates. draw reads them directly only while buffersReady is false.
     */
    public FloatBuffer vertexData;
    /**
     * Texture coordinate array kept after init; draw binds a texture only when it is non-null.
     */
    public float[] textPtr = null;
    public FloatBuffer normalData;
    public FloatBuffer textureData;
    /**
     * init sets this to -1 unless reverse is true, which flips every normal inward; cullFace
     * switches to GL_FRONT in the same case.
     */
    public int normalSign = 1;
    public int cullFace = GLES20.GL_BACK;
    public Bitmap[] bitmaps;
    public int[] textureIds;
    public String[] astcTextureAssets;
    public Context context;
    public float radiusScale = 1.0f;
    public boolean recycleSourceBitmaps = true;
    public float[] viewMatrix;
    public float[] modelMatrix = new float[16];
    /**
     * Scratch array for draw: it first holds the model-view product and is then overwritten with
     * the full MVP product, so after a draw it contains the MVP matrix.
     */
    public final float[] modelViewMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] lightPosInEyeSpace;
    public float[] eyePos;
    public float[] color = { 1f, 1f, 1f, 1f };
    public float minDiffuse = 0.0f;

    /**
     * GL buffer names from init, where zero means no buffer; buffersReady turns true only after
     * all three have been filled.
     */
    public int vertexBufferId = 0;
    public int normalBufferId = 0;
    public int textureBufferId = 0;
    public int vertexCount = 0;
    public boolean buffersReady = false;

    /**
     * Locations looked up by initializeHandlers; GL returns -1 for a name the program lacks, and
     * draw checks for that only on the min-diffuse uniform.
     */
    public int mMVPMatrixHandle;
    public int mMVMatrixHandle;
    public int mLightPosHandle;
    public int mTextureUniformHandle;
    public int mPositionHandle;
    public int mNormalHandle;
    public int mTextureCoordinateHandle;
    public int mColorHandle;
    public int mMinDiffuseHandle;

    public float radius;
    public int stacks;
    public int slices;

    /**
     * Asked for a bitmap by texture index when no compressed upload succeeded and the given bitmap
     * is null or recycled; init clears it at the end of its texture pass.
     */
    public TextureFallbackLoader textureFallbackLoader;

    /**
     * Allocates a direct buffer of four bytes per float, because the GLES20 Java bindings need
     * direct buffers for client-side arrays and buffer uploads; the array is handed to
     * FloatBufferFiller starting at offset 0.
     */
    public static FloatBuffer createFloatBuffer(float[] data) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length * 4);
        return FloatBufferFiller.fill(buffer, data, 0);
    }

    public OpenGLSphere setAstcTextureAssets(Context context, String[] astcTextureAssets) {
        // Keeps the application context rather than the one passed in; a null context turns off
        // compressed uploads in init, since the asset branch requires a context.
        this.context = context != null ? context.getApplicationContext() : null;
        this.astcTextureAssets = astcTextureAssets;
        return this;
    }

    public int[] getTextureIds() {
        return textureIds;
    }

    public FloatBuffer getVertexData() {
        return vertexData;
    }

    public FloatBuffer getNormalData() {
        return normalData;
    }

    public FloatBuffer getTextureData() {
        return textureData;
    }

    public float[] getTextPtr() {
        return textPtr;
    }

    public float getRadius() {
        return radius;
    }

    public int getStacks() {
        return stacks;
    }

    public int getSlices() {
        return slices;
    }

    /**
     * Frees the three vertex buffers and all texture names with a current GL context; the GL10
     * argument is not read.
     */
    public void deleteTextures(GL10 unused) {
        // The three buffers are generated together, so a non-zero vertex name stands for all
        // three.
        if (vertexBufferId != 0) {
            int[] buffers = { vertexBufferId, normalBufferId, textureBufferId };
            GLES20.glDeleteBuffers(3, buffers, 0);
            vertexBufferId = 0;
            normalBufferId = 0;
            textureBufferId = 0;
            buffersReady = false;
        }
        if (textureIds != null) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            // Zeroed so a later init does not delete names that GL may have handed out again.
            java.util.Arrays.fill(textureIds, 0);
        }
    }

    /**
     * Assumes initializeHandlers ran for the program in use and that viewMatrix, projectionMatrix
     * and lightPosInEyeSpace are set; viewMatrix and the light position start out null. The cull
     * face is chosen here but culling is not enabled.
     */
    public void draw() {
        GLES20.glUniform4fv(mColorHandle, 1, this.color, 0);
        if (mMinDiffuseHandle >= 0) {
            GLES20.glUniform1f(mMinDiffuseHandle, minDiffuse);
        }
        GLES20.glCullFace(cullFace);
        // Only the first texture is bound, and it goes to unit 0.
        if (textPtr != null && textureIds != null && textureIds.length > 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
            GLES20.glUniform1i(mTextureUniformHandle, 0);
        }
        
        // With uploaded buffers, the last argument is a byte offset into the bound buffer. The
        // array buffer is unbound afterwards so that later client-side pointers are not read as
        // offsets.
        if (buffersReady) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
            GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(mPositionHandle);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, normalBufferId);
            GLES20.glVertexAttribPointer(mNormalHandle, 3, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(mNormalHandle);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, textureBufferId);
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        } else {
            ((Buffer) vertexData).position(0);
            // Each client buffer is rewound to 0 first, because GL reads the array from its
            // current position.
            GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexData);
            GLES20.glEnableVertexAttribArray(mPositionHandle);
            ((Buffer) normalData).position(0);
            GLES20.glVertexAttribPointer(mNormalHandle, 3, GLES20.GL_FLOAT, false, 0, normalData);
            GLES20.glEnableVertexAttribArray(mNormalHandle);
            ((Buffer) textureData).position(0);
            GLES20.glVertexAttribPointer(mTextureCoordinateHandle, 2, GLES20.GL_FLOAT, false, 0, textureData);
            GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
        }

        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, modelViewMatrix, 0);
        // The clone is needed because Matrix.multiplyMM gives undefined results when the result
        // array overlaps an input.
        Matrix.multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, modelViewMatrix.clone(), 0);
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewMatrix, 0);
        GLES20.glUniform3f(mLightPosHandle, lightPosInEyeSpace[0], lightPosInEyeSpace[1], lightPosInEyeSpace[2]);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);

        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mNormalHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordinateHandle);
    }

    public void setMinDiffuse(float minDiffuse) {
        this.minDiffuse = minDiffuse;
    }

    /**
     * Needs a current GL context. squash scales only the y coordinate of positions, not the
     * normals. reverse true keeps outward normals and back-face culling, while false flips both.
     * Textures are rebuilt only when bitmaps or asset names are present; otherwise the earlier
     * textureIds stay.
     */
    public void init(int stacks, int slices, float radius, float squash, boolean reverse,
            Bitmap[] bitmaps) {

        this.bitmaps = bitmaps;

        if (bitmaps != null || astcTextureAssets != null) {
            // textureCount is the longer of the two sources, so an index may have only a bitmap,
            // only an asset name, or both; for example, 2 bitmaps and 3 assets give 3 textures.
            int textureCount = 0;
            if (bitmaps != null) {
                textureCount = Math.max(textureCount, bitmaps.length);
            }
            if (astcTextureAssets != null) {
                textureCount = Math.max(textureCount, astcTextureAssets.length);
            }
            if (textureCount > 0) {
                // On a repeat init, the old names are deleted before new ones are generated.
                if (textureIds != null) {
                    GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
                }
                textureIds = new int[textureCount];
                GLES20.glGenTextures(textureCount, textureIds, 0);
                for (int i = 0; i < textureCount; i++) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
                    // The mipmap min filter needs a full mip chain, which each bitmap path below
                    // supplies with glGenerateMipmap.
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                            GLES20.GL_LINEAR_MIPMAP_NEAREST);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                            GLES20.GL_LINEAR);
                    Bitmap bmp = (bitmaps != null && i < bitmaps.length) ? bitmaps[i] : null;
                    boolean uploadedCompressed = false;
                    // A compressed asset is tried first and wins when it uploads; any failure
                    // falls through to the bitmap paths below.
                    if (context != null &&
                        astcTextureAssets != null &&
                        i < astcTextureAssets.length &&
                        astcTextureAssets[i] != null &&
                        !astcTextureAssets[i].isEmpty()) {
                        uploadedCompressed = CompressedTextureSupport.INSTANCE.uploadCompressedTexture(
                                context,
                                astcTextureAssets[i],
                                true);

                        if (!uploadedCompressed) {
                            Timber.tag("OpenGLSphere");
                            Timber.w("Falling back to bitmap upload after compressed texture miss/failure for %s", astcTextureAssets[i]);
                        }
                    }
                    // The fallback loader is asked only when nothing compressed was uploaded and
                    // no usable bitmap was given.
                    if (!uploadedCompressed && (bmp == null || bmp.isRecycled()) &&
                        textureFallbackLoader != null) {
                        bmp = textureFallbackLoader.load(i);
                        if (bmp != null) {
                            Timber.tag("OpenGLSphere");
                            Timber.d("Loaded bitmap fallback for compressed texture index %d", i);
                        }
                    }
                    if (!uploadedCompressed) {
                        if (bmp != null && !bmp.isRecycled()) {
                            try {
                                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
                                GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
                            } catch (RuntimeException error) {
                                Timber.tag("OpenGLSphere");
                                Timber.e(error, "Failed to upload texture at index %d; using fallback texture.", i);
                                Bitmap fallback = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                fallback.eraseColor(0xFFFFFFFF);
                                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, fallback, 0);
                                GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
                                fallback.recycle();
                            }
                        } else {
                            Timber.tag("OpenGLSphere");
                            Timber.w("Texture bitmap at index %d was missing or recycled; using fallback texture.", i);
                            Bitmap fallback = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                            fallback.eraseColor(0xFFFFFFFF); // white fallback texture
                            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, fallback, 0);
                            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
                            fallback.recycle();
                        }
                    }
                    // Runs whether or not the compressed upload succeeded, so with
                    // recycleSourceBitmaps set, a given bitmap is recycled even when unused; a
                    // loader-made bitmap is treated the same way.
                    if (bmp != null && recycleSourceBitmaps && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                    // Clears the slot in the caller's own array, so that array is changed.
                    if (bitmaps != null && i < bitmaps.length) {
                        bitmaps[i] = null;
                    }
                }
                // Drops every texture source, so a later init without new setter calls skips the
                // texture pass.
                this.bitmaps = null;
                this.astcTextureAssets = null;
                this.context = null;
                textureFallbackLoader = null;
            }
        }

        // radiusScale must be set before init; for example, radius 2 with scale 1.5 stores 3 and
        // builds the positions at 3.
        radius *= radiusScale;
        this.radius = radius;
        this.stacks = stacks;
        this.slices = slices;
        if (!reverse) {
            normalSign = -1;
            cullFace = GLES20.GL_FRONT;
        }
        
        // Each stack writes (slices + 1) * 2 vertices, two per slice plus two repeated ones, so
        // the capacity must cover at least stacks * (slices + 1) * 2 vertices.
        int capacity = GraphicsHelpers.scaleMultiplyAdd(this.slices, 2, 2, this.stacks);
        float[] tmpD = new float[capacity * 3];
        float[] tmpN = new float[capacity * 3];
        textPtr = new float[capacity * 2];

        // Each pass lays one band as pairs of vertices at each longitude, one on latitude j and
        // one on latitude j + 1.
        for (int j = 0, vi = 0, ni = 0, ti = 0; j < this.stacks; j++) {
            float f = 1.0f / this.stacks * j;
            float f1 = 1.0f / this.stacks * (j + 1);
            // Latitude in radians runs from -π/2 at j = 0, a pole where cos is 0, up to +π/2 at j
            // = stacks; for example, stacks 20 and j 10 give 0, the equator.
            double d = (f - 0.5F) * Math.PI;
            double d1 = (f1 - 0.5F) * Math.PI;
            double ag = Math.cos(d);
            double dd = Math.sin(d);
            double fg = Math.cos(d1);
            double gg = Math.sin(d1);
            for (int i = 0; i < this.slices; i++) {
                // The longitude step divides 2π by slices - 1, so the last slice lands at 2π on
                // top of the first and closes the seam; with slices 20, i = 19 gives 2π.
                double d2 = 1.0f / (this.slices - 1) * (i * 6.283185307179586D);
                double dc = Math.cos(d2);
                double ec = Math.sin(d2);

                tmpD[vi] = (float) (radius * ag * dc);
                tmpD[vi + 1] = (float) (squash * dd * radius);
                tmpD[vi + 2] = (float) (ag * ec * radius);

                tmpD[vi + 3] = (float) (radius * fg * dc);
                tmpD[vi + 4] = (float) (squash * gg * radius);
                tmpD[vi + 5] = (float) (fg * ec * radius);

                tmpN[ni] = (float) (normalSign * ag * dc);
                tmpN[ni + 1] = (float) (normalSign * dd);
                tmpN[ni + 2] = (float) (normalSign * ag * ec);

                tmpN[ni + 3] = (float) (normalSign * fg * dc);
                tmpN[ni + 4] = (float) (normalSign * gg);
                tmpN[ni + 5] = (float) (normalSign * fg * ec);
                if (textPtr != null) {
                    // u runs from 1 at i = 0 down to 0 at the last slice, and v runs from 1 at j =
                    // 0 down to 0 where j + 1 = stacks; for example, slices 20 and i 19 give u =
                    // 0.
                    textPtr[ti] = 1.0f - 1.0f / (this.slices - 1) * i;
                    textPtr[ti + 1] = 1.0f - 1.0f / this.stacks * j;
                    textPtr[ti + 2] = 1.0f - 1.0f / (this.slices - 1) * i;
                    textPtr[ti + 3] = 1.0f - 1.0f / this.stacks * (j + 1);
                }
                vi += 6;
                ni += 6;
                if (textPtr != null) {
                    ti += 4;
                }
            }

            // After each band, its last vertex is written twice more; these repeats form zero-area
            // triangles that join this band's strip to the next one.
            tmpD[vi] = tmpD[vi + 3] = tmpD[vi - 3];
            tmpD[vi + 1] = tmpD[vi + 4] = tmpD[vi - 2];
            tmpD[vi + 2] = tmpD[vi + 5] = tmpD[vi - 1];

            tmpN[ni] = tmpN[ni + 3] = tmpN[ni - 3];
            tmpN[ni + 1] = tmpN[ni + 4] = tmpN[ni - 2];
            tmpN[ni + 2] = tmpN[ni + 5] = tmpN[ni - 1];

            if (textPtr != null) {
                // The same repeat for texture coordinates, copying the last u and v.
                textPtr[ti + 2] = textPtr[ti] = textPtr[ti - 2];
                textPtr[ti + 3] = textPtr[ti + 1] = textPtr[ti - 1];
            }
        }

        vertexData = createFloatBuffer(tmpD);
        normalData = createFloatBuffer(tmpN);

        float[] tmpFogCoord = new float[3];
        tmpFogCoord[0] = 0.0f;
        tmpFogCoord[1] = 0.0f;
        tmpFogCoord[2] = radius * 2.0f;

        float[] tmpFogPlane = new float[1];
        tmpFogPlane[0] = 200f;

        FloatBuffer fogCoord = createFloatBuffer(tmpFogCoord);
        FloatBuffer fogPlane = createFloatBuffer(tmpFogPlane);

        if (textPtr != null) {
            textureData = createFloatBuffer(textPtr);
        }

        // Count handed to glDrawArrays; for example, stacks 20 and slices 20 give 21 * 2 * 19 + 2
        // = 800.
        vertexCount = (this.slices + 1) * 2 * (this.stacks - 1) + 2;

        // Releases the buffers from an earlier init before generating new names.
        if (vertexBufferId != 0) {
            int[] oldBuffers = { vertexBufferId, normalBufferId, textureBufferId };
            GLES20.glDeleteBuffers(3, oldBuffers, 0);
            vertexBufferId = 0;
            normalBufferId = 0;
            textureBufferId = 0;
            buffersReady = false;
        }

        int[] buffers = new int[3];
        GLES20.glGenBuffers(3, buffers, 0);
        vertexBufferId = buffers[0];
        normalBufferId = buffers[1];
        textureBufferId = buffers[2];

        ((Buffer) vertexData).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        // The size is in bytes, four per float, and the buffer is rewound so GL copies from its
        // start.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexData.capacity() * 4, vertexData, GLES20.GL_STATIC_DRAW);

        ((Buffer) normalData).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, normalBufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, normalData.capacity() * 4, normalData, GLES20.GL_STATIC_DRAW);

        if (textureData != null) {
            ((Buffer) textureData).position(0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, textureBufferId);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, textureData.capacity() * 4, textureData, GLES20.GL_STATIC_DRAW);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // From here on, draw switches from client-side arrays to the uploaded buffers.
        buffersReady = true;
    }

    /**
     * Must be set before init, which reads it once and then clears it.
     */
    public OpenGLSphere setTextureFallbackLoader(TextureFallbackLoader textureFallbackLoader) {
        this.textureFallbackLoader = textureFallbackLoader;
        return this;
    }

    /**
     * Read during init; false leaves source bitmaps unrecycled, though init still clears its
     * references to them.
     */
    public OpenGLSphere setRecycleSourceBitmaps(boolean recycleSourceBitmaps) {
        this.recycleSourceBitmaps = recycleSourceBitmaps;
        return this;
    }

    public OpenGLSphere setRadiusScale(float radiusScale) {
        this.radiusScale = radiusScale;
        return this;
    }

    /**
     * Keeps a reference to the caller's array, as do the matrix, light, eye and color setters
     * below, so edits to that array after the call affect the next draw.
     */
    public void setViewMatrix(float[] out) {
        viewMatrix = out;
    }

    public void setModelMatrix(float[] matrixM) {
        modelMatrix = matrixM;
    }

    public void setProjectionMatrix(float[] projectionMatrix) {
        this.projectionMatrix = projectionMatrix;
    }

    public void setLightPosInEyeSpace(float[] lightPosInEyeSpace) {
        this.lightPosInEyeSpace = lightPosInEyeSpace;
    }

    public void setEyePos(float[] eyePos) {
        this.eyePos = eyePos;
    }

    public void setColor(float[] color) {
        this.color = color;
    }

    /**
     * Takes a linked program name; it must run again before draw is used with a different program,
     * because locations belong to one program.
     */
    public void initializeHandlers(int handle) {
        mMVPMatrixHandle = GLES20.glGetUniformLocation(handle, "u_MVPMatrix");
        mMVMatrixHandle = GLES20.glGetUniformLocation(handle, "u_MVMatrix");
        mLightPosHandle = GLES20.glGetUniformLocation(handle, "u_LightPos");
        mTextureUniformHandle = GLES20.glGetUniformLocation(handle, "u_Texture");
        mPositionHandle = GLES20.glGetAttribLocation(handle, "a_Position");
        mNormalHandle = GLES20.glGetAttribLocation(handle, "a_Normal");
        mTextureCoordinateHandle = GLES20.glGetAttribLocation(handle, "a_TexCoordinate");
        mColorHandle = GLES20.glGetUniformLocation(handle, "u_Color");
        mMinDiffuseHandle = GLES20.glGetUniformLocation(handle, "u_MinDiffuse");
    }

    /**
     * Only the upper end is clamped, so levels above LOD_ULTRA get its count.
     */
    public static int getStacksForLod(int lodLevel) {
        int level = Math.min(lodLevel, STACKS_FOR_LOD.length - 1);
        return STACKS_FOR_LOD[level];
    }

    public static int getSlicesForLod(int lodLevel) {
        int level = Math.min(lodLevel, SLICES_FOR_LOD.length - 1);
        return SLICES_FOR_LOD[level];
    }

    /**
     * Maps a distance to a level using bounds at 30 and 150, and never returns LOD_ULTRA; for
     * example, 100 gives LOD_MEDIUM, which means 40 stacks and 40 slices.
     */
    public static int getLodLevel(float distanceGl) {
        if (distanceGl < 30f) {
            return LOD_LOW;
        } else if (distanceGl < 150f) {
            return LOD_MEDIUM;
        } else {
            return LOD_HIGH;
        }
    }
}
