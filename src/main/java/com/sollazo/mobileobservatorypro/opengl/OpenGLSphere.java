package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES10;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import unnamed.FloatBufferFiller;
import unnamed.GraphicsHelpers;

/**
 * Latitude–longitude sphere stored as a single triangle strip, one band per stack, with optional
 * texture and an inward-facing mode.
 */
public class OpenGLSphere {
    public FloatBuffer vertexBuffer;
    public FloatBuffer normalBuffer;
    public FloatBuffer textureBuffer;
    public FloatBuffer labelVertices;
    public FloatBuffer labelSizes;
    public float radius;
    public int slices,stacks;
    public float [] textCoords = null;
    public int normalSign = 1;
    public int cullFace = GL10.GL_BACK;
    public float radiusScale = 1.0f;

    /**
     * Four bytes per float.
     */
    public static FloatBuffer toFloatBuffer(float[] fArr) {
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(fArr.length * 4);
        return FloatBufferFiller.fill(allocateDirect, fArr, 0);
    }

    public Bitmap bitmap;

    // Масштаб радиуса; учитывается при следующем вызове init
    public OpenGLSphere setRadiusScale(float scale) {
        // Returns this for chaining. The scale only takes effect on the next init.
        radiusScale = scale;
        return this;
    }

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
     * Вычерчивает треугольники, из которых состоит сфера.
     * Render the triangles which make up the sphere.
     * @param gl An instance of GL10.
     */
    public void draw(GL10 gl) {
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        // cullFace is GL_FRONT for inward-facing spheres, so their inside is what remains visible.
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(cullFace);
    	
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

        if (textCoords != null) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
        }
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

