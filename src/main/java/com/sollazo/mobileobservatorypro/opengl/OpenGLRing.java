/*
 * Builds a flat ring of triangle-strip vertices in the XZ plane between an inner and an outer
 * radius, textures it across its width, and draws it blended with an alpha cutoff. init must run
 * first, with a current GL context: it uploads the texture, fills the vertex, texture-coordinate
 * and colour arrays, and sets segments. Before each draw, setPlanetRadius and setSunDirection
 * supply the shadow inputs. draw then recomputes a grey shade for every vertex through
 * computeShadowFactor and setVertexColor and rewrites colorBuffer, so the texture is darkened
 * where the planet hides the Sun.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import unnamed.FloatBufferFiller;

/**
 * Планетарное кольцо для OpenGL ES 1.x с простой аналитической тенью планеты.
 * Почти прозрачные участки кольца отсекаются альфа-тестом.
 */
public class OpenGLRing {
    /**
     * Default Sun direction, the +X unit vector, restored by setSunDirection when the given
     * direction is missing or degenerate.
     */
    public static final float[] redColor = new float[] { 1.0f, 0.0f, 0.0f };

    public FloatBuffer vertexBuffer;
    public FloatBuffer colorBuffer;
    public FloatBuffer texCoordBuffer;
    public int segments;
    public float[] vertexColors;
    public float innerRadius;
    public float outerRadius;
    public float[] texCoordArray = null;
    public float planetRadius = 0.0f;

    /**
     * Unit vector toward the Sun in the ring's local frame, read by computeShadowFactor;
     * setSunDirection overwrites its three values in place.
     */
    public final float[] sunDirection = new float[] { redColor[0], redColor[1], redColor[2] };

    /**
     * Direct buffer sized at four bytes per float, filled from fArr by FloatBufferFiller.
     */
    public static FloatBuffer toFloatBuffer(float[] fArr) {
        return FloatBufferFiller.fill(ByteBuffer.allocateDirect(fArr.length * 4), fArr, 0);
    }

    /**
     * Returns a brightness multiplier for the ring point (x, 0, z): 1 when the point is
     * unshadowed, falling to 0.15 deep in the planet's shadow.
     */
    public final float computeShadowFactor(float x, float z) {
        // A planet radius of zero or less turns shadowing off.
        if (planetRadius <= 0.0f)
            return 1.0f;

        // Projection of the point onto the Sun direction; a zero or positive value means the point
        // lies on the Sun's side of the planet centre and cannot be shaded.
        float sunAlong = (sunDirection[0] * x) + (sunDirection[1] * 0.0f) + (sunDirection[2] * z);
        if (sunAlong >= 0.0f)
            return 1.0f;

        // Distance from the point to the shadow axis through the planet centre, by Pythagoras:
        // |p|² minus its along-axis part squared; the clamp keeps rounding from producing the
        // square root of a negative number.
        float planeDistance = (float) Math.sqrt(Math.max(0.0f, x * x + z * z - sunAlong * sunAlong));
        // Half-width of the penumbra band around the planet radius. Example: planet radius 1 and
        // ring 1.25 to 2.2 give max(0.18, 0.019) = 0.18, so the edges are 0.82 and 1.18.
        float softness = Math.max(planetRadius * 0.18f, (outerRadius - innerRadius) * 0.02f);
        float edge0 = planetRadius - softness;
        float edge1 = planetRadius + softness;

        // Мягко, но заметно затеняем кольцо в тени планеты.
        float shadowAmount;
        // Equal edges would make the divisor below zero, so a hard step is used instead.
        if (edge0 == edge1) {
            shadowAmount = planeDistance < edge0 ? 0.0f : 1.0f;
        } else {
            // Position of the point across the penumbra, clamped to 0..1; with edges 0.82 and
            // 1.18, a distance of 1.0 gives 0.18 / 0.36 = 0.5.
            float visibility = Math.max(0.0f, Math.min(1.0f, (planeDistance - edge0) / (edge1 - edge0)));
            shadowAmount = FloatBufferFiller.smoothStepTerm(visibility, 2.0f, 3.0f, visibility * visibility);
        }
        // Keeps 15% of the brightness at full shadow: a shadowAmount of 0 gives 1 − 0.85 = 0.15,
        // and a shadowAmount of 1 gives 1.
        return 1.0f - (1.0f - shadowAmount) * 0.85f;
    }

