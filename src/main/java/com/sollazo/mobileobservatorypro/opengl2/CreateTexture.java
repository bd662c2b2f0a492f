/*
 * Draws textured quads and text labels through OpenGL ES 2.0 and the older GL10 interface, and
 * uploads bitmaps into GL textures. initialize must run first, with a GL context current: it
 * builds the label shader program and stores its uniform and attribute locations in the handle
 * fields that the GLES20 draw paths read. Callers then supply view and projection matrices through
 * the setters and a texture name from one of the static loaders. The draw and drawLabel methods
 * write the color array and the shared mvpMatrix scratch buffer in place. They replace the upper
 * 3x3 of the view-model product with a uniform scale so the quad keeps its position but drops the
 * view rotation, then project it and draw a four-vertex triangle strip.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.BitmapLoader;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import unnamed.FloatBufferFiller;
import unnamed.ImageProxyCloser;

public class CreateTexture {
    /**
     * Eight units wide and one tall, with its left edge at x 0, so a label extends rightward from
     * its translated point and is centered on it vertically; the vertex order matches quadVertices
     * for a triangle strip.
     */
    public final FloatBuffer labelVertices;
    /**
     * One-slot name array passed to glDeleteTextures by deleteTextures; the static loaders use
     * their own local arrays and return the name instead.
     */
    public final int[] textureNames = new int[1];
    public boolean m_UseMipmapping = true;
    /**
     * Each draw call overwrites this array element by element; after setColor it is the caller's
     * array, so those writes land in it.
     */
    public float[] color = {1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Stays 0 until initialize runs initializeHandlers, which stores the program's locations here
     * and in the other handle fields.
     */
    public int mvpMatrixHandle;
    public int mvMatrixHandle;
    public int textureHandle;
    public int positionHandle;
    public int colorHandle;
    public int texCoordHandle;
    /**
     * Square from -1 to 1 in x and y at z 0, listed bottom-left, bottom-right, top-left,
     * top-right, so GL_TRIANGLE_STRIP forms two triangles that cover it.
     */
    public final FloatBuffer quadVertices;
    /**
     * One u,v pair per vertex, in the same order as quadVertices and labelVertices, so the whole
     * texture spans either quad.
     */
    public final FloatBuffer texCoords;
    public ShaderHelperOld shaderHelper;
    /**
     * Each draw and drawLabel call resets this to identity and translates it; setModelMatrix swaps
     * in another array, which those calls then overwrite.
     */
    public float[] modelMatrix = new float[16];
    /**
     * Null until setViewMatrix is called, and the GLES20 draw and drawLabel methods multiply by
     * it, so it must be set before they run.
     */
    public float[] viewMatrix;
    /**
     * Scratch matrix for draw and drawLabel: it first holds view times model for the MV uniform,
     * then the billboarded product, then the final projection product.
     */
    public final float[] mvpMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public double[] pos = {0.0, 0.0, 0.0};

    public CreateTexture() {

        quadVertices = CreateTexture.createFloatBuffer(
                new float[]{
                        -1.0f, -1.0f, 0.0f,
                        1.0f, -1.0f, 0.0f,
                        -1.0f, 1.0f, 0.0f,
                        1.0f, 1.0f, 0.0f
                });

        labelVertices = CreateTexture.createFloatBuffer(
                new float[]{
                        0.0f, -0.5f, 0.0f,
                        8.0f, -0.5f, 0.0f,
                        -0.0f, 0.5f, 0.0f,
                        8.0f, 0.5f, 0.0f
                });

        texCoords = CreateTexture.createFloatBuffer(new float[]{
                0.0f, 0.0f,
                1.0f, 0.0f,
                0.0f, 1.0f,
                1.0f, 1.0f
        });
    }

    /**
     * Allocates a direct buffer of 4 bytes per float, so 12 floats give 48 bytes, and returns what
     * FloatBufferFiller.fill makes of it with the array and start index 0; GL vertex pointers on
     * Android need direct buffers.
     */
    public static FloatBuffer createFloatBuffer(float[] array) {
        return FloatBufferFiller.fill(ByteBuffer.allocateDirect(array.length * 4), array, 0);
    }

    /**
     * Uploads a drawable resource as a mipmapped texture and returns its GL name; a GL context
     * must be current.
     */
    public static int loadMipmapTexture(final Context context,
                                        final int resourceId) {
        final int[] textureNames = new int[1];
        GLES20.glGenTextures(1, textureNames, 0);

        // The array starts at 0 and a generated name is never 0, so 0 here means no name was
        // produced; that case goes to ImageProxyCloser.throwRuntimeException instead of an upload.
        if (textureNames[0] != 0) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;   // No pre-scaling
            // With inScaled off the bitmap keeps the resource's pixel size instead of being scaled
            // for screen density, so the texture size matches the image.
            final Bitmap bitmap = BitmapLoader.decodeResourceWithOptions(
                    context.getResources(), resourceId,
                    options);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureNames[0]);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // Mipmaps are built from level 0, so this must follow the upload; without them the
            // mipmap minifying filter set next would leave the texture incomplete.
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_LINEAR_MIPMAP_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_LINEAR);
            // texImage2D has copied the pixels into GL, so the bitmap's memory can be freed here;
            // the bitmap must not be used afterward.
            bitmap.recycle();
        } else {
            ImageProxyCloser.throwRuntimeException("Error generating texture name.");
        }
        // The result is 0 only if ImageProxyCloser.throwRuntimeException returns.
        return textureNames[0];
    }

    /**
     * Same steps as loadMipmapTexture, but without mipmaps.
     */
    public static int loadTexture(final Context context,
                                  final int resourceId) {
        final int[] textureNames = new int[1];
        GLES20.glGenTextures(1, textureNames, 0);

        if (textureNames[0] != 0) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;   // No pre-scaling
            final Bitmap bitmap = BitmapLoader.decodeResourceWithOptions(
                    context.getResources(), resourceId,
                    options);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureNames[0]);
            // No mipmaps are generated here, so the minifying filter must be a non-mipmap one like
            // GL_LINEAR; the default mipmap filter would leave the texture incomplete, and it
            // would sample as black.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        } else {
            ImageProxyCloser.throwRuntimeException("Error generating texture name.");
        }
        return textureNames[0];
    }

    /**
     * Uploads an existing bitmap as a linear-filtered texture and recycles it, so the caller gives
     * up the bitmap and must not draw or reuse it afterward.
     */
    public static int loadTexture(Bitmap bitmap) {
        final int[] textureNames = new int[1];
        GLES20.glGenTextures(1, textureNames, 0);

        if (textureNames[0] != 0) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;   // No pre-scaling
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureNames[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        } else {
            ImageProxyCloser.throwRuntimeException("Error generating texture name.");
        }
        return textureNames[0];
    }

    // Method to delete a texture from graphics card memory.
    public void deleteTextures(GL10 gl) {
        // Goes through the GL10 interface and frees only the one name held in textureNames; names
        // returned by the static loaders are not held there.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDeleteTextures(1, textureNames, 0);
    }

    /**
     * Stores the caller's array reference and returns this for chaining; later draws overwrite its
     * four entries.
     */
    public CreateTexture setColor(float[] col) {
        this.color = col;
        return this;
    }

    public void setViewMatrix(float[] view) {
        this.viewMatrix = view;
    }

    public void setProjectionMatrix(float[] proj) {
        this.projectionMatrix = proj;
    }

    public void setModelMatrix(float[] model) {
        this.modelMatrix = model;
    }

    /**
     * Draws quadVertices centered on (p1x, p1y, p1z), facing the viewer, with a half-side of scale
     * eye-space units.
     */
    public void draw(float p1x, float p1y, float p1z, float p2x, float p2y, float scale,
                     int textureIndex, float headImage, float r, float g, float b, float a) {
        this.color[0] = r;
        this.color[1] = g;
        this.color[2] = b;
        this.color[3] = a;

        // Depth testing is switched off for the quad and is still off on return, while blending
        // and face culling are restored at the end.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        // ONE, ONE_MINUS_SRC_COLOR adds the texel color and darkens the background by that amount,
        // so black texels leave the scene unchanged.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
        GLES20.glDisable(GLES20.GL_CULL_FACE);

        // shaderHelper is null until initialize has run.
        GLES20.glUseProgram(shaderHelper.getProgramHandle());
        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.translateM(this.modelMatrix, 0, p1x, p1y, p1z);

        GLES20.glUniform4fv(colorHandle, 1, this.color, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIndex);
        GLES20.glUniform1i(textureHandle, 0);

        quadVertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT,
                false, 0, quadVertices);
        GLES20.glEnableVertexAttribArray(positionHandle);

        texCoords.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT,
                false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // Android matrices are column-major, so after this product elements 12 to 14 hold the
        // eye-space position of the anchor point.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        // The view-model product is uploaded before the next lines overwrite it.
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, mvpMatrix, 0);
        float temp = (float) Math.sqrt(mvpMatrix[0] * mvpMatrix[0] + mvpMatrix[1] * mvpMatrix[1] + mvpMatrix[2] * mvpMatrix[2]);
        // Putting scale on the diagonal of the upper 3x3 drops the view rotation while keeping the
        // translation column, so the quad always faces the camera; scale 0.5 makes it 1 unit
        // across in eye space.
        mvpMatrix[0] = scale;
        mvpMatrix[1] = 0;
        mvpMatrix[2] = 0;
        mvpMatrix[3] = 0.0f;
        mvpMatrix[4] = 0;
        mvpMatrix[5] = scale;
        mvpMatrix[6] = 0;
        mvpMatrix[7] = 0.0f;
        mvpMatrix[8] = 0;
        mvpMatrix[9] = 0;
        mvpMatrix[10] = scale;
        mvpMatrix[11] = 0.0f;
        mvpMatrix[12] = mvpMatrix[12];
        mvpMatrix[13] = mvpMatrix[13];
        mvpMatrix[14] = mvpMatrix[14];
        mvpMatrix[15] = 1.0f;
        // multiplyMM gives undefined results when the output overlaps an input, so the right
        // operand is a clone of mvpMatrix.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix.clone(), 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
    }

    /**
     * Works like the other draw, but snaps scale to one of two sizes and shifts the billboarded
     * quad sideways by p2x.
     */
    public void draw(float p1x, float p1y, float p1z, float p2x, float p2y, float[] p2z, float scale,
                     int textureIndex, float headImage, float r, float g, float b, float a) {
        this.color[0] = r;
        this.color[1] = g;
        this.color[2] = b;
        this.color[3] = a;

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // This call replaces the previous one, so the blending in effect is SRC_ALPHA, DST_ALPHA.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_DST_ALPHA);
        GLES20.glDisable(GLES20.GL_CULL_FACE);

        GLES20.glUseProgram(shaderHelper.getProgramHandle());

        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.translateM(this.modelMatrix, 0, p1x, p1y, p1z);

        GLES20.glUniform4fv(colorHandle, 1, this.color, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIndex);
        GLES20.glUniform1i(textureHandle, 0);

        quadVertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false,
                0, quadVertices);
        GLES20.glEnableVertexAttribArray(positionHandle);

        texCoords.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false,
                0, texCoords);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, mvpMatrix, 0);
        // Only two sizes result: 1 when scale exceeds 1, otherwise 0.001; 1.5 gives 1, while
        // exactly 1 gives 0.001, a quad a thousandth of a unit across.
        scale = scale > 1 ? 1f : 0.001f;
        mvpMatrix[0] = scale;
        mvpMatrix[1] = 0;
        mvpMatrix[2] = 0;
        mvpMatrix[3] = 0.0f;
        mvpMatrix[4] = 0;
        mvpMatrix[5] = scale;
        mvpMatrix[6] = 0;
        mvpMatrix[7] = 0.0f;
        mvpMatrix[8] = 0;
        mvpMatrix[9] = 0;
        mvpMatrix[10] = scale;
        mvpMatrix[11] = 0.0f;
        // Adding p2x after the rotation is removed moves the quad along screen x whatever the view
        // orientation; p2x 2 shifts it two eye-space units right.
        mvpMatrix[12] = mvpMatrix[12] + p2x;
        mvpMatrix[13] = mvpMatrix[13];
        mvpMatrix[14] = mvpMatrix[14];
        mvpMatrix[15] = 1.0f;
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix.clone(), 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false,
                mvpMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
    }

    /**
     * Uses a textScale of 1.
     */
    public void drawLabel(String label, float p1x, float p1y, float p1z, float p2x, float p2y, float[] p2z, float scale,
                          int textureIndex, float headImage, float r, float g, float b, float a) {
        this.drawLabel(label, p1x, p1y, p1z, p2x, p2y, p2z, scale, textureIndex, headImage, r, g, b, a, 1f);
    }

    /**
     * Draws labelVertices anchored at (p1x, p1y, p1z), sized from p2y and textScale, shifted
     * sideways by p2x, and textured with textureIndex.
     */
    public void drawLabel(String label, float p1x, float p1y, float p1z, float p2x, float p2y, float[] p2z, float scale,
                          int textureIndex, float headImage, float r, float g, float b, float a, float textScale) {
        this.color[0] = r;
        this.color[1] = g;
        this.color[2] = b;
        this.color[3] = a;

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_DST_ALPHA);
        GLES20.glDisable(GLES20.GL_CULL_FACE);

        GLES20.glUseProgram(shaderHelper.getProgramHandle());

        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.translateM(this.modelMatrix, 0, p1x, p1y, p1z);

        GLES20.glUniform4fv(colorHandle, 1, this.color, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIndex);
        GLES20.glUniform1i(textureHandle, 0);

        labelVertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false,
                0, labelVertices);
        GLES20.glEnableVertexAttribArray(positionHandle);

        texCoords.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false,
                0, texCoords);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, mvpMatrix, 0);
        final float p2zAbs = Math.abs(p2y);
        // Size grows with |p2y| and textScale, and textScale is floored at 0.1; p2y -50 with
        // textScale 2 gives t = 50 / 25 * 2 = 4, a label 32 by 4 units, p2y 25 with textScale 0.05
        // gives 0.1, and p2y 0 gives a zero-size label.
        final float t = p2zAbs / 25f * Math.max(0.1f, textScale);
        mvpMatrix[0] = t;
        mvpMatrix[1] = 0;
        mvpMatrix[2] = 0;
        mvpMatrix[3] = 0.0f;
        mvpMatrix[4] = 0;
        mvpMatrix[5] = t;
        mvpMatrix[6] = 0;
        mvpMatrix[7] = 0.0f;
        mvpMatrix[8] = 0;
        mvpMatrix[9] = 0;
        mvpMatrix[10] = t;
        mvpMatrix[11] = 0.0f;
        mvpMatrix[12] = mvpMatrix[12] + p2x;
        mvpMatrix[13] = mvpMatrix[13];
        mvpMatrix[14] = mvpMatrix[14];
        mvpMatrix[15] = 1.0f;
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix.clone(), 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false,
                mvpMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
    }

    /// Draws a textured quad at a screen position using the fixed-function pipeline
    /// and returns the applied scale factor.
    public float renderTextureAt(GL10 gl,
                                 double xLoc, double yLoc, float depth,
                                 float screenWidth, float screenHeight,
                                 int textureName, double zoomLevel, float squConst,
                                 float rotation, float red, float green, float blue,
                                 float alpha) {
        // Both arrays become new direct buffers on every call, rather than reusing quadVertices
        // and texCoords.
        float[] quadCoords = {
                -1, -1, 0,
                1, -1, 0,
                -1, 1, 0,
                1, 1, 0
        };
        float[] textureCoords = {
                0, 0,
                1, 0,
                0, 1,
                1, 1
        };
        // Checking the size vs. the width
        float hToW = screenHeight / screenWidth;
        // xLoc and yLoc are pixel offsets from the screen center: doubling and then dividing by
        // the size maps half the width or height to 1.
        float x = (float) (xLoc * 2.0 / screenWidth);
        float y = (float) (2.0 * yLoc / screenHeight);

        // Stretches the longer axis to fit the orthographic box below; width 1000 and height 2000
        // give hToW 2, and yLoc 500 becomes y 1 in a box whose top is at 2, halfway from the
        // center to the top.
        if (screenHeight > screenWidth)
            y *= hToW;
        else
            x /= hToW;

        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_COLOR);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        // Both matrix stacks are pushed here and popped after drawing, so the caller's projection
        // and modelview come back unchanged.
        gl.glPushMatrix();
        gl.glLoadIdentity();
        // The shorter screen side spans -1 to 1 so pixels stay square; the z range keeps the quad
        // visible for depth from -1.5 up to 1500000.
        if (screenHeight > screenWidth)
            gl.glOrthof(-1, 1, -hToW, hToW, -1.5f, 1500000.0f);
        else
            gl.glOrthof(-1 / hToW, 1 / hToW, -1, 1, -1.5f, 1500000.0f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPushMatrix();
        gl.glLoadIdentity();
        // In this call order the vertices are rotated first, then scaled, then moved, so squConst
        // stretches the rotated quad along screen y; zoomLevel 3 gives scale 0.3.
        gl.glTranslatef(x, y, -depth);
        float scale = (float) (0.1f * zoomLevel);
        gl.glScalef(scale, scale * squConst, 1.0f);
        gl.glRotatef(rotation, 0, 0, 1.0f);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, createFloatBuffer(quadCoords));
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureName);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, createFloatBuffer(textureCoords));
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glColor4f(red, green, blue, alpha);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glPopMatrix();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPopMatrix();

        // Depth test and lighting are switched on and blending off on exit, whatever their state
        // was on entry.
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_BLEND);
        return scale;
    }

    /**
     * GLES20 counterpart of the GL10 method: xLoc and yLoc are pixel coordinates from the top-left
     * corner with y growing downward, and its matrices are local, so mvpMatrix and the view and
     * projection fields are left as they were.
     */
    public void renderTextureAt(double xLoc, double yLoc, float depth,
                                float screenWidth, float screenHeight,
                                int textureName, double zoomLevel, float squConst,
                                float rotation, float red, float green, float blue,
                                float alpha) {
        this.color[0] = red;
        this.color[1] = green;
        this.color[2] = blue;
        this.color[3] = alpha;

        // Checking the size vs. the width
        float hToW = screenHeight / screenWidth;
        // Width 1080, height 1920, xLoc 1080 and yLoc 0 give x 1 and y 1, then y 1.78 after the
        // portrait correction, the top-right corner of the box.
        float x = (float) ((xLoc - screenWidth / 2) * 2.0 / screenWidth);
        float y = (float) ((screenHeight / 2 - yLoc) * 2.0 / screenHeight);
        if (screenHeight > screenWidth)
            y *= hToW;
        else
            x /= hToW;

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Blends with SRC_ALPHA, DST_ALPHA, the same setting the GLES20 draw and drawLabel methods
        // end up with.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_DST_ALPHA);
        float[] mp = new float[16];
        float[] mv = new float[16];
        float[] mM = new float[16];
        float[] mvp = new float[16];
        float[] vp = new float[16];

        if (screenHeight > screenWidth)
            Matrix.orthoM(mp, 0, -1, 1, -hToW, hToW, -1, 149597.88f);
        else
            Matrix.orthoM(mp, 0, -1 / hToW, 1 / hToW, -1, 1, -1, 149597.88f);
        // The eye sits at the origin looking down -z with +y up, which gives an identity view; the
        // quad is then placed at z -1, inside the -1 to 149597.88 depth range.
        Matrix.setLookAtM(mv, 0, 0, 0, 0, 0, 0, -1.0f, 0, 1, 0);
        float scale = (float) (0.1f * zoomLevel);
        GLES20.glUseProgram(shaderHelper.getProgramHandle());
        Matrix.setIdentityM(mM, 0);
        Matrix.translateM(mM, 0, x, y, -1);
        // Same translate, scale, rotate order as the GL10 version, so squConst again stretches
        // along screen y.
        Matrix.scaleM(mM, 0, scale, scale * squConst, 1.0f);
        Matrix.rotateM(mM, 0, rotation, 0, 0, 1.0f);
        GLES20.glUniform4fv(colorHandle, 1, this.color, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureName);
        GLES20.glUniform1i(textureHandle, 0);
        quadVertices.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false,
                0, quadVertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoords.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false,
                0, texCoords);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // The MV uniform gets view times model, and the MVP uniform gets projection times that.
        Matrix.multiplyMM(vp, 0, mv, 0, mM, 0);
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, vp, 0);
        Matrix.multiplyMM(mvp, 0, mp, 0, vp, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvp, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        // Face culling is left as it was, unlike in draw and drawLabel.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Must run with a GL context current before any GLES20 draw: it builds the label program from
     * the raw shader resources and, through initializeHandlers, fills this instance's handle
     * fields.
     */
    public void initialize(Context context) {
        shaderHelper = new ShaderHelperOld() {
            @Override
            public final String getVertexShader(Context context) {
                return ResourceFileReader.readTextFileFromRawResource(context, R.raw.vertex_shader_label);
            }

            @Override
            public final String getFragmentShader(Context context) {
                return ResourceFileReader.readTextFileFromRawResource(context, R.raw.fragment_shader_label);
            }

            @Override
            public final void initializeHandlers(final int programHandle) {
                // The names must match the shader sources; glGetUniformLocation and
                // glGetAttribLocation give -1 for a name they don't find, and GL ignores uniform
                // updates to location -1.
                mvpMatrixHandle = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
                mvMatrixHandle = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix");
                textureHandle = GLES20.glGetUniformLocation(programHandle, "u_Texture");
                positionHandle = GLES20.glGetAttribLocation(programHandle, "a_Position");
                texCoordHandle = GLES20.glGetAttribLocation(programHandle, "a_TexCoordinate");
                colorHandle = GLES20.glGetUniformLocation(programHandle, "u_Color");
            }
        };
        shaderHelper.createProgramHandle(new String[]{"a_Position", "a_TexCoordinate"}, context);
    }
}
