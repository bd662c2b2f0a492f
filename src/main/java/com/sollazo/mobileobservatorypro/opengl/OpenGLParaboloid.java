/*
 * Builds a paraboloid mesh and draws it with OpenGL ES 1.x. init uploads an optional bitmap as a
 * texture, fills vertex and texture-coordinate arrays ring by ring, and copies them into direct
 * buffers. draw binds those buffers and renders them as one triangle strip, and deleteTextures
 * frees the texture. setRadiusScale must be called before init, because init applies the scale
 * only once.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import unnamed.FloatBufferFiller;
import unnamed.GraphicsHelpers;

/**
 * An OpenGL paraboloid.
 */
public class OpenGLParaboloid {
	/**
	 * Holds the radius after radiusScale has been applied by init, and getRadius returns this
	 * scaled value.
	 */
	public float radius;
	public int rings;
	public int slices;
	public FloatBuffer vertexBuffer; // Buffer for vertex-array
	/**
	 * Stays null until init runs, so a draw before init skips all texture setup.
	 */
	public float[] texCoords = null; // Array for coordinate-data
	public FloatBuffer texCoordBuffer; // Buffer for texture-coords-array
	public float radiusScale = 1;
	public final int[] textureIds = new int[1];
	public Bitmap bitmap;

	public void deleteTextures(GL10 gl) {
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDeleteTextures(1, textureIds, 0);
	}

	/**
	 * Leaves culling and lighting disabled and the vertex array enabled, and texturing stays on
	 * after a textured draw. Draws rings * slices * 2 + 2 vertices, e.g. 50 rings and 50
	 * slices give 5002.
	 */
	public void draw(GL10 gl) {
		// begin drawing models
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glDisable(GL10.GL_LIGHTING);
		// Enabled Vertex-Array
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// After init this array is never null, so texturing is turned on even without a bitmap;
		// textureIds[0] then stays 0 and the default texture name is bound.
		if (texCoords != null) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// Set Active Texture
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
			// Specify texture-coords
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
		}
		// Point out where the vertex buffer is
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		// Actually Draw the triangles
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, (rings * slices * 2) + 2);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// end drawing models
	}

	public float getRadius() {
		return radius;
	}

	public void init(int rings, int slices, float radius, float notScaled, boolean noLightS, GL10 gl, Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
		if (this.bitmap != null) {
			int[] tex = textureIds;
			gl.glGenTextures(1, tex, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex[0]);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, this.bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// texImage2D has already copied the pixels into GL, so the bitmap can be recycled and
			// the field cleared.
			if (!this.bitmap.isRecycled())
				this.bitmap.recycle();
			this.bitmap = null;
		}

		// Changing radiusScale after this line has no effect on the mesh already built.
		this.radius = radius * radiusScale;
		this.rings = rings;
		this.slices = slices;
		int numVertices = GraphicsHelpers.scaleMultiplyAdd(slices, 2, 2, rings);
		float[] vertices = new float[numVertices * 3];
		texCoords = new float[numVertices * 2];
		int vidx = 0;
		int tidx = 0;
		for (int y = 0; y < rings; y++) {
			double phi0 = Math.PI * ((y + 0f) * (1f / rings) - .5f); // Starting Latitude
			// Height fraction of the ring's lower edge, from 0 to 1; ring y spans y/rings to
			// (y+1)/rings, so with 50 rings ring 0 spans 0 to 0.02.
			double z0t = (y + 0.0) * 1.0 / rings;
			double phi1 = Math.PI * ((y + 1f) * (1f / rings) - .5f); // Ending Latitude
			double z1t = (y + 1.0) * 1.0 / rings;

			double cosPhi0 = Math.cos(phi0);
			double sinPhi0 = Math.sin(phi0);
			double cosPhi1 = Math.cos(phi1);
			double sinPhi1 = Math.sin(phi1);

			double cosTheta, sinTheta;
			for (int x = 0; x < slices; x++) {
				// Dividing by slices - 1 makes the last slice land on 2π, so the ring closes on
				// its first column.
				double theta = 2 * Math.PI * x * (1f / (slices - 1));
				cosTheta = Math.cos(theta);
				sinTheta = Math.sin(theta);

				// The horizontal distance grows with sqrt(z) while the height grows with z, so
				// height is proportional to distance squared, which gives the paraboloid shape;
				// notScaled stretches only the horizontal axes.
				vertices[vidx++] = (float) (notScaled * this.radius * Math.sqrt(z0t) * cosTheta); // X
				vertices[vidx++] = (float) (this.radius * z0t);
				vertices[vidx++] = (float) (notScaled * this.radius * (Math.sqrt(z0t) * sinTheta)); // Z

				vertices[vidx++] = (float) (notScaled * this.radius * Math.sqrt(z1t) * cosTheta); // X
				vertices[vidx++] = (float) (this.radius * z1t);
				vertices[vidx++] = (float) (notScaled * this.radius * (Math.sqrt(z1t) * sinTheta)); // Z

				if (texCoords != null) {
					// u runs from 1 down to 0 across the slices and v from 1 down to 0 across the
					// rings; with 50 slices, x = 49 gives u = 0.
					texCoords[tidx++] = 1 - ((1f / (slices - 1)) * x); // u1
					texCoords[tidx++] = 1 - ((1f / (rings)) * (y + 0)); // v1
					texCoords[tidx++] = 1 - ((1f / (slices - 1)) * x); // u2
					texCoords[tidx++] = 1 - ((1f / (rings)) * (y + 1)); // v2
				}
			}
			// Copies the ring's last vertex into the next two slots without advancing vidx, so the
			// next ring writes over them; only the last ring's copies remain, which matches the +2
			// in draw's vertex count.
			vertices[vidx + 0] = vertices[vidx - 3]; // x
			vertices[vidx + 3] = vertices[vidx - 3];
			vertices[vidx + 1] = vertices[vidx - 2]; // y
			vertices[vidx + 4] = vertices[vidx - 2];
			vertices[vidx + 2] = vertices[vidx - 1]; // z
			vertices[vidx + 5] = vertices[vidx - 1];

			if (texCoords != null) {
				texCoords[tidx + 0] = texCoords[tidx - 2]; // u
				texCoords[tidx + 2] = texCoords[tidx - 2];
				texCoords[tidx + 1] = texCoords[tidx - 1]; // v
				texCoords[tidx + 3] = texCoords[tidx - 1];
			}
		}

		// Buffers are rebuilt on each init call.
		vertexBuffer = FloatBufferFiller.fill(ByteBuffer.allocateDirect(vertices.length * 4), vertices, 0);

		if (texCoords != null) {
			texCoordBuffer = FloatBufferFiller.fill(ByteBuffer.allocateDirect(texCoords.length * 4), texCoords, 0);
		}
	}

	/**
	 * Sets the scale for the paraboloid's radius
	 * 
	 * @param scale the scale
	 */
	public OpenGLParaboloid setRadiusScale(float scale) {
		// Returns this so the call can be chained before init.
		radiusScale = scale;
		return this;
	}
}