    /**
     * Writes one RGBA colour of four floats at colorsOffset, with the grey shadowFactor in RGB and
     * opaque alpha, so under modulate only the texture's alpha feeds the alpha test and blending.
     */
    public final void setVertexColor(float shadowFactor, int colorsOffset) {
        vertexColors[colorsOffset] = shadowFactor;
        vertexColors[colorsOffset + 1] = shadowFactor;
        vertexColors[colorsOffset + 2] = shadowFactor;
        vertexColors[colorsOffset + 3] = 1.0f;
    }

    /**
     * Single texture name, filled by init only when a bitmap is given; draw binds it and
     * deleteTextures releases it.
     */
    public final int[] textureIds = new int[1];

    /**
     * Освобождает ресурсы OpenGL (текстуры).
     * <p>
     * Вызывается, когда объект больше не нужен.
     * </p>
     *
     * @param gl экземпляр {@link GL10}
     */
    public void deleteTextures(GL10 gl) {
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDeleteTextures(1, textureIds, 0);
    }

    /**
     * Отрисовывает кольцо.
     * <p>
     * Текстура кольца проходит все четыре канала: RGB и alpha. Прозрачные участки кольца не рисуются.
     * Если задан радиус планеты и направление Солнца, каждая вершина получает затемнение
     * в теневой части диска кольца.
     * </p>
     *
     * @param gl      объект {@link GL10}.
     */
    public void draw(GL10 gl, boolean highQualityMode) {
        // Lighting is off so the per-vertex colours, not the lights, set the shading; blending
        // uses source alpha, and the alpha test drops fragments whose alpha is 0.02 or less.
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL10.GL_ALPHA_TEST);
        gl.glAlphaFunc(GL10.GL_GREATER, 0.02f);

