/*
 * Draws one polyline in 3D, such as an orbit path, as a line strip or closed loop in a single
 * uniform color. The constructor builds the shader program through the base class, which hands its
 * handle to initializeHandlers; init stores the vertex array and fills a direct buffer, and draw
 * needs that data plus the inherited view and projection matrices. Marking and alpha change the
 * color, and night mode, read from the default shared preferences on each draw, passes it through
 * the red night filter.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.preference.PreferenceManager;

import com.sollazo.designsystem.theme.RedNightColorMapper;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.NightModeSettings;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import unnamed.FloatBufferFiller;

public class OpenGLOrbit extends ShaderHelperOld {
    /**
     * Subtracted from every vertex in draw by a translation, so coordinates are drawn relative to
     * this point.
     */
    public final float[] renderOrigin = new float[]{0.0f, 0.0f, 0.0f};
    public final Context context;
    public float[] vertices;
    public boolean marked = false;
    public FloatBuffer vertexBuffer;
    public int mvpMatrixLocation;
    public int mvMatrixLocation;
    public int positionLocation;
    /**
     * RGBA; red stays 1, green and blue are overwritten by draw from marked, and alpha comes from
     * setAlpha.
     */
    public final float[] color = new float[]{1.0f, 1.0f, 1.0f, .3f};

    public OpenGLOrbit(Context context) {
        this.context = context;

        String[] attributes = new String[]{
                "a_Position"
        };

        createProgramHandle(attributes, context);
    }

    /**
     * Shares the source's vertex array and buffer references rather than copying them, and builds
     * no program of its own.
     */
    public OpenGLOrbit(OpenGLOrbit shared) {
        this.vertexBuffer = shared.vertexBuffer;
        this.context = shared.context;
        this.vertices = shared.vertices;
    }

    /**
     * Drops only this object's references; a copy keeps its own.
     */
    public void clear() {
        vertices = null;
        vertexBuffer = null;
    }

    public OpenGLOrbit copy() {
        return new OpenGLOrbit(this);
    }

    public void draw(boolean closedPath, float thickness) {
        GLES20.glUseProgram(getProgramHandle());

        Matrix.setIdentityM(scratchMatrix, 0);
        Matrix.translateM(scratchMatrix, 0, -renderOrigin[0], -renderOrigin[1], -renderOrigin[2]);

        int colorHandle = GLES20.glGetUniformLocation(getProgramHandle(), "u_Color");

        // Green and blue are rewritten on every draw to reflect the marked state.
        if (!marked) {
            color[1] = 1.0f;
            color[2] = 1.0f;
        } else {
            color[1] = 0.6f;
            color[2] = 0.6f;
        }

        final Context context = this.context;
        float[] drawColor = color;
        if (NightModeSettings.isNightMode(PreferenceManager.getDefaultSharedPreferences(context))) {
            // The color is turned into 0..255 ARGB for the filter, so alpha 0.3 becomes
            // round(76.5) = 77. The filtered result goes into a new array, leaving the stored
            // color unfiltered for the next draw.
            final int colorARGB = RedNightColorMapper.INSTANCE.applyNightFilter(Color.argb(Math.round(color[3] * 255), Math.round(color[0] * 255), Math.round(color[1] * 255), Math.round(color[2] * 255)), true, true, NightModeSettings.getRedAmount(PreferenceManager.getDefaultSharedPreferences(context)), NightModeSettings.getBrightness(PreferenceManager.getDefaultSharedPreferences(context)));

            drawColor = new float[]{Color.red(colorARGB) / 255f, Color.green(colorARGB) / 255f,
                    Color.blue(colorARGB) / 255f, Color.alpha(colorARGB) / 255f};
        }

        GLES20.glUniform4fv(colorHandle, 1, drawColor, 0);

        ((Buffer) vertexBuffer).position(0);

        // The buffer position is reset first because the pointer reads from the buffer's current
        // position; 3 floats per vertex, tightly packed.
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false,
                0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);

        // Model-view is the view times the origin translation, uploaded as u_MVMatrix before the
        // projection is applied.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, scratchMatrix, 0);

        GLES20.glUniformMatrix4fv(mvMatrixLocation, 1, false, mvpMatrix, 0);

        // The product goes to scratchMatrix and is copied back because multiplyMM must not write
        // into one of its own inputs.
        Matrix.multiplyMM(scratchMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);
        System.arraycopy(scratchMatrix, 0, mvpMatrix, 0, 16);

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);

        GLES20.glLineWidth(thickness);

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(770, 771);

        if (closedPath) {
            // Vertex count is floats divided by 3, e.g. 300 floats give 100 points; the loop form
            // joins the last point back to the first.
            GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, vertices.length / 3);
        } else {
            GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, vertices.length / 3);
        }

        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public String getFragmentShader(Context context) {
        Integer resourceId = R.raw.fragment_shader_notex_and_emission;
        // Reads with the context kept at construction rather than the argument.
        return ResourceFileReader.readTextFileFromRawResource(this.context, resourceId);
    }

    @Override
    public String getVertexShader(Context context) {
        Integer resourceId = R.raw.vertex_shader_no_tex_my;
        return ResourceFileReader.readTextFileFromRawResource(this.context, resourceId);
    }

    public boolean hasData() {
        return vertices != null && vertices.length > 0;
    }

    public void init(float[] v) {
        this.vertices = v;


        // 4 bytes per float.
        this.vertexBuffer = FloatBufferFiller.fill(ByteBuffer.allocateDirect(vertices.length * 4), vertices, 0);

        // built but never stored
        final int size = vertices.length * 4 / 3;
        // One RGBA value per vertex: 9 floats (3 vertices) give 12.
        final float[] white = new float[size];
        for (int i = 0; i < size; i++) {
            white[i] = 1f;
        }

        final ByteBuffer whiteByteBuffer = java.nio.ByteBuffer.allocateDirect(white.length * 4);
        whiteByteBuffer.order(java.nio.ByteOrder.nativeOrder());
        final FloatBuffer whiteBuffer = whiteByteBuffer.asFloatBuffer();
        whiteBuffer.put(white);
        ((Buffer) whiteBuffer).position(0);
    }

    @Override
    public void initializeHandlers(int programHandle) {
        mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
        mvMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix");
        positionLocation = GLES20.glGetAttribLocation(programHandle, "a_Position");
    }

    public void setAlpha(float alpha) {
        this.color[3] = alpha;
    }

    public void setMarked(boolean mark) {
        marked = mark;
    }

    public void setRenderOrigin(float originX, float originY, float originZ) {
        renderOrigin[0] = originX;
        renderOrigin[1] = originY;
        renderOrigin[2] = originZ;
    }
}
