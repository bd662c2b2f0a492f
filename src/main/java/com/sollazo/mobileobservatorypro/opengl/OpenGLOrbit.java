package com.sollazo.mobileobservatorypro.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import unnamed.FloatBufferFiller;

/**
 * An orbit around the sun
 */
public class OpenGLOrbit {
	public FloatBuffer vertexBuffer; // Buffer for vertex-array
	public float[] vertices;
	public boolean marked;

	public OpenGLOrbit() {
		super();
		marked = false;
	}

	/**
	 * Creates an orbit without setting any of its fields.
	 */
	public OpenGLOrbit(int ignored) {
	}

	/**
	 * Creates a copy of the current OpenGLOrbit with the shared vertex array.
	 * 
	 * @return the copy of the current OpenGLOrbit
	 */
	public OpenGLOrbit copy() {
		// The vertex array and buffer references are shared, not copied, and the copy always
		// starts unmarked. A later init on either orbit rebinds only that orbit's fields.
		OpenGLOrbit newObject = new OpenGLOrbit(0);
		newObject.marked = false;
		newObject.vertexBuffer = this.vertexBuffer;
		newObject.vertices = this.vertices;
		return newObject;
	}

	public void draw(GL10 gl, boolean lines, int width) {

		// begin drawing models
		gl.glPushMatrix();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		// The colour array is off so the single glColor4f below applies to every vertex. Texturing
		// and lighting are off so the lines keep that flat colour.
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_DEPTH_TEST);// Enables Depth Testing

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// Blending
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Point out where the vertex buffer is
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

		gl.glLineWidth(width);
		// Alpha 0.4 only takes effect if the caller has GL_BLEND enabled, because blending is not
		// switched on here.
		if (!marked)
			gl.glColor4f(1.0f, 1.0f, 1.0f, 0.4f);
		else
			gl.glColor4f(1.0f, 0.5f, 0.5f, 0.4f);
		float[] v = vertices;
		// The vertex count is v.length / 3, e.g. 300 floats give 100 vertices. A loop joins the
		// last vertex back to the first; a strip leaves the ends open.
		if (lines)
			gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, v.length / 3);
		else
			gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, v.length / 3);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnable(GL10.GL_LIGHTING);
		// end drawing models
		gl.glPopMatrix();

	}

	public void init(float[] vertices) {
		this.vertices = vertices;
		this.vertexBuffer = FloatBufferFiller.fill(ByteBuffer.allocateDirect(vertices.length * 4), vertices, 0);
		int numVertices = vertices.length * 4 / 3;
		float[] colors = new float[numVertices];
		for (int i = 0; i < numVertices; i++) {
			colors[i] = 1.0f;
		}
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(numVertices * 4);
		byteBuffer.order(ByteOrder.nativeOrder());

		FloatBuffer colorBuffer = byteBuffer.asFloatBuffer();
		colorBuffer.put(colors);
		colorBuffer.position(0);
	}

	/**
	 * Marks the current orbit
	 * 
	 * @param marked <code>true</code> marks the current orbit, <code>false</code> un-marks the current orbit
	 */
	public void setMarked(boolean marked) {
		this.marked = marked;
	}

}