        // Culling is off so both faces of the flat ring show; depth is tested against the planet
        // but not written, so later geometry is not rejected by the ring's depth values.
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthMask(false);
        gl.glCullFace(GL10.GL_BACK);
        
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        
        // texCoordArray is null only before init, so the texture path runs once init has filled
        // the arrays; modulate multiplies each texel by the shaded vertex colour.
        if (texCoordArray != null) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }

        // Пересчитываем затенение при каждом рендере.
        if (vertexColors != null && colorBuffer != null && segments > 0) {
            int colorIndex = 0;

            for (int i = 0; i < segments; i++) {
                // Same angle sequence as init: i runs to segments − 1, so the last pair lands at
                // 2π on top of the first and closes the ring.
                float theta = (float) ((float) i / (segments - 1) * 2.0 * Math.PI);
                float cosTheta = (float) Math.cos(theta);
                float sinTheta = (float) Math.sin(theta);

                float shadowInner = computeShadowFactor(innerRadius * cosTheta, innerRadius * sinTheta);
                float shadowOuter = computeShadowFactor(outerRadius * cosTheta, outerRadius * sinTheta);

                setVertexColor(shadowInner, colorIndex);
                setVertexColor(shadowOuter, colorIndex + 4);

                // Eight floats per step, the inner colour and then the outer one; after the loop
                // colorIndex is segments × 8, for example 640 for 80 segments.
                colorIndex += 8;
            }

            // Copies the last outer colour into both slots of the appended pair, matching the
            // vertices duplicated by init; vertexColors holds (segments + 1) × 8 floats, so these
            // slots end exactly at its length.
            System.arraycopy(vertexColors, colorIndex - 4, vertexColors, colorIndex, 4);
            System.arraycopy(vertexColors, colorIndex - 4, vertexColors, colorIndex + 4, 4);

            ((Buffer) colorBuffer).position(0);
            // The position is reset before the put so the put overwrites from the start, and again
            // after it so GL reads from the first float.
            colorBuffer.put(vertexColors);
            ((Buffer) colorBuffer).position(0);
        }
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);

        if (texCoordArray != null) {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        }

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        // Counts segments × 2 vertices, the pairs built in the loop, and leaves the appended pair
        // out; 80 segments draw 160 vertices.
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, segments * 2 + 2 - 2);

        gl.glDepthMask(true);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_ALPHA_TEST);        
        gl.glEnable(GL10.GL_LIGHTING);
        
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    /**
     * Инициализирует вершинный и текстурный буфер кольца.
     * Текстура проходит все четыре канала, rgb и альфа.
     *
     * @param segm     число сегментов вращения (меньше — «угловатее»).
     * @param iR       внутренний радиус (&gt; 0).
     * @param oR       внешний радиус (&gt; iR).
     */
    public void init(int segm, float iR, float oR, GL10 gl, Context context, Bitmap texMap) {        
        // Needs a current GL context when texMap is given; the bitmap is recycled after upload, so
        // the caller must not use it afterwards.
        innerRadius = iR;
        outerRadius = oR;
        
        if (texMap != null) {
            gl.glGenTextures(1, textureIds, 0);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, texMap, 0);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

            if (!texMap.isRecycled())
                texMap.recycle();
        }
        
        int iTimes3 = 3;
        int stripPoints = segm;
        // Sizes cover segm + 1 vertex pairs, the segm pairs from the loop plus one appended pair.
        // With segm 80 that is 162 vertices, 486 position floats, 324 texture floats and 648
        // colour floats.
        int stripVertices = stripPoints + 1;
        int xyzComps = 3;
        int stripDoubleRow = stripVertices * 2;
        int floatsXYZ = xyzComps * stripDoubleRow;
        int floatsST = 2 * stripDoubleRow;
        this.segments = segm;
        float[] xyz = new float[floatsXYZ];
        float[] stValues = new float[floatsXYZ];
        texCoordArray = new float[floatsST];
        vertexColors = new float[stripVertices * 8];
        int xyzIdx = 0;
        int stValuesIdx = 0;
        int texCoordIdx = 0;
        int colorIdx = 0;
        int i = 0;

        while (i < segm) {
            // Dividing by segm − 1 puts i = 0 at angle 0 and i = segm − 1 at 2π, so the first and
            // last pairs coincide; segm must be at least 2.
            float theta = (float) ((float) i / (segm - 1) * 2.0 * Math.PI);
            float cosTheta = (float)Math.cos(theta);
            float sinTheta = (float)Math.sin(theta);
            
            // Вершины
            xyz[xyzIdx] = iR * cosTheta;
            // The inner vertex sits at xyzIdx and the outer one at xyzIdx + 3, both in the y = 0
            // plane, with x from the cosine and z from the sine, the same mapping draw passes to
            // computeShadowFactor.
            xyz[xyzIdx + iTimes3] = oR * cosTheta;
            xyz[xyzIdx + 1] = 0.0F;
            xyz[xyzIdx + 3 + 1] = 0.0F;
            xyz[xyzIdx + 2] = iR * sinTheta;
            xyz[xyzIdx + 3 + 2] = oR * sinTheta;
            
            // Нормали
            stValues[stValuesIdx] = 0.0F;
            stValues[stValuesIdx + iTimes3] = 0.0F;
            stValues[stValuesIdx + 1] = 1.0F;
            stValues[stValuesIdx + 3 + 1] = 1.0F;
            stValues[stValuesIdx + 2] = 0.0F;
            stValues[stValuesIdx + 3 + 2] = 0.0F;
            
            // Текстурные координаты, если они включены
            if (texCoordArray != null) {
                // Текстурные координаты S, T              
                texCoordArray[texCoordIdx] = 0.0F;
                // S runs across the ring's width, 0 at the inner edge and 1 at the outer, while T
                // stays at 0.5, so each vertex samples the texture's middle row and the image maps
                // radially.
                texCoordArray[texCoordIdx + 2] = 1.0F;
                texCoordArray[texCoordIdx + 1] = 0.5F;
                texCoordArray[texCoordIdx + 3] = 0.5F;

            }
            
            // Starts fully lit; draw recomputes these values each frame.
            setVertexColor(1.0f, colorIdx);
            setVertexColor(1.0f, colorIdx + 4);
            // Присвоение новых значений счетчикам
            xyzIdx += 3 + iTimes3;
            stValuesIdx += 3 + iTimes3;
            if (texCoordArray != null)
                texCoordIdx += 2 + 2;
            colorIdx += 4 + 4;
            i++;
        }
        
        // Устанавливаем последние вершины так, чтобы они повторялись
        xyz[xyzIdx + iTimes3] = xyz[xyzIdx - iTimes3];
        xyz[xyzIdx] = xyz[xyzIdx - iTimes3];
        xyz[xyzIdx + 3 + 1] = xyz[xyzIdx - 3 + 1];
        xyz[xyzIdx + 1] = xyz[xyzIdx - 3 + 1];
        xyz[xyzIdx + 3 + 2] = xyz[xyzIdx - 3 + 2];
        xyz[xyzIdx + 2] = xyz[xyzIdx - 3 + 2];
        stValues[stValuesIdx + iTimes3] = stValues[stValuesIdx - iTimes3];
        stValues[stValuesIdx] = stValues[stValuesIdx - iTimes3];
        stValues[stValuesIdx + 3 + 1] = stValues[stValuesIdx - 3 + 1];
        stValues[stValuesIdx + 1] = stValues[stValuesIdx - 3 + 1];
        stValues[stValuesIdx + 3 + 2] = stValues[stValuesIdx - 3 + 2];
        stValues[stValuesIdx + 2] = stValues[stValuesIdx - 3 + 2];
        
        // Если массив для текстуры включен, присваиваем значения повторяющимся вершинам
        if (texCoordArray != null) {
            // S, T
            texCoordArray[texCoordIdx + 2] = texCoordArray[texCoordIdx - 2];
            texCoordArray[texCoordIdx] = texCoordArray[texCoordIdx - 2];
            texCoordArray[texCoordIdx + 3] = texCoordArray[texCoordIdx - 1];
            texCoordArray[texCoordIdx + 1] = texCoordArray[texCoordIdx - 1];
        }

        System.arraycopy(vertexColors, colorIdx - 4, vertexColors, colorIdx, 4);
        System.arraycopy(vertexColors, colorIdx - 4, vertexColors, colorIdx + 4, 4);
        
        // The buffers are built from the arrays once; vertexColors stays referenced so draw can
        // refill colorBuffer in place.
        vertexBuffer = toFloatBuffer(xyz);
        if (texCoordArray != null)
            texCoordBuffer = toFloatBuffer(texCoordArray);
        colorBuffer = toFloatBuffer(vertexColors);
    }
    
    /**
     * A value of zero or less makes computeShadowFactor return 1 everywhere.
     */
    public void setPlanetRadius(float radius) {
        planetRadius = radius;
    }

    public void setSunDirection(float[] v) {
        // Falls back to +X when no usable vector is given.
        if (v == null || v.length < 3) {
            sunDirection[0] = redColor[0];
            sunDirection[1] = redColor[1];
            sunDirection[2] = redColor[2];
            return;
        }

        // Normalises the input into the existing array, so the caller's array is not kept; for
        // example, (0, 3, 4) becomes (0, 0.6, 0.8).
        float len = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        if (len <= 1e-6f) {
            sunDirection[0] = redColor[0];
            sunDirection[1] = redColor[1];
            sunDirection[2] = redColor[2];
            return;
        }

        sunDirection[0] = v[0] / len;
        sunDirection[1] = v[1] / len;
        sunDirection[2] = v[2] / len;
    }
}
