/*
 * Builds a paraboloid surface of revolution as one triangle strip of positions and texture
 * coordinates, uploads it to vertex buffer objects, and draws it with a bitmap texture. init or
 * initCurved must run on a thread with a current GL context: each uploads the bitmap with mipmaps,
 * fills both arrays ring pair by ring pair, and replaces any earlier GL buffers. Before draw the
 * caller must bind the shader program, pass its handle to initializeHandlers and set the view
 * matrix, which has no default array; the projection and model matrices start as zero-filled
 * arrays and are stored by reference when set.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import unnamed.GraphicsHelpers;
import unnamed.FloatBufferFiller;
import unnamed.ImageProxyCloser;

public class OpenGLParaboloid {
    public static boolean m_UseMipmapping = false;

    public int mvMatrixLocation;
    public int mvpMatrixLocation;
    public int textureLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int colorLocation;
    public int timeLocation;
    public float radius;
    public int slices;
    public int stacks;
    /**
     * Client-side copies of the mesh; draw reads from them when the buffer objects are not ready.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public Bitmap bitmap;
    public int vertexBufferId = 0;
    public int texCoordBufferId = 0;
    /**
     * True only when both buffer names were generated; uploadBuffers returns early while it is
     * set, so init clears it to force a new upload.
     */
    public boolean buffersReady = false;
    public float[] texCoords = null;
    public float[] viewMatrix;
    public float[] projectionMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    private final float[] mvMatrix = new float[16];
    public float[] color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Multiplied into the radius by init and initCurved, so it must be set before they run.
     */
    public float radiusScale = 1.0f;
    public float time = 0.0f;
    public float[] modelMatrix = new float[16];
    public final int[] textureId = new int[1];

    public static FloatBuffer toFloatBuffer(float[] values) {
        // 4 bytes per float for the direct buffer.
        return FloatBufferFiller.fill(ByteBuffer.allocateDirect(values.length * 4), values, 0);
    }

    public final void uploadTexture() {
        if (bitmap == null) {
            return;
        }

        // Frees any earlier texture so repeated init calls do not leave old texture names
        // allocated.
        if (textureId[0] != 0) {
            GLES20.glDeleteTextures(1, textureId, 0);
        }
        GLES20.glGenTextures(1, textureId, 0);

        // A zero name means generation failed; the error helper is called and nothing is uploaded.
        if (textureId[0] == 0) {
            ImageProxyCloser.throwRuntimeException("Error generating texture name.");
            return;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);

        // The minifying filter samples mipmaps, so the glGenerateMipmap call below is required;
        // without a full mipmap chain the texture is incomplete under OpenGL ES 2.0 and samples as
        // black.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // Uploads level 0 in the bitmap's own format and type to the texture bound just above.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
    }

    public final void uploadBuffers() {
        if (buffersReady) return;

        int[] buffers = new int[2];
        GLES20.glGenBuffers(2, buffers, 0);
        vertexBufferId = buffers[0];
        texCoordBufferId = buffers[1];

        if (vertexBufferId != 0 && vertexBuffer != null) {
            ((Buffer) vertexBuffer).position(0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
            // Byte size is capacity times 4, covering the whole array regardless of position.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4,
                    vertexBuffer, GLES20.GL_STATIC_DRAW);
        }

        if (texCoordBufferId != 0 && texCoordBuffer != null) {
            ((Buffer) texCoordBuffer).position(0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferId);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoordBuffer.capacity() * 4,
                    texCoordBuffer, GLES20.GL_STATIC_DRAW);
        }

        // Unbinding lets later client-memory attribute pointers be read as memory rather than as
        // offsets into this buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        buffersReady = vertexBufferId != 0 && texCoordBufferId != 0;
    }

    public void deleteTextures() {
        GLES20.glDeleteTextures(1, textureId, 0);
        // Zeroing the name keeps uploadTexture from deleting it a second time.
        textureId[0] = 0;
        if (buffersReady) {
            int[] buffers = new int[]{vertexBufferId, texCoordBufferId};
            GLES20.glDeleteBuffers(2, buffers, 0);
            vertexBufferId = 0;
            texCoordBufferId = 0;
            buffersReady = false;
        }
    }

    public void draw(final int type) {
        GLES20.glUniform4fv(colorLocation, 1, color, 0);

        // glGetUniformLocation gives -1 when the shader lacks u_Time, so the uniform is set only
        // when present.
        if (timeLocation >= 0) {
            GLES20.glUniform1f(timeLocation, time);
        }

        // Culling is off so both faces of the open surface are drawn.
        GLES20.glDisable(GLES20.GL_CULL_FACE);


        // Binds the texture to unit 0 and points the sampler at that unit.
        if (texCoords != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
            GLES20.glUniform1i(textureLocation, 0);
        }

        // With buffer objects the last pointer argument is a byte offset into the bound buffer, 0
        // here; otherwise the attributes read straight from the client buffers, whose positions
        // are reset first.
        if (buffersReady) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
            GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(positionLocation);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferId);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(texCoordLocation);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        } else {
            ((Buffer) vertexBuffer).position(0);
            GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
            GLES20.glEnableVertexAttribArray(positionLocation);

            ((Buffer) texCoordBuffer).position(0);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
            GLES20.glEnableVertexAttribArray(texCoordLocation);
        }

        // Model-view is view times model; the projection is then applied into a separate array,
        // since multiplyMM must not write into one of its inputs.
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);

        GLES20.glUniformMatrix4fv(mvMatrixLocation, 1, false, mvMatrix, 0);

        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);


        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);


        // Example: slices 10 and stacks 20 give 10*20*2 = 400 vertices. The buffers hold
        // slices*(2*stacks + 2) = 420.
        final int vertexCount = slices * stacks * 2;
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);

        // Attribute arrays are disabled again so later draws with other programs do not read these
        // bindings.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);


    }

    public float getRadius() {
        return radius;
    }

    /**
     * Returns this so calls can be chained, e.g. setRadiusScale(2f).init(...).
     */
    public OpenGLParaboloid setRadiusScale(float scale) {
        radiusScale = scale;
        return this;
    }

    public void setTime(float t) {
        time = t;
    }

    public void setModelMatrix(float[] matrix) {
        // Stores the reference, so later changes by the caller show up in the next draw.
        modelMatrix = matrix;
    }

    public void init(final int slices,
                     final int stacks,
                     final float r,
                     final float c,
                     final boolean invtc,
                     final Context context, Bitmap texture) {
        this.bitmap = texture;

        uploadTexture();

        float modRadius = r;
        // Example: r 10 with scale 2 gives a mesh radius of 20.
        this.radius = radiusScale * modRadius;
        this.slices = slices;
        this.stacks = stacks;

        // Each slice needs 2 vertices per stack plus one repeated pair. Example: slices 1, stacks
        // 2 give 3*1*6 = 18 floats; the stack loop fills 12 and the repeat after it fills indices
        // 12..17, exactly the end of the array.
        float[] tmpVerts = new float[3 * slices * (stacks * 2 + 2)];

        this.texCoords = new float[2 * slices * (stacks * 2 + 2)];

        int offset = 0;
        int tcoffset = 0;
        for (int i = 0; i < slices; i++) {

            // d2 and d3 are the inner and outer ring fractions i/slices and (i+1)/slices. A ring's
            // height is radius times the fraction squared and its distance from the axis is
            // c*radius times the square root of that square, the fraction itself, so height =
            // radius*(distance/(c*radius))^2, a parabola turned about the y axis.
            final double d2 = (double) i / slices;
            final double d3 = (double) (i + 1) / slices;
            final double p2 = d2 * d2;
            final double p3 = d3 * d3;
            final double pSqrt = Math.sqrt(p2);
            final double pSqrt3 = Math.sqrt(p3);

            for (int j = 0; j < stacks; j++) {

                // The angle steps by 2π/(stacks-1), so j = 0 and j = stacks-1 meet at 0 and 2π and
                // close the ring; with stacks 5 the steps are 90°. stacks must be at least 2: at 1
                // this is 0.0/0 = NaN.
                final double phi = j * 6.283185307179586 / (stacks - 1);
                final double cosPhi = Math.cos(phi);
                final double sinPhi = Math.sin(phi);

                // Each stack writes an inner-ring vertex and then an outer-ring one, so
                // consecutive pairs form the strip's quads.
                tmpVerts[offset] = (float) (c * radius * pSqrt * cosPhi);
                tmpVerts[offset + 1] = (float) (radius * p2);
                tmpVerts[offset + 2] = (float) (c * radius * pSqrt * sinPhi);
                tmpVerts[offset + 3] = (float) (c * radius * pSqrt3 * cosPhi);
                tmpVerts[offset + 4] = (float) (radius * p3);
                tmpVerts[offset + 5] = (float) (radius * c * pSqrt3 * sinPhi);

                if (texCoords != null) {
                    // u runs from 1 at j = 0 down to 0 at the last stack; v is 1 at the axis ring
                    // and falls to 0 at the outer rim.
                    final float phiCoord = 1.0f - 1.0f / (stacks - 1) * j;
                    texCoords[tcoffset] = phiCoord;
                    texCoords[tcoffset + 1] = 1 - ( (float) i / slices);
                    texCoords[tcoffset + 2] = phiCoord;
                    texCoords[tcoffset + 3] = 1 - ( (float) (i + 1) / slices);
                }

                offset += 6;
                if (texCoords != null) {
                    tcoffset += 4;
                }
            }

            // repeat the last vertex pair; the next slice starts writing at the same offset
            tmpVerts[offset] = tmpVerts[offset - 3];
            tmpVerts[offset + 3] = tmpVerts[offset - 3];

            tmpVerts[offset + 1] = tmpVerts[offset - 2];
            tmpVerts[offset + 4] = tmpVerts[offset - 2];

            tmpVerts[offset + 2] = tmpVerts[offset - 1];
            tmpVerts[offset + 5] = tmpVerts[offset - 1];

            if (texCoords != null) {
                texCoords[tcoffset] = texCoords[tcoffset - 2];
                texCoords[tcoffset + 2] = texCoords[tcoffset - 2];

                texCoords[tcoffset + 1] = texCoords[tcoffset - 1];
                texCoords[tcoffset + 3] = texCoords[tcoffset - 1];
            }

        }

        vertexBuffer = toFloatBuffer(tmpVerts);

        if (texCoords != null) {
            texCoordBuffer = toFloatBuffer(texCoords);
        }

        // Frees buffers from an earlier init; names of 0 are ignored by glDeleteBuffers, and
        // clearing the flag makes uploadBuffers upload the new data.
        GLES20.glDeleteBuffers(2, new int[]{vertexBufferId, texCoordBufferId}, 0);
        buffersReady = false;
        uploadBuffers();
    }

    public void initCurved(final int slices,
                           final int stacks,
                           final float r,
                           final float c,
                           final boolean invtc,
                           final Context context, Bitmap texture, float curveAmount) {
        this.bitmap = texture;

        uploadTexture();

        float modRadius = r;
        this.radius = radiusScale * modRadius;
        this.slices = slices;
        this.stacks = stacks;

        float[] tmpVerts = new float[3 * slices * (stacks * 2 + 2)];

        this.texCoords = new float[2 * slices * (stacks * 2 + 2)];

        int offset = 0;
        int tcoffset = 0;
        for (int i = 0; i < slices; i++) {

            final double d2 = (double) i / slices;
            final double d3 = (double) (i + 1) / slices;
            final double p2 = d2 * d2;
            final double p3 = d3 * d3;
            final double pSqrt = Math.sqrt(p2);
            final double pSqrt3 = Math.sqrt(p3);

            // The curve term grows with the square of the ring fraction and is zero at the axis;
            // curveAmount 0.5, radius 10 and fraction 0.5 give 1.25.
            final double curve2 = curveAmount * radius * d2 * d2;

            final double curve3 = radius * curveAmount * d3 * d3;
            for (int j = 0; j < stacks; j++) {

                final double phi = j * 6.283185307179586 / (stacks - 1);
                final double cosPhi = Math.cos(phi);
                final double sinPhi = Math.sin(phi);

                // x comes from the helper given c*radius, the ring distance, cos φ and the curve
                // term, in place of init's plain c*radius*d*cos φ; y and z are the same as in
                // init.
                tmpVerts[offset] = (float) GraphicsHelpers.multiplyAddScaled(c * radius, pSqrt, cosPhi, curve2);
                tmpVerts[offset + 1] = (float) (radius * p2);
                tmpVerts[offset + 2] = (float) (c * radius * pSqrt * sinPhi);
                tmpVerts[offset + 3] = (float) GraphicsHelpers.multiplyAddScaled(c * radius, pSqrt3, cosPhi, curve3);
                tmpVerts[offset + 4] = (float) (radius * p3);
                tmpVerts[offset + 5] = (float) (radius * c * pSqrt3 * sinPhi);

                if (texCoords != null) {
                    final float phiCoord = 1.0f - 1.0f / (stacks - 1) * j;
                    texCoords[tcoffset] = phiCoord;
                    texCoords[tcoffset + 1] = 1 - ( (float) i / slices);
                    texCoords[tcoffset + 2] = phiCoord;
                    texCoords[tcoffset + 3] = 1 - ( (float) (i + 1) / slices);
                }

                offset += 6;
                if (texCoords != null) {
                    tcoffset += 4;
                }
            }

            // repeat the last vertex pair; the next slice starts writing at the same offset
            tmpVerts[offset] = tmpVerts[offset - 3];
            tmpVerts[offset + 3] = tmpVerts[offset - 3];

            tmpVerts[offset + 1] = tmpVerts[offset - 2];
            tmpVerts[offset + 4] = tmpVerts[offset - 2];

            tmpVerts[offset + 2] = tmpVerts[offset - 1];
            tmpVerts[offset + 5] = tmpVerts[offset - 1];

            if (texCoords != null) {
                texCoords[tcoffset] = texCoords[tcoffset - 2];
                texCoords[tcoffset + 2] = texCoords[tcoffset - 2];

                texCoords[tcoffset + 1] = texCoords[tcoffset - 1];
                texCoords[tcoffset + 3] = texCoords[tcoffset - 1];
            }

        }

        vertexBuffer = toFloatBuffer(tmpVerts);

        if (texCoords != null) {
            texCoordBuffer = toFloatBuffer(texCoords);
        }

        GLES20.glDeleteBuffers(2, new int[]{vertexBufferId, texCoordBufferId}, 0);
        buffersReady = false;
        uploadBuffers();
    }

    /**
     * Must be called with the program handle used for drawing, before draw, since every location
     * that draw uses is looked up here.
     */
    public void initializeHandlers(int programHandle) {
        mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
        mvMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix");
        textureLocation = GLES20.glGetUniformLocation(programHandle, "u_Texture");
        positionLocation = GLES20.glGetAttribLocation(programHandle, "a_Position");
        texCoordLocation = GLES20.glGetAttribLocation(programHandle, "a_TexCoordinate");
        colorLocation = GLES20.glGetUniformLocation(programHandle, "u_Color");
        timeLocation = GLES20.glGetUniformLocation(programHandle, "u_Time");
    }

    /**
     * Stores the caller's array, not a copy.
     */
    public void setColor(float[] rgba) {
        color = rgba;
    }

    public void setProjectionMatrix(final float[] matrix) {
        projectionMatrix = matrix;
    }

    public void setViewMatrix(final float[] matrix) {
        viewMatrix = matrix;
    }
}