        // Each band holds slices vertex pairs; its appended pair is overwritten by the next band,
        // so only the last band's pair remains. Example: stacks 4 and slices 10 give 20 vertices
        // per band, and 4 × 20 + 2 = 82 are drawn.
        int verticesPerStrip = slices * 2;
        int stripStartVertex = 0;
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP,
                        stripStartVertex,
        				stacks * verticesPerStrip + 2);
		// Only the texture-coordinate array is disabled here. The vertex and normal arrays and
		// GL_TEXTURE_2D stay enabled.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    /**
     * Возвращает буфер нормалей.
     * Get the buffer of normals.
     * @return The normal FloatBuffer.
     */
    public FloatBuffer getNormalData() {
        return normalBuffer;
    }

    /**
     * Геттер радиуса сферы.
     * <p>
     * Возвращает радиус сферы.
     * </p>
     *
     * @return радиус сферы.
     */
    public float getRadius() {
        return radius;
    }

    /**
     * Геттер количества слоёв.
     * <p>
     * Возвращает количество слоёв сферы.
     * </p>
     *
     * @return количество слоёв.
     */
    public int getSlices() {
        return slices;
    }

    /**
     * Геттер количества стеков.
     * <p>
     * Возвращает количество стеков сферы.
     * </p>
     *
     * @return количество стеков.
     */
    public int getStacks() {
        return stacks;
    }

    /**
     * Возвращает указатель на массив текстурных координат.
     * <p>
     * Возвращает ссылку на массив текстурных координат сферы.
     * </p>
     *
     * @return ссылка на массив текстурных координат.
     */
    public float[] getTextPtr() {
        return textCoords;
    }

    /**
     * Возвращает буфер текстурных координат.
     * Get the buffer for texture coordinates.
     * @return The texture FloatBuffer.
     */
    public FloatBuffer getTextureData() {
        return textureBuffer;
    }

    /**
     * Возвращает массив идентификаторов текстуры.
     * Get an array of texture ids.
     * @return the texture id array.
     */
    public int[] getTextureIds() {
        return textureIds;
    }

    /**
     * Возвращает вершинный буфер треугольников.
     * Get the buffer of vertex coordinates for the triangles.
     * @return The vertex FloatBuffer.
     */
    public FloatBuffer getVertexData() {
        return vertexBuffer;
    }

    /**
     * Инициализирует вершинный и текстурный буфер сферы.
     * С учетом радиуса и вытянутости OpenGLPlanet в высоту
     * и изменения сторона вывода треугольников и нормалей при отображении
     * @param stacks Количество стеков сферы. Число сегментов по широте.
     * @param slices Количество слоёв сферы. Число сегментов по долготе.
     * @param radius Радиус сферы.
     * @param  flattening Параметр сжатия, определяющий вытянутость сферы.
     * @param  outwardFaces Флаг, указывающий, будет ли рисоваться внешняя поверхность сферы.
     */
    public void init(int stacks, // Число сегментов по широте

                     int slices, // Число сегментов по долготе

                     float radius,
                     float flattening, // Множитель координаты Y
                     boolean outwardFaces, // Рисуются внешние грани поверхности или внутренние

                     GL10 gl, // Текущий объект OpenGL
                     Context context,
                     Bitmap bitmap
                     )
    {
        this.bitmap = bitmap;
        // The bitmap is uploaded, then recycled and dropped, so the caller's bitmap is unusable
        // afterwards.
        if (bitmap != null ) {
        	gl.glGenTextures(1, textureIds, 0);                         
        	gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
        	GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, this.bitmap, 0);  
        	gl.glTexParameterf(GL10.GL_TEXTURE_2D,						  
        					   GL10.GL_TEXTURE_MIN_FILTER, 
        					   GL10.GL_LINEAR);                          
        	gl.glTexParameterf(GL10.GL_TEXTURE_2D,						  
        					   GL10.GL_TEXTURE_MAG_FILTER, 
        					   GL10.GL_LINEAR);
        	if (!this.bitmap.isRecycled()) this.bitmap.recycle();
        	this.bitmap = null;
        }
       
        final int iTimes2 = 2;
        final int iTimes3 = 3;
        // Масштабирование радиуса
        this.radius = radius * radiusScale;
 
        this.slices = slices; // Число сегментов по долготе
        this.stacks = stacks; // Число сегментов по широте

        // Настройка кулинга
        if (!outwardFaces) {
            // For inward faces, normals are negated so lighting falls on the inside, and front
            // faces are culled instead of back faces.
            normalSign = -1;
            cullFace = GL10.GL_FRONT;
        }
        
        this.slices = slices;
        this.stacks = stacks;
        
        // Вычисление количества вершин
	    final int vertexCount = GraphicsHelpers.scaleMultiplyAdd(slices, 2, 2, stacks);
        // Инициализация массивов вершин и нормалей
	    float[] vertexData = new float[iTimes3 * vertexCount];  
	    float[] vertexNormals = new float[iTimes3 * vertexCount];
	    textCoords = new float[iTimes2 * vertexCount];
        int textIndex = 0;
        int vertexIndex = 0;
        int normalIndex = 0;
	    
	    // Вспомогательная переменная для заполнения массива координат текстур
	    float  vstep = 1.0f / (float)getStacks();
	    
        // Latitudes run from −90° at i = 0 to +90° at i = stacks. With stacks 4 and vstep 0.25,
        // the band edges are −90°, −45°, 0°, 45° and 90°.
        for (int i = 0; i < this.stacks; i++) {
            // Полоса с текущей широты стека и следующей
        	  int slice = i + 1;
        	  final double scaledU   = (vstep * i - 0.5f) * Math.PI;
        	  final double scaledU1  = (vstep * slice - 0.5f) * Math.PI;

            // синусы и косинусы широт вычисляются один раз для всей полосы
           final double cosU      = Math.cos(scaledU);
           final double sinU      = Math.sin(scaledU);
           final double cosU2      = Math.cos(scaledU1);
           final double sinU2      = Math.sin(scaledU1);
            
            for (int j = 0; j < this.slices; j++) {
                // Column j = slices − 1 reaches 360°, landing on the first column's position.
                // slices must be at least 2, or the divisor is zero.
                final double theta = ((1.0f / (float)(this.slices - 1)) * (j * 2 * Math.PI));
                final double cosV = Math.cos(theta);
                final double sinV = Math.sin(theta);
                final double scaledRadius = this.radius;

                // Две вершины полосы: на текущей и на следующей широте
                vertexData[vertexIndex] = (float)(scaledRadius * cosU * cosV);
                // flattening scales only y, giving an oblate spheroid when below 1.
                vertexData[vertexIndex + 1] = (float)(sinU * flattening * scaledRadius);
                vertexData[vertexIndex + 2] = (float)(cosU * sinV * scaledRadius);
                vertexData[vertexIndex + iTimes3] = (float)(scaledRadius * cosU2 * cosV);
                vertexData[vertexIndex + 1 + iTimes3] = (float)(flattening * sinU2 * scaledRadius);
                vertexData[vertexIndex + 2 + iTimes3] = (float)(cosU2 * sinV * scaledRadius);

                // Соответствующие нормали
                vertexNormals[normalIndex] = (float)(cosU * cosV * normalSign);
                // Normals are those of the unflattened sphere; only normalSign changes them.
                vertexNormals[normalIndex + 1] = (float)(normalSign * sinU);
                vertexNormals[normalIndex + 2] = (float)(normalSign * cosU * sinV);
                vertexNormals[normalIndex + iTimes3] = (float)(normalSign * cosU2 * cosV);
                vertexNormals[normalIndex + 1 + iTimes3] = (float)(normalSign * sinU2);
                vertexNormals[normalIndex + 2 + iTimes3] = (float)(normalSign * cosU2 * sinV);

                // Очередные координаты texture
                if (textCoords != null) {	                
	                // s runs from 1 at 0° to 0 at 360°. t runs from 1 at −90° latitude to 0 at
	                // +90°.
	                textCoords[textIndex] 		  = 1.0f - ((1.0f / (float)(getSlices() - 1)) * j);
	                textCoords[textIndex + 1]     = 1.0f - vstep * i;
	                textCoords[textIndex + 2] 	  = 1.0f - ((1.0f / (float)(getSlices() - 1)) * j);
	                textCoords[textIndex + 3] 	  = 1.0f - vstep * slice;
                }                	               
                vertexIndex += iTimes3 + iTimes3;
                normalIndex += iTimes3 + iTimes3;
                if (textCoords != null )
                	textIndex   += iTimes2 + iTimes2;
            }
                
            // Сшиваем противоположные градусы 0 и 360 долготы    
            vertexData[vertexIndex + iTimes3] = vertexData[vertexIndex - iTimes3];
            // Both appended vertices repeat the band's last upper vertex at 360°. That point is
            // also where the next band starts, so the joining triangles have zero area and all
            // bands form one strip.
            vertexData[vertexIndex] = vertexData[vertexIndex - iTimes3];
            vertexData[vertexIndex + 1 + iTimes3] = vertexData[vertexIndex - 2];
            vertexData[vertexIndex + 1] = vertexData[vertexIndex - 2];
            vertexData[vertexIndex + 2 + iTimes3] = vertexData[vertexIndex - 1];
            vertexData[vertexIndex + 2] = vertexData[vertexIndex - 1];
            // То же для нормалей
            vertexNormals[normalIndex + iTimes3] = vertexNormals[normalIndex - iTimes3];
            vertexNormals[normalIndex] = vertexNormals[normalIndex - iTimes3];
            vertexNormals[normalIndex + 1 + iTimes3] = vertexNormals[normalIndex - 2];
            vertexNormals[normalIndex + 1] = vertexNormals[normalIndex - 2];
            vertexNormals[normalIndex + 2 + iTimes3] = vertexNormals[normalIndex - 1];
            vertexNormals[normalIndex + 2] = vertexNormals[normalIndex - 1];
            // И для текстурных координат
            if (textCoords != null) {
	            textCoords[textIndex + iTimes2] = textCoords[textIndex - iTimes2];
	            textCoords[textIndex] = textCoords[textIndex - iTimes2];
	            textCoords[textIndex + 1 + iTimes2] = textCoords[textIndex - 1];
	            textCoords[textIndex + 1] = textCoords[textIndex - 1];
            }
		}
        
        vertexBuffer = toFloatBuffer(vertexData); 
        normalBuffer = toFloatBuffer(vertexNormals);

        // Точка метки перед сферой на расстоянии двух радиусов и её размер
        float [] labelVert = new float[] {
                //x y z
                0f, 0f, this.radius * 2.0f
        };
        // Point-sprite size that renderLabel reads through the size array; the label point sits
        // two radii out along +z.
        float [] labelSize = new float[] {
                200f
        };
        
        this.labelVertices = toFloatBuffer(labelVert);
        this.labelSizes = toFloatBuffer(labelSize);
        
        if (textCoords != null) {
        	this.textureBuffer = toFloatBuffer(textCoords);
        }
    }
    
    public void renderLabel(GL10 gl, int noticeNdx) {
        // The cast requires a GL11 implementation, needed for point-size arrays and point sprites.
        GL11 gl11 = (GL11) gl;           
  
        gl.glDisable(GL10.GL_LIGHTING);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl11.glEnableClientState(GL11.GL_POINT_SIZE_ARRAY_OES);

        gl.glEnable(GL11.GL_POINT_SPRITE_OES);
        // Texture coordinates are replaced across each point, so the whole texture covers the
        // sprite.
        gl.glTexEnvf(GL11.GL_POINT_SPRITE_OES, GL11.GL_COORD_REPLACE_OES, GL10.GL_TRUE);

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // noticeNdx is used directly as a texture name.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, noticeNdx);

        gl.glMatrixMode(GL10.GL_MODELVIEW);          
        gl.glEnable(GL10.GL_BLEND);                		
        // Source colour is weighted by the destination's alpha, not its own.
        gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.labelVertices);
        gl11.glPointSizePointerOES(GL10.GL_FLOAT, 0, this.labelSizes);

        GLES10.glDrawArrays(GL10.GL_POINTS, 0, 1);

        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl11.glDisableClientState(GL11.GL_POINT_SIZE_ARRAY_OES);		       
        // Lighting is re-enabled whatever its state before the call; GL_BLEND is left enabled.
        gl.glEnable(GL10.GL_LIGHTING);
   }   	   
}
